/*
 * Gives each Robolectric test a fresh setup. startServer runs a SchoolServer for that test and
 * points the preferences at its base URL. resetLibraryState clears static state in FileProvider
 * and ButterKnife, and stopServer shuts the server down afterwards. Subclasses write a logged-in
 * session with signInStudent or signInParent, then start screens and call waitFor, which
 * alternates main-looper runs with short real sleeps until the app has what the test needs. JUnit
 * runs these @Before methods ahead of any @Before in a subclass, so a subclass may sign in from
 * its own setup.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubs.server.SchoolServer;

/**
 * Base of the tests: an in-process school server on a free loopback port, the app's preferences
 * pointed at it, and a wait that runs the main looper until the server's reply has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected SchoolServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, stopped in stopServer, so no server state carries from one
        // test to the next.
        server = SchoolServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers before the app starts; Robolectric leaves that to the test.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        // The storage permission the splash screen asks for, as a user grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Before sign-in only these two URLs are set; signIn adds baseUrl and the session keys on
        // top of them.
        prefs().edit()
                .putString("directoryUrl", server.baseUrl())
                .putString("holidayUrl", server.baseUrl())
                .commit();
    }

    /**
     * Static state that a device's fresh process would not carry over from the test before:
     * FileProvider's cache of roots (each test gets new folders) and ButterKnife's tap switch (a
     * test that ends right after a tap leaves it off).
     */
    @Before
    public void resetLibraryState() throws Exception {
        // The private static field is found by name; if the library renames it, getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // While this is false, DebouncingOnClickListener ignores taps; forcing it true means the
        // first tap of a test always counts.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The session that logging in as the student aarav.s (user 501, student 101) and opening the dashboard leave. */
    protected void signInStudent() {
        signIn(501, "101", true);
    }

    /** The session of the parent parent.sharma (user 502) with the child 101 chosen. */
    protected void signInParent() {
        signIn(502, "101", false);
    }

    /**
     * Types must match how the app reads each key, since SharedPreferences.getString on a key
     * stored with putInt throws ClassCastException; so userId is an int and the other ids are
     * strings. The student flag picks only the display name (true gives the student's name, false
     * the father's); the child and studentName are the same for both.
     */
    private void signIn(int userId, String childId, boolean student) {
        prefs().edit()
                .putString("baseUrl", server.baseUrl())
                .putString("schoolLogo", server.baseUrl() + "files/logo.png")
                .putInt("userId", userId)
                .putString("childId", childId)
                .putBoolean("IsStudentLogin", student)
                .putString("userName", student ? "Aarav Sharma" : "Rajesh Sharma")
                .putString("studentName", "Aarav Sharma")
                .putString("sessionId", "15")
                .putString("currencySign", "\u20b9")
                .putString("classId", "8")
                .putString("sectionId", "1")
                .putString("studentSessionId", "201")
                .putString("fatherName", "Rajesh Sharma")
                .putString("phone", "9876500001")
                .commit();
    }

    protected SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; values reach the app only if it reads this same file
        // name.
        return app.getSharedPreferences("MY_PREFS_NAME", 0);
    }

    /** The text of the TextView with this id inside view. */
    protected static String text(View view, int id) {
        // Throws ClassCastException when the view with that id is not a TextView, and
        // NullPointerException when view holds no such id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, because idleFor below moves only Robolectric's looper
        // clock and that clock alone would not bound the real time other threads take.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Runs the main-looper tasks due within the next 50 ms of looper time, delayed posts
            // included; the real 20 ms sleep after it gives the server's threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of a checked exception.
                throw new AssertionError(e);
            }
        }
        // Once the condition holds, this drains the tasks already queued, so work posted by the
        // callback that met the condition has run before the test asserts. If the condition is
        // true at the first check, this is the only looper step taken.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
