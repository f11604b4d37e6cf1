/*
 * Worker thread that holds the splash screen, then opens the login screen when a base URL is
 * stored or the base URL screen when it is empty, and closes the splash.
 */
package app.listeners;

import android.content.Intent;

import com.tech.nletmulti.activity.BaseUrlActivity;
import com.tech.nletmulti.activity.LoginActivity;
import com.tech.nletmulti.activity.SplashScreenActivity;

public class SplashThread extends Thread {
    public final SplashScreenActivity activity;

    public SplashThread(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Keep the splash screen up for 3.5 seconds
            int elapsed = 0;
            // 35 sleeps of 100 ms give the 3500 ms delay.
            while (elapsed < 3500) {
                Thread.sleep(100);
                elapsed += 100;
            }

            // Ask for the server address first when none is stored
            Intent intent = activity.session.getBaseUrl().length() != 0
                    ? new Intent(activity, LoginActivity.class)
                    : new Intent(activity, BaseUrlActivity.class);

            activity.startActivity(intent);
            activity.finish();

        } catch (InterruptedException ignored) {
        } finally {
            // Runs even when the wait is interrupted, so an interrupted splash closes without
            // opening the next screen.
            activity.finish();
        }
    }
}
