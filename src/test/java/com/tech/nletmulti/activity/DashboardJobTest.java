/*
 * Drives MainActivity under Robolectric against the test server from ServerTest, after a student
 * sign-in. Each test first shapes the server's first user or the shared preferences, then builds
 * the activity and waits for its replies before checking views, preferences, toasts and the next
 * started activity. The dashboard both fills its header and profile and writes class, section,
 * session, father name and phone back into preferences. The account checks depend on the user's
 * status and token fields, and the offline case depends on the connectivity shadow.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;

import support.ServerTest;

/** Dashboard: header, student data stored for the other screens, due fee, account checks, offline bar. */
public class DashboardJobTest extends ServerTest {

    /** The first view under the activity's window that shows the text, or null. */
    static TextView shown(Activity activity, String text) {
        // The search is breadth first, because the deque is polled at its head and children are
        // added at its tail. A match nearer the decor view therefore wins over a deeper one, and
        // among siblings the lower child index wins.
        ArrayDeque<View> views = new ArrayDeque<>(List.of(activity.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
            // The instanceof test in the loop condition ends the loop before the cast for plain
            // views, which have no children to queue.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    private void userOnServer(String key, String value) {
        synchronized (server) {
            server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty(key, value); // user 501
        }
    }

    @Test
    public void studentDashboardShowsAndStoresTheStudentsData() {
        signInStudent();
        // Removing these keys lets the test see the dashboard write them again from the server's
        // reply instead of finding sign-in values. The image keys point at a stored picture so
        // both header and profile can decode a bitmap.
        prefs().edit().remove("classId").remove("sectionId").remove("studentSessionId").remove("fatherName").remove("phone")
                .putString("userImage", "uploads/student_images/101.png")
                .putString("studentImage", "uploads/student_images/101.png").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView header = activity.headerView.findViewById(R.id.profile_image);
        waitFor(() -> header.getDrawable() instanceof BitmapDrawable);
        assertEquals("Aarav Sharma", ((TextView) activity.headerView.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.GONE, activity.headerView.findViewById(R.id.cardviewComplain).getVisibility());
        assertEquals(View.GONE, activity.headerView.findViewById(R.id.cardviewHotel).getVisibility());

        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout);
        waitFor(() -> profile.ivUserImage.getDrawable() instanceof BitmapDrawable);
        waitFor(() -> "8".equals(prefs().getString("classId", "")));
        // The four values are read only once classId has appeared, so the test expects them to be
        // stored together. They are joined with spaces so that one assertion covers all four.
        assertEquals("1 201 Rajesh Sharma 9876500001", String.join(" ", prefs().getString("sectionId", ""),
                prefs().getString("studentSessionId", ""), prefs().getString("fatherName", ""), prefs().getString("phone", "")));
        assertEquals("Class 8 A 12", profile.tvClassName.getText() + " " + profile.tvSectionName.getText() + " " + profile.tvRollNo.getText());
        assertEquals(View.GONE, profile.cardConcern.getVisibility());
        // The due fee (previous dues of 500, no month paid late) counts up over two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("500", profile.txtFirstMonthFee.getText().toString());
    }

    /**
     * A server status of "no" resets the stored userId to 0, shows a toast, starts LoginActivity
     * and finishes the dashboard.
     */
    @Test
    public void disabledAccountIsLoggedOut() {
        signInStudent();
        userOnServer("status", "no");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> prefs().getInt("userId", 0) == 0);
        assertEquals("You are disabled please contact your administrator", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tokenOfAnotherDeviceEndsTheSession() {
        signInStudent();
        prefs().edit().putString("FcmToken", "this-device").commit();
        userOnServer("token", "other-device");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("Session Timeout please re-login again", ShadowToast.getTextOfLatestToast());
        // The default "x" separates an emptied value from a removed key: the check passes only if
        // childId is still stored, as an empty string.
        assertEquals("", prefs().getString("childId", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The server's token differs from the stored FcmToken only in letter case, yet the session
     * survives, so the comparison ignores case.
     */
    @Test
    public void sameTokenKeepsTheSession() {
        signInStudent();
        prefs().edit().putString("FcmToken", "this-device").commit();
        userOnServer("token", "THIS-DEVICE");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait is on wall-clock time, 1.5 seconds. The assertions then show that nothing ended
        // the session within that span.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(activity.isFinishing());
        assertEquals(501, prefs().getInt("userId", 0));
    }

    @Test
    public void offlineShowsTheRetryBar() {
        signInStudent();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection. Idling the
        // main looper then runs the activity's posted work, so the retry bar's texts are in the
        // view tree for shown to find.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(activity, "No Internet Connection"));
        assertNotNull(shown(activity, "Try Again"));
    }
}
