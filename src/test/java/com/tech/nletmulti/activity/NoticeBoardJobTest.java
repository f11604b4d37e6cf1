/*
 * Tests the notice board. The splash screen routes a notification push to it, and the list shows
 * only the notices meant for the signed-in student or parent, with links, an empty state and a
 * server error message. titles and row read what the screen bound, and open builds the screen and
 * waits for its progress dialog to close.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.tech.nletmulti.model.NotificationBoardModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.adapter.NotificationAdapter;
import support.ServerTest;

/** Notice board (NotificationActivity), opened by the "notification" push through the splash screen. */
public class NoticeBoardJobTest extends ServerTest {

    /**
     * Maps the bound notices to their titles in list order, so whole lists can be compared with
     * List.of.
     */
    public static List<String> titles(List<NotificationBoardModel.Data> notices) {
        return notices.stream().map(NotificationBoardModel.Data::getTitle).collect(Collectors.toList());
    }

    /** The row of a notice as the list binds it. */
    public static NotificationAdapter.NotificationViewHolder row(RecyclerView list, int position) {
        // Creates and binds a holder through the adapter with view type 0 instead of laying out
        // the list, so any position can be read.
        NotificationAdapter.NotificationViewHolder row = (NotificationAdapter.NotificationViewHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    private NotificationActivity open() {
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Loading counts as over once the progress dialog stops showing, whether it succeeded or
        // failed. The unknown-parent case below depends on this.
        waitFor(() -> !a.progressDialog.isShowing());
        return a;
    }

    @Test
    public void noticePushOpensTheStudentsNotices() {
        signInStudent();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(app, SplashScreenActivity.class).putExtra("action", "notification")).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the intent the splash screen started, so any extras it carries
        // reach the screen.
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        waitFor(() -> a.recyclerviewCommon.getAdapter() != null);

        // Notices for all and for students, of the student's class 8 or of no class.
        assertEquals(List.of("Winter vacation", "Science exhibition entries"), titles(a.notificationList));
        NotificationAdapter.NotificationViewHolder first = row(a.recyclerviewCommon, 0);
        assertEquals("School remains closed from 24 December to 3 January.", first.message.getText().toString().trim());
        // Dates are shown as day, short month name and year.
        assertEquals("10-Dec-2026", first.date.getText().toString());
    }

    @Test
    public void parentsSeeTheirNoticesWithLinks() {
        signInParent();
        NotificationActivity a = open();
        assertEquals(List.of("Winter vacation", "Parent-teacher meeting", "Drawing competition"), titles(a.notificationList));
        // Row 1's message must carry a URLSpan, so the link in the notice text becomes clickable.
        Spanned message = (Spanned) row(a.recyclerviewCommon, 1).message.getText();
        URLSpan[] links = message.getSpans(0, message.length(), URLSpan.class);
        assertEquals("https://greenfield.example/ptm", links[0].getURL());
    }

    @Test
    public void noNoticesSaysSoAndAnUnknownParentGetsTheServersMessage() {
        signInStudent();
        // Notices are replaced with an empty array while holding the server's monitor, so the
        // change cannot interleave with code that synchronizes on the same object.
        synchronized (server) {
            server.data().add("notices", new JsonArray());
        }
        NotificationActivity a = open();
        assertEquals("No Notification", a.tvNodata.getText().toString());
        assertEquals(View.GONE, a.recyclerviewCommon.getVisibility());

        signInParent();
        // The server has no user with this id, so the screen must show the server's error text as
        // a toast.
        prefs().edit().putInt("userId", 999).commit();
        open();
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
    }
}
