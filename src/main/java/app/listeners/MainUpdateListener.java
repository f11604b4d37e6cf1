package app.listeners;

import android.util.Log;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.MainActivity;

/**
 * Mirrors LoginAppUpdateListener with the kinds swapped. Here the default arm handles a == 3, and
 * kind 1 handles the a == 2 and b == 11 checks.
 */
public final class MainUpdateListener implements BottomNavigationView.b_2, n5.b_2 {
    public final int kind;
    public final MainActivity activity;


    public MainUpdateListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void d(Object result) {
        switch (kind) {
            default: {
                MainActivity activity = this.activity;
                e5.a_2 appUpdateInfoTask = (e5.a_2) result;
                if (appUpdateInfoTask.a == 3) {
                    try {
                        activity.sessionLoader.a(appUpdateInfoTask, 1, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                e5.a_2 appUpdateInfoTask2 = (e5.a_2) result;
                // Checked before b == 11, so a result meeting both takes this branch.
                if (appUpdateInfoTask2.a == 2 && appUpdateInfoTask2.a(1)) {
                    try {
                        activity.sessionLoader.a(appUpdateInfoTask2, 1, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                } else if (appUpdateInfoTask2.b == 11) {
                    // -2 is Snackbar.LENGTH_INDEFINITE. The Install action is MainClickListener
                    // kind 1, which calls sessionLoader.c().
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", -2);
                    snackbar.setAction("Install", new MainClickListener(activity, 1));
                    snackbar.m(activity.getResources().getColor(R.color.whiteColor));
                    snackbar.n();
                } else {
                    Log.e("re==", "checkForAppUpdateAvailability: something else");
                }
                break;
            }
        }
    }
}
