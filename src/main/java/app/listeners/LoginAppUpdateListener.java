package app.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.LoginActivity;

/**
 * Serves both as the completion listener that stores activity.uuid from a task result and as a
 * result listener whose behaviour is picked by kind.
 */
public final class LoginAppUpdateListener implements com.google.android.gms.tasks.OnCompleteListener, com.google.android.play.core.tasks.OnSuccessListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginAppUpdateListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        LoginActivity activity = this.activity;
        // uuid is replaced only when task.isSuccessful() is true; otherwise the earlier value stays.
        if (task.isSuccessful()) {
            activity.uuid = (String) task.getResult();
            Log.i("re==", activity.uuid);
        }
    }
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            // Every kind except 1 lands here.
            default: {
                LoginActivity activity = this.activity;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        activity.remoteConfig.startUpdateFlowForResult(appUpdateInfo, 1, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == 11) {
                    // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action is used
                    // or it is dismissed.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", -2);
                    snackbar.setAction("Install", new LoginClickListener(activity, 1));
                    snackbar.setActionTextColor(activity.getResources().getColor(R.color.whiteColor));
                    snackbar.show();
                } else {
                    Log.e("re==", "checkForAppUpdateAvailability: something else");
                }
                break;
            }
            case 1: {
                LoginActivity activity = this.activity;
                AppUpdateInfo appUpdateInfoTask = (AppUpdateInfo) result;
                if (appUpdateInfoTask.updateAvailability() == 3) {
                    try {
                        activity.remoteConfig.startUpdateFlowForResult(appUpdateInfoTask, 1, activity, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
