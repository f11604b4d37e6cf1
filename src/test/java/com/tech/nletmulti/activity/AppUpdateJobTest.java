/*
 * Opens each of three screens with FakeStore set to one of four states: no update, an available
 * immediate update, a downloaded flexible update, or an update in progress. It then checks
 * FakeStore's counters and the install prompt. A student is signed in before each test, and
 * FakeStore is reset before and after every test and again for each screen, so the counts apply to
 * one screen at a time.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.play.core.appupdate.FakeStore;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import support.ServerTest;

/** App-update check on the school-code, login and dashboard screens, through the store stand-in. */
public class AppUpdateJobTest extends ServerTest {
    private static final List<Class<? extends Activity>> SCREENS = List.of(BaseUrlActivity.class, LoginActivity.class, MainActivity.class);

    @Before
    public void session() {
        // Reset before signing in, so no store state left by another test class reaches these
        // screens.
        FakeStore.reset();
        signInStudent();
    }

    @After
    public void resetStore() {
        FakeStore.reset();
    }

    private Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Idling the main looper runs the update check's queued callbacks before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void noUpdateShowsNothing() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen);
            // A null result means no view shows the install prompt's text on this screen.
            assertNull(DashboardJobTest.shown(activity, "New app is ready!"));
        }
        // Checked once after all three screens, so none of them may start an update flow.
        assertEquals(0, FakeStore.updateFlowStarts());
    }

    @Test
    public void availableUpdateStartsTheImmediateFlow() {
        for (Class<? extends Activity> screen : SCREENS) {
            FakeStore.reset();
            FakeStore.setUpdateAvailable();
            open(screen);
            // At least one start is required, so a screen may start the flow more than once. The
            // screen name labels a failure.
            assertTrue(screen.getSimpleName(), FakeStore.updateFlowStarts() >= 1);
            assertEquals(AppUpdateType.IMMEDIATE, FakeStore.lastUpdateType());
            // Each screen must ask for an immediate update with request code 11.
            assertEquals(11, FakeStore.lastRequestCode());
        }
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        for (Class<? extends Activity> screen : SCREENS) {
            FakeStore.reset();
            FakeStore.setUpdateAvailable(AppUpdateType.FLEXIBLE);
            // The download is already complete before the screen opens. The screen must therefore
            // offer install on its first check rather than start a flow.
            FakeStore.downloadCompletes();
            Activity activity = open(screen);
            waitFor(() -> DashboardJobTest.shown(activity, "New app is ready!") != null);
            DashboardJobTest.shown(activity, "Install").performClick();
            // Exactly one install per screen, since the store was reset for it.
            assertEquals(screen.getSimpleName(), 1, FakeStore.installedUpdates());
        }
        // No flow may start, as the update is already downloaded.
        assertEquals(0, FakeStore.updateFlowStarts());
    }

    @Test
    public void updateInProgressIsResumed() {
        for (Class<? extends Activity> screen : SCREENS) {
            FakeStore.reset();
            // An update flow the app started earlier is still running when the screen comes back.
            FakeStore.setUpdateInProgress();
            open(screen);
            // Resuming counts as exactly one flow start per screen.
            assertEquals(screen.getSimpleName(), 1, FakeStore.updateFlowStarts());
        }
    }
}
