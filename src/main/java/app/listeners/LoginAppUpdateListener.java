/*
 * Serves LoginActivity for two asynchronous results. onComplete stores a successful task's String
 * result in activity.uuid, which UserStatusCallback later compares with the server's user token.
 * onSuccess reads an AppUpdateInfo and, depending on kind, either starts an immediate update,
 * offers to install a downloaded one, or resumes an update already in progress.
 */
package app.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.LoginActivity;

public final class LoginAppUpdateListener implements com.google.android.gms.tasks.OnCompleteListener, com.google.android.play.core.tasks.OnSuccessListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginAppUpdateListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // uuid is replaced only when task.isSuccessful() is true; otherwise the earlier value stays.
        if (task.isSuccessful()) {
            // The cast assumes the task returns a String.
            activity.uuid = (String) task.getResult();
            Log.i("re==", activity.uuid);
        }
    }
    @Override
    public void onSuccess(Object result) {
        // Kind 0 and any kind other than 1 take the default arm, so the order of cases in the
        // source does not matter.
        switch (kind) {
            default: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // Request code 11 is passed to the update flow, the same code used in
                        // every update call in both update listeners.
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // LENGTH_INDEFINITE keeps the bar until its action is used or it is dismissed.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Install", new LoginClickListener(activity, LoginClickListener.MODE_COMPLETE_UPDATE));
                    snackbar.setActionTextColor(activity.getResources().getColor(R.color.whiteColor));
                    snackbar.show();
                } else {
                    // Any other state is only logged.
                    Log.e("re==", "checkForAppUpdateAvailability: something else");
                }
                break;
            }
            case 1: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                // Kind 1 only resumes an immediate flow that is already in progress, and ignores
                // every other state.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
