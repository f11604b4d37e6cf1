/*
 * Puts NotificationFragment on the dashboard through showOnDashboard() and uses
 * NoticeBoardJobTest's titles() and row() helpers. It checks the notices a signed-in parent sees,
 * and the message shown when there is no network.
 */
package com.tech.nletmulti.fragment;

import static com.tech.nletmulti.activity.NoticeBoardJobTest.row;
import static com.tech.nletmulti.activity.NoticeBoardJobTest.titles;
import static com.tech.nletmulti.fragment.AttendanceFragmentJobTest.showOnDashboard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;

import java.util.List;

import support.ServerTest;

/** The dashboard's notice tab: NotificationFragment in MainActivity's content frame. */
public class NotificationFragmentJobTest extends ServerTest {

    @Test
    public void noticeTabListsTheParentsNotices() {
        signInParent();
        NotificationFragment f = showOnDashboard(new NotificationFragment());
        // The notices load asynchronously, and the adapter is set only once they have arrived.
        waitFor(() -> f.recyclerviewCommon.getAdapter() != null);
        // The list keeps the order the server gave, and row 1 of the RecyclerView shows the same
        // second notice.
        assertEquals(List.of("Winter vacation", "Parent-teacher meeting", "Drawing competition"), titles(f.notifications));
        assertEquals("Parent-teacher meeting", row(f.recyclerviewCommon, 1).title.getText().toString());
        // The progress bar is hidden once loading ends.
        assertEquals(View.GONE, f.progressBar.getVisibility());
    }

    @Test
    public void offlineTheTabSaysSo() {
        signInStudent();
        // Without a network, the message is checked straight after the fragment is shown, with no
        // wait.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NotificationFragment f = showOnDashboard(new NotificationFragment());
        assertEquals("No Internet Connection", f.tvNodata.getText().toString());
    }
}
