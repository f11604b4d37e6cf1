package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.View;

import com.tech.nletmulti.activity.HostelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import support.ServerTest;

/** RequestHelper and its callbacks: replies reach the screen's listener with their tag, failures close the dialog only. */
public class RequestHelperTest extends ServerTest {

    /** A hostel screen that also notes each reply that reaches it. */
    public static class RecordingHostelActivity extends HostelActivity {
        public final List<Object> tags = new ArrayList<>();

        @Override
        public void onResponse(Object body, Object tag) {
            tags.add(tag);
            super.onResponse(body, tag);
        }
    }

    private RecordingHostelActivity openWithBaseUrl(String baseUrl) {
        prefs().edit().putString("baseUrl", baseUrl).commit();
        return Robolectric.buildActivity(RecordingHostelActivity.class).setup().get();
    }

    @Test
    public void replyReachesTheListenerWithItsTag() {
        RecordingHostelActivity activity = openWithBaseUrl(server.baseUrl());
        waitFor(() -> !activity.tags.isEmpty());
        assertEquals("hostel", activity.tags.get(0));
        assertEquals(2, activity.hostels.size());
        assertEquals(View.VISIBLE, activity.recyclerviewCommon.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestClosesTheDialogWithoutReachingTheListener() {
        server.stop();
        RecordingHostelActivity activity = openWithBaseUrl(server.baseUrl());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertTrue(activity.tags.isEmpty());
    }

    @Test
    public void unsuccessfulReplyClosesTheDialogWithoutReachingTheListener() {
        RecordingHostelActivity activity = openWithBaseUrl(server.baseUrl() + "missing/");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertTrue(activity.tags.isEmpty());
    }
}
