package app.listeners;

import android.util.Log;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.MainActivity;
import com.tech.nletmulti.fragment.AttendanceFragment;
import com.tech.nletmulti.fragment.NotificationFragment;
import com.tech.nletmulti.fragment.ProfileFragment;
import com.tech.nletmulti.fragment.ReportCardFragment;

import androidx.fragment.app.Fragment;

/**
 * Mirrors LoginAppUpdateListener with the kinds swapped. Here the default arm handles a == 3, and
 * kind 1 handles the a == 2 and b == 11 checks.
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
        Fragment fragment = id == R.id.navigation_attendance ? new AttendanceFragment()
                : id == R.id.navigation_report_card ? new ReportCardFragment()
                : id == R.id.navigation_notice ? new NotificationFragment() : new ProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, fragment).commit();
        return true;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default: {
                MainActivity activity = this.activity;
                AppUpdateInfo appUpdateInfoTask = (AppUpdateInfo) result;
                if (appUpdateInfoTask.updateAvailability() == 3) {
                    try {
                        activity.appUpdateMultiaccess.startUpdateFlowForResult(appUpdateInfoTask, 1, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                AppUpdateInfo appUpdateInfoTask2 = (AppUpdateInfo) result;
                // Checked before b == 11, so a result meeting both takes this branch.
                if (appUpdateInfoTask2.updateAvailability() == 2 && appUpdateInfoTask2.isUpdateTypeAllowed(1)) {
                    try {
                        activity.appUpdateMultiaccess.startUpdateFlowForResult(appUpdateInfoTask2, 1, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                } else if (appUpdateInfoTask2.installStatus() == 11) {
                    // -2 is Snackbar.LENGTH_INDEFINITE. The Install action is MainClickListener
                    // kind 1, which calls sessionLoader.c().
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", -2);
                    snackbar.setAction("Install", new MainClickListener(activity, 1));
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
