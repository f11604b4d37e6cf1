/*
 * Runs one of two MainActivity tasks when posted: kind 0 shows the stored notification count and
 * any other kind clears the back-press flag.
 */
package app.listeners;

import com.tech.nletmulti.activity.MainActivity;

public final class NotificationCountRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;


    public NotificationCountRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Reads the NotificationCount preference, or 0 when it is unset, into the static
                // notificationCount view.
                MainActivity.notificationCount.setText(String.valueOf(activity.prefs.prefs.getInt("NotificationCount", 0)));
                // When refreshRunnable holds this runnable, the count refreshes about once a
                // second.
                activity.handler.postDelayed(activity.refreshRunnable, 1000L);
                break;
            }
            default: {
                activity.backPressedOnce = false;
                break;
            }
        }
    }

}
