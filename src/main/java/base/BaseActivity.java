package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

/**
 * Common superclass of the app's screens: an AppCompatActivity with short names for the toolbar
 * calls and the activity lifecycle.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This activity's lifecycle, for observers such as the video player view.
     */
    public final Lifecycle lifecycleRegistry = getLifecycle();

    /**
     * Makes toolbar the action bar of this screen.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * The action bar set by setupToolbar, or null when there is none.
     */
    public ActionBar actionBar() {
        return getSupportActionBar();
    }
}
