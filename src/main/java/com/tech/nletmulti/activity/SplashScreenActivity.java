/*
 * Plays the logo zoom animation and then routes the user from the saved session. With no user id
 * and no child id, it checks storage read permission and hands off to SplashThread, asking for the
 * permission first when needed. Otherwise it restores the saved base URL into ApiConfig. It then
 * opens one of three things: the screen named by a notification's "action" extra, the child
 * picker, or MainActivity after a one-second wait.
 */
package com.tech.nletmulti.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.tech.gyandeepschool.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashThread;

import app.core.PrefsManager;

import config.ApiConfig;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

public class SplashScreenActivity extends AppCompatActivity {

    public ImageView logo;
    public PrefsManager session;
    /**
     * A single missing entry triggers a request for the whole array under request code 1.
     */
    public String[] requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        session = new PrefsManager(this);
        logo = findViewById(R.id.logo);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        logo.startAnimation(animation);

        // Both conditions must hold. A non-zero user id or a saved child id takes the else branch.
        if (session.getUserId() == 0 && session.getChildId().isEmpty()) {
            boolean allGranted = true;
            if (requiredPermissions != null) {
                for (String permission : requiredPermissions) {
                    if (ContextCompat.checkSelfPermission(SplashScreenActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
            }
            if (allGranted) {
                new SplashThread(SplashScreenActivity.this).start();
            } else {
                ActivityCompat.requestPermissions(SplashScreenActivity.this, requiredPermissions, 1);
            }
        } else {
            // Set before any screen below starts, so each one sees the saved base URL in the
            // static ApiConfig field.
            ApiConfig.baseUrl = session.getBaseUrl();
            try {
                if (getIntent().hasExtra("action")) {
                    // Opening from a notification resets the stored count to zero, even when no
                    // known action follows.
                    session.setNotificationCount(0);
                    if (getIntent().getExtras() != null) {
                        String action = getIntent().getExtras().getString("action");
                        // An action outside these five cases opens nothing, and the splash stays
                        // on screen. A null action makes the switch throw NullPointerException,
                        // which the catch below only prints.
                        switch (action) {
                            case "homework":
                                openActivityAndFinish(StudentHomeworkActivity.class);
                                break;
                            case "classwork":
                                openActivityAndFinish(StudentClassWorkActivity.class);
                                break;
                            case "absent_attendance":
                                openActivityAndFinish(CalendarActivity.class);
                                break;
                            case "notification":
                                openActivityAndFinish(NotificationActivity.class);
                                break;
                            case "fee_alert":
                                openActivityAndFinish(FeesActivity.class);
                                break;
                        }
                    }

                } else {
                    // Reached when a user id is saved but the session is not a student login and
                    // no child is chosen, so a child must be picked first.
                    if (!session.isStudentLogin() && session.getChildId().isEmpty()) {
                        startActivity(new Intent(SplashScreenActivity.this, SelectChildrenActivity.class));
                        finish();
                    } else {
                        // Ten sleeps of 100 ms, about one second in all, run off the main thread
                        // before MainActivity starts.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    int waited = 0;
                                    while (waited < 1000) {
                                        sleep(100);
                                        waited += 100;
                                    }
                                    startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                                    finish();
                                } catch (InterruptedException e) {
                                    // do nothing
                                } finally {
                                    // Also runs after the normal path. On interruption, the
                                    // activity finishes without starting MainActivity.
                                    finish();
                                }
                            }
                        }.start();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // SplashThread starts for request code 1 whatever grantResults hold, so a denied
            // permission still moves past the splash.
            new SplashThread(SplashScreenActivity.this).start();
        }
    }

    public final void openActivityAndFinish(Class<? extends Activity> activityClass) {
        startActivity(new Intent(SplashScreenActivity.this, activityClass));
        finish();
    }
}
