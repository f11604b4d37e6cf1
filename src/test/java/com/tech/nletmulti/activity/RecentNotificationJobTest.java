/*
 * Tests the recent notifications screen reached from the dashboard badge. Each test starts from a
 * new NotificationDatabase, stores dated items through its DAO, and opens the screen. The screen
 * keeps only messages from the last week, removing older ones from the DAO, lists them newest
 * first, and resets the unread count both in prefs and on MyFirebaseMessagingService. Each row
 * opens the screen chosen by its type.
 */
package com.tech.nletmulti.activity;

import static com.tech.nletmulti.activity.CalendarEventJobTest.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.firebase.MyFirebaseMessagingService;
import com.tech.nletmulti.notification.NotificationDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.adapter.NotificationCounterAdapter;
import dao.NotificationDao;
import model.NotificationItem;
import support.ServerTest;

/** Recent notifications (NotificationCounterActivity), opened by the dashboard's notification badge. */
public class RecentNotificationJobTest extends ServerTest {

    private NotificationDao dao;

    /**
     * Nulling the static instance makes getDatabase build a new, empty database for this test's
     * application instead of reusing the last one.
     */
    @Before
    public void freshDatabase() {
        NotificationDatabase.instance = null;
        dao = NotificationDatabase.getDatabase(app).getNotificationDao();
    }

    @After
    public void closeDatabase() {
        // The database is closed and the instance dropped, so the next test cannot receive a
        // closed database.
        NotificationDatabase.getDatabase(app).close();
        NotificationDatabase.instance = null;
    }

    /** Stores a message as the push service does, dated the given number of days back. */
    private void stored(String title, String type, int daysAgo) {
        // The date is written with the default locale, so the month abbreviation follows the
        // locale the test runs in.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        NotificationItem item = new NotificationItem();
        item.title = title;
        item.message = "About " + title;
        item.type = type;
        item.date = new SimpleDateFormat("dd/MMM/yyyy").format(c.getTime());
        dao.insert(item);
    }

    /**
     * Builds and binds a detached holder on each call, so any position can be read without the
     * list having laid it out.
     */
    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    /**
     * One message is ten days old, and message i is 6 - i days old, so message 4, two days old,
     * comes first. Row p therefore has type types[4 - p]: absent_attendance opens the calendar,
     * classwork and homework their screens, fee_alert the fees screen and notification the
     * notices.
     */
    @Test
    public void badgeOpensTheLastWeeksMessagesNewestFirstAndEachOpensItsScreen() {
        signInStudent();
        stored("Old notice", "notification", 10);
        String[] types = {"notification", "fee_alert", "homework", "classwork", "absent_attendance"};
        for (int i = 0; i < types.length; i++) {
            stored("Message " + i, types[i], 6 - i);
        }
        // The count is set in both places so the test can see that opening the screen zeroes each
        // of them.
        prefs().edit().putInt("NotificationCount", 6).commit();
        MyFirebaseMessagingService.notificationCount = 6;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen is built from the intent that follow returns for the badge layout on the
        // dashboard.
        NotificationCounterActivity a = Robolectric.buildActivity(NotificationCounterActivity.class,
                follow(main, main.findViewById(R.id.layoutNotification), NotificationCounterActivity.class)).setup().get();

        assertEquals(0, prefs().getInt("NotificationCount", -1));
        assertEquals(0, MyFirebaseMessagingService.notificationCount);
        // Five remain because the ten-day-old message was deleted when the screen loaded.
        assertEquals(5, dao.getAllNotifications().size());
        RecyclerView list = a.recyclerviewCommon;
        assertEquals(5, list.getAdapter().getItemCount());
        Class<?>[] opens = {CalendarActivity.class, StudentClassWorkActivity.class, StudentHomeworkActivity.class, FeesActivity.class,
                NotificationActivity.class};
        for (int p = 0; p < opens.length; p++) {
            NotificationCounterAdapter.CounterViewHolder row = (NotificationCounterAdapter.CounterViewHolder) row(list, p);
            assertEquals("Message " + (4 - p), row.title.getText().toString());
            row.card.performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(opens[p].getName(), started.getComponent().getClassName());
        }
    }

    /**
     * An eight-day-old message lies outside the week, so the list is empty, the no-data text
     * shows, and the DAO is left with nothing.
     */
    @Test
    public void withoutRecentMessagesItSaysSo() {
        signInStudent();
        stored("Old notice", "notification", 8);
        NotificationCounterActivity a = Robolectric.buildActivity(NotificationCounterActivity.class).setup().get();
        assertEquals("No Recent Notification", a.tvNodata.getText().toString());
        assertEquals(View.VISIBLE, a.tvNodata.getVisibility());
        assertEquals(0, dao.getAllNotifications().size());
    }
}
