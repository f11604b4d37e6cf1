/*
 * Feeds data messages straight into MyFirebaseMessagingService.onMessageReceived and checks three
 * results: a row in NotificationDatabase, the NotificationCount preference, and a posted
 * notification whose content intent opens SplashScreenActivity carrying the message's action. The
 * database singleton and the service's static count both outlive a single test. freshProcess()
 * therefore clears them and builds a new service before each test, and leaveNoState() closes and
 * clears them afterwards. A DisableStudent message is handled apart: it clears the session and
 * opens login instead of being stored.
 */
package com.tech.nletmulti.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.tech.nletmulti.activity.LoginActivity;
import com.tech.nletmulti.activity.NotificationActivity;
import com.tech.nletmulti.activity.SplashScreenActivity;
import com.tech.nletmulti.notification.NotificationDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.NotificationItem;
import support.ServerTest;

/** Push messages (MyFirebaseMessagingService): stored, counted and shown as a notification that opens the app. */
public class PushJobTest extends ServerTest {

    /**
     * Built anew in freshProcess(); push() sends every message through this instance.
     */
    private MyFirebaseMessagingService service;

    @Before
    public void freshProcess() {
        // A new process: no database opened yet, the in-memory count at zero.
        NotificationDatabase.instance = null;
        MyFirebaseMessagingService.notificationCount = 0;
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @After
    public void leaveNoState() {
        // The database is closed before its reference is dropped, so the next getDatabase() opens
        // a new one and no handle is left open.
        NotificationDatabase.getDatabase(app).close();
        NotificationDatabase.instance = null;
        MyFirebaseMessagingService.notificationCount = 0;
    }

    private void push(String title, String description, String action) {
        // activity_detail carries the action that later comes back as the notification intent's
        // "action" extra.
        service.onMessageReceived(new RemoteMessage.Builder("school")
                .addData("title", title).addData("description", description).addData("activity_detail", action).build());
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageIsStoredCountedAndItsNotificationOpensTheNamedScreen() {
        signInStudent();
        push("Holiday", "School closed on Friday", "notification");
        Notification holiday = shown().get(0);
        push("Fees", "Fees due", "fee_alert");
        // The second notification is taken as the one that is not the first, so the test does not
        // depend on the order getAllNotifications() returns.
        Notification fees = shown().stream().filter(n -> n != holiday).findFirst().get();

        List<NotificationItem> stored = NotificationDatabase.getDatabase(app).getNotificationDao().getAllNotifications();
        assertEquals(2, stored.size());
        NotificationItem first = stored.get(0);
        assertEquals("Holiday", first.title);
        assertEquals("School closed on Friday", first.message);
        assertEquals("notification", first.type);
        // The stored date is the day of receipt, formatted as dd/MMM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MMM/yyyy").format(new Date()), first.date);
        // Two messages, starting from an in-memory count of 0 and no stored count, give 2.
        assertEquals(2, prefs().getInt("NotificationCount", 0));

        assertEquals("fee_alert", shadowOf(fees.contentIntent).getSavedIntent().getStringExtra("action"));
        assertEquals("Holiday", holiday.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("School closed on Friday", holiday.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(holiday.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), open.getComponent().getClassName());
        // Following the notification's own intent through the splash completes the round trip: the
        // "notification" action opens NotificationActivity and clears the unread count.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, open).setup().get();
        assertEquals(NotificationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, prefs().getInt("NotificationCount", -1));
    }

    @Test
    public void aNewProcessCountsOnFromTheStoredUnreadCount() {
        signInStudent();
        prefs().edit().putInt("NotificationCount", 3).commit();
        push("Holiday", "School closed on Friday", "notification");
        // After freshProcess() the in-memory count is 0, so the service goes on from the stored 3,
        // and one message makes 4.
        assertEquals(4, prefs().getInt("NotificationCount", 0));
    }

    @Test
    public void disableStudentMessageEndsTheSessionWithoutStoringIt() {
        signInStudent();
        push("Account", "Your account was disabled", "DisableStudent");

        // The defaults passed to the getters show that the session keys are overwritten with 0,
        // empty strings and false, not removed.
        assertEquals(0, prefs().getInt("userId", -1));
        assertEquals("", prefs().getString("childId", null));
        assertEquals("", prefs().getString("studentSessionId", null));
        assertFalse(prefs().getBoolean("IsStudentLogin", true));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The service starts login from outside an activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(shown().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // This message is neither stored nor counted.
        assertTrue(NotificationDatabase.getDatabase(app).getNotificationDao().getAllNotifications().isEmpty());
        assertEquals(0, prefs().getInt("NotificationCount", 0));
    }
}
