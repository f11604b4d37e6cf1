/*
 * Robolectric tests of RequestHelper's progress dialog handling against the ServerTest server. Two
 * tests open a HostelActivity subclass that records every tag passed to onResponse. They point the
 * base URL at a stopped server or at a wrong path, then wait for the dialog to close. The third
 * test enqueues a ClassListCallback directly on a helper built for SignUpActivity.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import com.tech.nletmulti.activity.HostelActivity;
import com.tech.nletmulti.activity.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import support.ServerTest;

/** RequestHelper and its callbacks: a failed or unsuccessful request closes the dialog and reaches no listener. */
public class RequestHelperTest extends ServerTest {

    /** A hostel screen that also notes each reply that reaches it. */
    public static class RecordingHostelActivity extends HostelActivity {
        /**
         * Tags in the order onResponse received them. An empty list shows that no reply reached
         * the screen.
         */
        public final List<Object> tags = new ArrayList<>();

        @Override
        public void onResponse(Object body, Object tag) {
            // Recorded before delegating, so every call to onResponse appears in the list.
            tags.add(tag);
            super.onResponse(body, tag);
        }
    }

    private RecordingHostelActivity openWithBaseUrl(String baseUrl) {
        // commit writes synchronously, so the activity built next already sees this base URL when
        // it sends its first request.
        prefs().edit().putString("baseUrl", baseUrl).commit();
        return Robolectric.buildActivity(RecordingHostelActivity.class).setup().get();
    }

    @Test
    public void failedRequestClosesTheDialogWithoutReachingTheListener() {
        // Stopping the server before the screen opens makes the connection fail, so the request
        // ends in onFailure.
        server.stop();
        RecordingHostelActivity activity = openWithBaseUrl(server.baseUrl());
        // The latest dialog is the progress dialog shown for the activity's first request.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertTrue(activity.tags.isEmpty());
    }

    @Test
    public void classListReplyClosesTheDialog() {
        prefs().edit().putString("baseUrl", server.baseUrl()).commit();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        RequestHelper helper = new RequestHelper(activity);
        // The dialog is shown by hand because the test enqueues the call itself. The test passes
        // once the callback hides it.
        helper.progressDialog.show();
        helper.apiService.getAllClass().enqueue(new ClassListCallback(helper, "classList"));
        waitFor(() -> !helper.progressDialog.isShowing());
    }

    @Test
    public void unsuccessfulReplyClosesTheDialogWithoutReachingTheListener() {
        // Appending "missing/" keeps the server reachable but aims at a path it does not serve.
        // The request therefore gets an unsuccessful HTTP reply rather than a failure.
        RecordingHostelActivity activity = openWithBaseUrl(server.baseUrl() + "missing/");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertTrue(activity.tags.isEmpty());
    }
}
