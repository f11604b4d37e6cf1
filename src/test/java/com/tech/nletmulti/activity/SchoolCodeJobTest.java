/*
 * Tests the school-code screen and the change-code link on the login screen against the ServerTest
 * server. submit() types a code and presses the button. On a known code, the screen looks it up,
 * stores baseUrl and schoolLogo in prefs and then opens login; unknown, blank and offline cases
 * leave it in place with nothing stored.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import api.ServiceLocator;
import support.ServerTest;

/** School code and changing it from the login screen. */
public class SchoolCodeJobTest extends ServerTest {

    @Before
    public void newProcess() {
        // The directory client is built once per process; each test has its own server.
        ServiceLocator.retrofit = null;
    }

    /**
     * Returns right after the click while the lookup may still be running, so callers wait for its
     * effects.
     */
    private BaseUrlActivity submit(String code) {
        BaseUrlActivity activity = Robolectric.buildActivity(BaseUrlActivity.class).setup().get();
        activity.etSchoolCode.setText(code);
        activity.btnSubmit.performClick();
        return activity;
    }

    @Test
    public void knownCodeStoresTheSchoolAndOpensLogin() {
        // The padded lowercase code resolves like "GREEN01". The stored logo address is the
        // school's base URL with "files/logo.png" appended.
        submit(" green01 ");
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity consumes it and a lambda can only capture effectively final
        // locals.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(server.baseUrl(), prefs().getString("baseUrl", ""));
        assertEquals(server.baseUrl() + "files/logo.png", prefs().getString("schoolLogo", ""));
    }

    @Test
    public void unknownBlankAndOfflineCodesStayOnTheScreen() {
        submit("NOPE99");
        waitFor(() -> "Invalid school code".equals(ShadowToast.getTextOfLatestToast()));
        // Spaces alone count as blank, and the button is disabled rather than sending a request.
        BaseUrlActivity activity = submit("   ");
        assertFalse(activity.btnSubmit.isEnabled());
        // Setting the active network to null makes the connectivity check see no connection, so
        // the toast appears at once without a request and baseUrl stays unset.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit("GREEN01");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("baseUrl", ""));
    }

    /**
     * The change-code link must wipe every stored preference, start the school-code screen and
     * finish login.
     */
    @Test
    public void changeCodeFromLoginClearsTheStoredValues() {
        prefs().edit().putString("baseUrl", server.baseUrl()).putString("schoolLogo", server.baseUrl() + "files/logo.png").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.txtChangeCode.performClick();
        assertEquals(BaseUrlActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(login.isFinishing());
    }
}
