/*
 * Exercises the login screen against the test server: student and parent accounts, a wrong
 * password, an account that holds another device's token, and logout from the dashboard drawer.
 * login stores the server's base URL in preferences before building the screen, waits for the
 * uuid, then submits the credentials. nextScreen, the preference reads and the server's users
 * array show where the app went and what each side stored.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import com.tech.gyandeepschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.ServerTest;

/** Login, a session signed in elsewhere and logout from the drawer. */
public class LoginJobTest extends ServerTest {

    private LoginActivity login(String user, String password) {
        prefs().edit().putString("baseUrl", server.baseUrl()).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The credentials are entered only after the screen has set its uuid.
        waitFor(() -> activity.uuid != null);
        activity.etUsername.setText(user);
        activity.etPassword.setText(password);
        activity.btnLogin.performClick();
        return activity;
    }

    private String nextScreen() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable. Each poll consumes a started intent, so the one found must be
        // kept.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private JsonObject user(int index) {
        return server.data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /**
     * Gets the device token from the messaging library and waits for the task, so the preference
     * and the server record are compared with the same value.
     */
    private String pushToken() {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        waitFor(token::isComplete);
        return token.getResult();
    }

    @Test
    public void studentLogsInToTheDashboard() {
        login("aarav.s", "student123");
        assertEquals(MainActivity.class.getName(), nextScreen());
        // Index 0 of the server's users is the student. The token must be saved both locally and
        // on the server.
        assertEquals(501, prefs().getInt("userId", 0));
        assertEquals("101", prefs().getString("childId", ""));
        assertTrue(prefs().getBoolean("IsStudentLogin", false));
        assertEquals(pushToken(), prefs().getString("FcmToken", ""));
        assertEquals(pushToken(), user(0).get("token").getAsString());
    }

    @Test
    public void parentLogsInToTheChildChoice() {
        login("parent.sharma", "parent123");
        assertEquals(SelectChildrenActivity.class.getName(), nextScreen());
        assertEquals("parent.sharma", prefs().getString("userName", ""));
        assertEquals(502, prefs().getInt("userId", 0));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        login("aarav.s", "wrong");
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, prefs().getInt("userId", 0));
        // A failed login saves no user id and starts no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginSignedInElsewhereLogsTheOtherDeviceOutFirst() {
        // Giving the user another token and a login count of 1 sets up a session held elsewhere,
        // so the app must ask before taking over.
        user(0).addProperty("token", "other-device");
        user(0).addProperty("login_count", 1);
        login("aarav.s", "student123");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Would you like to logout from all devices", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming continues the login, after which the server holds this device's token.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(pushToken(), user(0).get("token").getAsString());
    }

    @Test
    public void drawerLogoutEndsTheSessionOnBothSides() {
        // A login count of 1 lets the test see logout bring it back to 0 on the server.
        user(0).addProperty("login_count", 1);
        signInStudent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.cardviewLogout).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // Logout sets userId to 0 and childId to an empty string instead of leaving them unset, as
        // the defaults -1 and null show.
        assertEquals(0, prefs().getInt("userId", -1));
        assertEquals("", prefs().getString("childId", null));
        assertEquals(0, user(0).get("login_count").getAsInt());
    }
}
