/*
 * Releases the focused view of a closing screen in two steps: it hides the keyboard through
 * InputMethodManager, then clears the focus.
 */
package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Called first in a form screen's onDestroy: hides the soft keyboard and drops the focus, so the
 * input method no longer holds on to the closing screen's views.
 */
public final class ActivityCleaner {

    private ActivityCleaner() {
    }

    public static void release(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass and nothing to clear, so the
        // method returns.
        if (focused == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        focused.clearFocus();
    }
}
