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
        // Kind 0 re-shows the no-internet snackbar. Every other kind calls appUpdateMultiaccess.completeUpdate()
        // and does nothing when appUpdateMultiaccess is null.
        switch (kind) {
            case 0: {
                activity.showNoInternetSnackbar();
                return;
            }
            default: {
                com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.appUpdateMultiaccess;
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
                return;
            }
        }
    }
}
