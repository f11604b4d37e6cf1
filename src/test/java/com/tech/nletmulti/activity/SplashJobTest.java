/*
 * Checks where SplashScreenActivity sends the user. routeFrom() builds the splash with an optional
 * intent, waits for the activity it starts and returns that activity's class name. Each test first
 * sets the session, the child choice or the unread count through prefs() and the sign-in helpers,
 * then reads the route.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.ServerTest;

/** Splash routing: by the stored session, and by a push's action. */
public class SplashJobTest extends ServerTest {

    private String routeFrom(Intent intent) {
        Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        Intent[] next = new Intent[1];
        // The started intent is kept in the array because reading it removes it from the queue.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void withoutSessionAsksForTheSchoolCodeThenForLogin() {
        assertEquals(BaseUrlActivity.class.getName(), routeFrom(null));
        prefs().edit().putString("baseUrl", server.baseUrl()).commit();
        assertEquals(LoginActivity.class.getName(), routeFrom(null));
    }

    @Test
    public void savedSessionOpensTheDashboardOrTheChildChoice() {
        signInStudent();
        assertEquals(MainActivity.class.getName(), routeFrom(null));
        signInParent();
        // A signed-in parent with an empty childId has no child chosen yet, so the splash asks for
        // one.
        prefs().edit().putString("childId", "").commit();
        assertEquals(SelectChildrenActivity.class.getName(), routeFrom(null));
    }

    @Test
    public void pushActionOpensItsScreenWithTheCountReset() {
        signInParent();
        // Any non-zero count works here; following the push action must bring it back to 0.
        prefs().edit().putInt("NotificationCount", 4).commit();
        assertEquals(FeesActivity.class.getName(), routeFrom(new Intent(app, SplashScreenActivity.class).putExtra("action", "fee_alert")));
        assertEquals(0, prefs().getInt("NotificationCount", -1));
    }
}
