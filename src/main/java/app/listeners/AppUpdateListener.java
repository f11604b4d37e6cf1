/*
 * Reacts to the result of a Play Core update check for BaseUrlActivity. The mode fixed at
 * construction picks the branch. Immediate mode only resumes an update already in progress. Any
 * other mode either launches an immediate update flow or, once an update is downloaded, shows a
 * snackbar whose Install action completes it. Both flows go through the activity's
 * appUpdateManager, which must be set before onSuccess runs.
 */
package app.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.BaseUrlActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Handles the app update info for BaseUrlActivity: resumes a running update,
 * starts a new one, or offers to install a downloaded one.
 */
public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    /**
     * Any mode other than MODE_IMMEDIATE takes the default branch, so MODE_FLEXIBLE and unknown
     * values behave the same.
     */
    public static final int MODE_IMMEDIATE = 0;
    public static final int MODE_FLEXIBLE = 1;

    public final int mode;
    public final BaseUrlActivity activity;

    public AppUpdateListener(BaseUrlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        switch (mode) {
            case MODE_IMMEDIATE: {
                // Only an update the app itself already started is resumed here; a fresh available
                // update is ignored in this mode.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        // The flow runs as an immediate update with request code 11, which the
                        // activity receives along with the flow's result.
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                                activity, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                                activity, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                            "New app is ready!", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Install", new BaseUrlClickListener(activity, BaseUrlClickListener.MODE_COMPLETE_UPDATE));
                    snackbar.setActionTextColor(activity.getResources().getColor(R.color.whiteColor));
                    snackbar.show();
                } else {
                    Log.e("re==", "checkForAppUpdateAvailability: something else");
                }
                break;
            }
        }
    }
}
