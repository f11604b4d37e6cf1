/*
 * Provides the click actions for MainActivity's snackbars, including the Install action that
 * MainUpdateListener sets with kind 1.
 */
package app.listeners;

import android.view.View;

import com.tech.nletmulti.activity.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 re-shows the no-internet snackbar. Every other kind calls appUpdateManager.completeUpdate()
        // and does nothing when appUpdateManager is null.
        switch (kind) {
            case 0: {
                activity.showNoInternetSnackbar();
                return;
            }
            default: {
                if (activity.appUpdateManager != null) {
                    activity.appUpdateManager.completeUpdate();
                }
                return;
            }
        }
    }
}
