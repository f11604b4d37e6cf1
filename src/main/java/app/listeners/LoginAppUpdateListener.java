package app.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.LoginActivity;

/**
 * Serves both as the completion listener that stores activity.uuid from a task result and as a
 * result listener whose behaviour is picked by kind.
 */
public final class LoginAppUpdateListener implements w3.d_2, n5.b_2 {
    public final int kind;
    public final LoginActivity activity;

    public LoginAppUpdateListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(w3.i_2 task) {
        LoginActivity activity = this.activity;
        // uuid is replaced only when task.m() is true; otherwise the earlier value stays.
        if (task.m()) {
            activity.uuid = (String) task.i();
            Log.i("re==", activity.uuid);
        }
    }
    @Override
    public void d(Object result) {
        switch (kind) {
            // Every kind except 1 lands here.
            default: {
                LoginActivity activity = this.activity;
                e5.a_2 appUpdateInfo = (e5.a_2) result;
                if (appUpdateInfo.a == 2 && appUpdateInfo.a(1)) {
                    try {
                        activity.remoteConfig.a(appUpdateInfo, 1, activity, 11);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.b == 11) {
                    // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action is used
                    // or it is dismissed.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", -2);
                    snackbar.setAction("Install", new LoginClickListener(activity, 1));
                    snackbar.m(activity.getResources().getColor(R.color.whiteColor));
                    snackbar.n();
                } else {
                    Log.e("re==", "checkForAppUpdateAvailability: something else");
                }
                break;
            }
            case 1: {
                LoginActivity activity = this.activity;
                e5.a_2 appUpdateInfoTask = (e5.a_2) result;
                if (appUpdateInfoTask.a == 3) {
                    try {
                        activity.remoteConfig.a(appUpdateInfoTask, 1, activity, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
