/*
 * Robolectric job tests of account tasks against the ServerTest server. In the first, a parent
 * picks the second child; the choice must be stored and its photo must reach the dashboard. In the
 * second, a student changes the password, which logs out and leaves only the new password
 * accepted. The third checks that field errors and a wrong current password keep the session.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.ServerTest;

/** Choosing a child and changing the password. */
public class AccountJobTest extends ServerTest {

    /**
     * Polls until some activity has been started and returns its class name. The one-element array
     * lets the lambda keep the intent it found.
     */
    private String nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void parentChoosesAChild() {
        signInParent();
        // An empty childId opens the screen with no child chosen, so the stored values checked
        // below can only come from the click.
        prefs().edit().putString("childId", "").commit();
        SelectChildrenActivity activity = Robolectric.buildActivity(SelectChildrenActivity.class).setup().get();
        RecyclerView list = activity.recylerviewChildren;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list at 1080 by 1920 creates its view holders. Without them
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second of the two listed children. Its id 102 and its image path are
        // asserted next.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("102", prefs().getString("childId", ""));
        assertEquals("Anaya Sharma", prefs().getString("studentName", ""));
        assertEquals("uploads/student_images/102.png", prefs().getString("studentImage", ""));
        // The dashboard's profile card shows the chosen child's photo from the server.
        MainActivity dashboard = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment in homePageFrameLayout is cast to ProfileFragment, so the dashboard must
        // open on the profile.
        ProfileFragment profile = (ProfileFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout);
        // The wait ends once the image load has put a BitmapDrawable into the view.
        waitFor(() -> profile.ivUserImage.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Fills the three fields and presses save. The caller reads the outcome from toasts, prefs and
     * started screens.
     */
    private ChangePasswordActivity changePassword(String old, String fresh, String confirm) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.oldPinEdt.setText(old);
        activity.newPinEdt.setText(fresh);
        activity.confirmPinEdt.setText(confirm);
        activity.btnSave.performClick();
        return activity;
    }

    @Test
    public void changedPasswordLogsOutAndReplacesTheOldOne() {
        signInStudent();
        changePassword("student123", "newpass9", "newpass9");
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // Logout leaves userId at 0. The default of -1 means a removed key also fails this check.
        assertEquals(0, prefs().getInt("userId", -1));
        // The base URL is written again before the login screen opens, so its request reaches the
        // test server.
        prefs().edit().putString("baseUrl", server.baseUrl()).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText("aarav.s");
        login.etPassword.setText("student123");
        login.btnLogin.performClick();
        // The old password must be refused first, which shows the change replaced it.
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        login.etPassword.setText("newpass9");
        login.btnLogin.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void passwordFieldChecksAndWrongCurrentPasswordKeepTheSession() {
        signInStudent();
        // A single space counts as an empty old password.
        changePassword(" ", "a", "a");
        assertEquals("Old Password Required", ShadowToast.getTextOfLatestToast());
        // These two checks toast at once, before any request, so no wait is needed.
        changePassword("student123", "abc", "abd");
        assertEquals("Password not match", ShadowToast.getTextOfLatestToast());
        changePassword("wrong", "abc", "abc");
        // Only the wrong current password reaches the server, so its toast is awaited.
        waitFor(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // userId still holds its sign-in value and no screen was started, so the session survived.
        assertEquals(501, prefs().getInt("userId", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
