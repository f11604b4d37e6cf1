/*
 * Serves MainActivity's bottom navigation and its app update checks. onNavigationItemSelected
 * swaps a new fragment into the home frame for the chosen menu item and does not depend on kind.
 * onSuccess receives an AppUpdateInfo and either resumes an update in progress or, for kind 1,
 * starts an immediate update or shows an Install snackbar once the update is downloaded. That
 * snackbar's action hands the install step to MainClickListener.
 */
package app.listeners;

import android.util.Log;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.MainActivity;
import com.tech.nletmulti.fragment.AttendanceFragment;
import com.tech.nletmulti.fragment.NotificationFragment;
import com.tech.nletmulti.fragment.ProfileFragment;
import com.tech.nletmulti.fragment.ReportCardFragment;

import androidx.fragment.app.Fragment;

/**
 * Mirrors LoginAppUpdateListener with the kinds swapped. Here the default arm handles an update in
 * progress, and kind 1 handles the update-available and downloaded checks.
 */
public final class MainUpdateListener implements BottomNavigationView.OnNavigationItemSelectedListener, OnSuccessListener {
    public final int kind;
    public final MainActivity activity;


    public MainUpdateListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 0: the bottom bar puts the chosen item's fragment into the dashboard's content frame.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The attendance, report card and notice ids map to their own fragments, and any other id
        // falls through to ProfileFragment. A new fragment is created on each selection.
        Fragment fragment = id == R.id.navigation_attendance ? new AttendanceFragment()
                : id == R.id.navigation_report_card ? new ReportCardFragment()
                : id == R.id.navigation_notice ? new NotificationFragment() : new ProfileFragment();
        // replace removes whatever fragment the frame holds, and the transaction is committed
        // without being added to the back stack.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, fragment).commit();
        // Returning true lets the bar mark the tapped item as selected.
        return true;
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 0 and any kind other than 1 take the default arm.
        switch (kind) {
            default: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        // The same immediate flow and request code 11 are used whether an update
                        // is resumed or started.
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                // Checked before the downloaded status, so a result meeting both takes this branch.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // The Install action is MainClickListener kind 1, which completes the update.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Install", new MainClickListener(activity, 1));
                    snackbar.setActionTextColor(activity.getResources().getColor(R.color.whiteColor));
                    snackbar.show();
                } else {
                    // Any other state is only logged.
                    Log.e("re==", "checkForAppUpdateAvailability: something else");
                }
                break;
            }
        }
    }
}
