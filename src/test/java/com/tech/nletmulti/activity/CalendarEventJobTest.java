/*
 * Robolectric tests of CalendarEventActivity. School events come from the ServerTest server and
 * public holidays from a second SchoolServer whose address is stored as holidayUrl. Records are
 * added with add and read back as titles. The tests check the month list dayEvents, the marked
 * days eventDays, the page grid, scrolling after a day tap, paging, reused rows, colours,
 * start-time order and the offline case. Holding a server's lock delays its replies, which is how
 * the holiday reply is made to come last.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.EventModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.SchoolServer;
import support.ServerTest;

/** School events and public holidays (CalendarEventActivity), opened by the dashboard's calendar icon. */
public class CalendarEventJobTest extends ServerTest {

    /** Clicks the view and returns the start of the target screen among those the activity started. */
    public static Intent follow(Activity from, View view, Class<?> target) {
        view.performClick();
        // Drains the started intents in order, passing over any others the click started, until
        // one names the target.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(target.getName())) {
                return i;
            }
        }
        throw new AssertionError(target.getSimpleName() + " was not started");
    }

    /** A record of the data file's kind, from JSON with ' for ". */
    private static void add(SchoolServer host, String list, String json) {
        synchronized (host) {
            // Single quotes become double quotes before parsing, so the JSON literals stay
            // readable in Java strings. A quote inside a value would be changed too.
            host.data().getAsJsonArray(list).add(JsonParser.parseString(json.replace('\'', '"')));
        }
    }

    private static List<String> titles(List<EventModel.Data> events) {
        // Titles keep the list order, so indexOf on the result is a position in that same list.
        return events.stream().map(EventModel.Data::getEvent_title).collect(Collectors.toList());
    }

    @Test
    public void calendarIconShowsTheMonthsEventsAndHolidays() {
        signInStudent();
        YearMonth now = YearMonth.now();
        // A three-day event from the 3rd to the 5th of this month, used to check that every day in
        // its range is marked.
        add(server, "events", "{'event_title':'Sports Day','start_date':'" + now.atDay(3) + " 09:00:00','end_date':'" + now.atDay(5)
                + " 10:00:00','event_color':'#3F51B5','is_active':'yes'}");
        // Book Fair falls in the next month, so it may only appear after paging forward.
        LocalDate fair = now.plusMonths(1).atDay(10);
        add(server, "events", "{'event_title':'Book Fair','start_date':'" + fair + " 09:00:00','end_date':'" + fair + " 11:00:00','is_active':'yes'}");
        SchoolServer holidayHost = SchoolServer.start(0);
        // The holiday host starts with an empty holidays list. The loop then adds every other day
        // (1, 3, 5 and so on), which includes 25.
        holidayHost.data().add("holidays", new JsonArray());
        for (int d = 1; d <= now.lengthOfMonth(); d += 2) {
            add(holidayHost, "holidays", "{'date':'" + now.atDay(d) + "','summary':'Holiday " + d + "','description':''}");
        }
        // holidayUrl sends the holiday request to this second server.
        prefs().edit().putString("holidayUrl", holidayHost.baseUrl()).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent start = follow(main, main.findViewById(R.id.img_calendar), CalendarEventActivity.class);
        CalendarEventActivity a;
        // The outside holiday host answers after the school's own server, as it does on a device.
        synchronized (holidayHost) {
            // While the lock is held the holiday host cannot answer. Events arriving here
            // therefore show that the school reply came first.
            a = Robolectric.buildActivity(CalendarEventActivity.class, start).setup().get();
            waitFor(() -> !a.events.isEmpty());
        }
        // The progress bar hides once both replies are in, after the lock is released.
        waitFor(() -> a.progressBar.getVisibility() == View.GONE);
        // No more replies are needed after this point.
        holidayHost.stop();

        List<String> listed = titles(a.dayEvents);
        assertTrue(listed.containsAll(List.of("Sports Day", "Holiday 1", "Holiday 25")));
        // Events of other months are left out of this month's list.
        assertTrue(!listed.contains("Book Fair"));
        assertEquals(View.VISIBLE, a.recyclerCalendar.getVisibility());
        // The three-day event's date text is a range containing "-".
        assertTrue(a.dayEvents.get(listed.indexOf("Sports Day")).getDate().contains("-"));
        // Marked days are converted to dates in the system zone so they compare with LocalDate
        // values.
        List<LocalDate> marked = a.eventDays.stream().map(d -> LocalDate.ofInstant(d.getCalendar().toInstant(), ZoneId.systemDefault()))
                .collect(Collectors.toList());
        // All three days of the event and holiday day 25 must be marked.
        assertTrue(marked.containsAll(List.of(now.atDay(3), now.atDay(4), now.atDay(5), now.atDay(25))));

        // A tap on a holiday's day brings its entry into view.
        ViewPager pager = a.calendarView.findViewById(com.applandeo.materialcalendarview.R.id.calendarViewPager);
        GridView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only this month's page holds its 15th.
            page = dates((GridView) pager.getChildAt(i)).contains(now.atDay(15)) ? (GridView) pager.getChildAt(i) : page;
        }
        // Position of the 25th on that page. page stays null if no page held the 15th.
        int cell = dates(page).indexOf(now.atDay(25));
        // performItemClick with a view from the adapter fires the grid's item click listener as a
        // tap would.
        page.performItemClick(page.getAdapter().getView(cell, null, page), cell, cell);
        // Runs pending main-thread work so the list has moved before its visible range is read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager rows = (LinearLayoutManager) a.recyclerCalendar.getLayoutManager();
        int entry = listed.indexOf("Holiday 25");
        // The holiday's row must lie within the visible range.
        assertTrue(rows.findFirstVisibleItemPosition() <= entry && entry <= rows.findLastVisibleItemPosition());

        // The next page lists the next month.
        a.calendarView.findViewById(com.applandeo.materialcalendarview.R.id.forwardButton).performClick();
        // Paging forward lists the next month's Book Fair and drops this month's Sports Day.
        assertTrue(titles(a.dayEvents).contains("Book Fair"));
        assertTrue(!titles(a.dayEvents).contains("Sports Day"));
    }

    @Test
    public void anEventWithoutAnEndDateIsListedOnItsStartDay() {
        signInStudent();
        LocalDate day = YearMonth.now().atDay(12);
        // An empty end_date.
        add(server, "events", "{'event_title':'Open House','start_date':'" + day + " 09:00:00','end_date':'','event_color':'#3F51B5','is_active':'yes'}");
        CalendarEventActivity a = Robolectric.buildActivity(CalendarEventActivity.class).setup().get();
        waitFor(() -> titles(a.events).contains("Open House"));
        EventModel.Data open = a.events.get(titles(a.events).indexOf("Open House"));
        // The start month serves as the end month too.
        assertEquals(open.getEvent_start_month(), open.getEvent_end_month());
        // getDate gives the day of the month as text.
        assertEquals("12", open.getDate());
    }

    @Test
    public void anEventWithAMalformedColourIsStillMarked() {
        signInStudent();
        LocalDate day = YearMonth.now().atDay(12);
        // "#3F51" has four hex digits, which is not a valid colour.
        add(server, "events", "{'event_title':'Fun Fair','start_date':'" + day + " 09:00:00','end_date':'" + day + " 11:00:00','event_color':'#3F51','is_active':'yes'}");
        CalendarEventActivity a = Robolectric.buildActivity(CalendarEventActivity.class).setup().get();
        waitFor(() -> titles(a.events).contains("Fun Fair"));
        assertEquals("12", a.events.get(titles(a.events).indexOf("Fun Fair")).getDate());
        // The day is still marked despite the colour.
        assertTrue(a.eventDays.stream().anyMatch(d -> LocalDate.ofInstant(d.getCalendar().toInstant(), ZoneId.systemDefault()).equals(day)));
    }

    @Test
    public void eventsOfOneDayAreListedByTheirStartTime() {
        signInStudent();
        LocalDate day = YearMonth.now().atDay(12);
        // Prize giving is added before Assembly, so the expected order can only come from sorting
        // by start time.
        add(server, "events", "{'event_title':'Prize giving','start_date':'" + day + " 12:30:00','end_date':'" + day + " 13:30:00','is_active':'yes'}");
        add(server, "events", "{'event_title':'Assembly','start_date':'" + day + " 09:00:00','end_date':'" + day + " 10:00:00','is_active':'yes'}");
        // This holiday host gets no holiday records here.
        SchoolServer holidayHost = SchoolServer.start(0);
        prefs().edit().putString("holidayUrl", holidayHost.baseUrl()).commit();
        CalendarEventActivity a;
        // The holidays, whose reply sorts the list, come after the school's events.
        synchronized (holidayHost) {
            // Waiting for events inside the lock means the school reply is in while the holiday
            // reply is still held back.
            a = Robolectric.buildActivity(CalendarEventActivity.class).setup().get();
            waitFor(() -> !a.events.isEmpty());
        }
        waitFor(() -> a.progressBar.getVisibility() == View.GONE);
        holidayHost.stop();
        List<String> listed = titles(a.dayEvents);
        // The list itself is the failure message, so a failure shows the actual order.
        assertTrue(listed.toString(), listed.indexOf("Assembly") < listed.indexOf("Prize giving"));
    }

    /**
     * Reads each grid item as a Date and converts it to a LocalDate in the system zone, giving the
     * days the page shows in grid order.
     */
    private static List<LocalDate> dates(GridView page) {
        List<LocalDate> out = new ArrayList<>();
        for (int p = 0; p < page.getCount(); p++) {
            out.add(LocalDate.ofInstant(((Date) page.getItemAtPosition(p)).toInstant(), ZoneId.systemDefault()));
        }
        return out;
    }

    /** The month's events once both replies are in, and a holder bound to the listed event of this title. */
    private static RecyclerView.ViewHolder eventRow(CalendarEventActivity a, String title) {
        // Waiting for the progress bar as well makes the position below come from the list built
        // after both replies.
        waitFor(() -> titles(a.dayEvents).contains(title) && a.progressBar.getVisibility() == View.GONE);
        RecyclerView.Adapter adapter = a.recyclerCalendar.getAdapter();
        // A holder is created and bound directly, so the row can be checked without laying out the
        // list.
        RecyclerView.ViewHolder row = adapter.createViewHolder(a.recyclerCalendar, 0);
        adapter.bindViewHolder(row, titles(a.dayEvents).indexOf(title));
        return row;
    }

    @Test
    public void anEventRowReusedForAnEventWithDescriptionAndDayShowsThem() {
        signInStudent();
        YearMonth now = YearMonth.now();
        add(server, "events", "{'event_title':'Sports Week','start_date':'" + now.atDay(3) + " 09:00:00','end_date':'" + now.atDay(5)
                + " 10:00:00','event_color':'#3F51B5','is_active':'yes'}");
        add(server, "events", "{'event_title':'Quiz Day','event_description':'Inter-house quiz.','start_date':'" + now.atDay(7)
                + " 09:00:00','end_date':'" + now.atDay(7) + " 11:00:00','event_color':'#3F51B5','is_active':'yes'}");
        CalendarEventActivity a = Robolectric.buildActivity(CalendarEventActivity.class).setup().get();
        RecyclerView.ViewHolder row = eventRow(a, "Sports Week");
        // Sports Week has no description, so its row hides the description view.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txt_description).getVisibility());
        // Rebinding the same holder to Quiz Day must show the description and day views again,
        // undoing the earlier GONE.
        a.recyclerCalendar.getAdapter().bindViewHolder(row, titles(a.dayEvents).indexOf("Quiz Day"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_description).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_day).getVisibility());
    }

    @Test
    public void anEventColourInShortFormShowsTheDefaultColour() {
        signInStudent();
        // "#f80" is the three-digit short form of a colour.
        add(server, "events", "{'event_title':'Quiz Day','start_date':'" + YearMonth.now().atDay(7) + " 09:00:00','end_date':'"
                + YearMonth.now().atDay(7) + " 11:00:00','event_color':'#f80','is_active':'yes'}");
        CalendarEventActivity a = Robolectric.buildActivity(CalendarEventActivity.class).setup().get();
        CardView card = eventRow(a, "Quiz Day").itemView.findViewById(R.id.card_event);
        // The card must fall back to colorPrimaryDark.
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryDark), card.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void offlineNothingIsRequested() {
        signInStudent();
        // Clearing the active network makes the connectivity check report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CalendarEventActivity a = Robolectric.buildActivity(CalendarEventActivity.class).setup().get();
        // The toast appears during setup with no request sent, so no wait is needed.
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // With nothing requested, the progress bar is hidden.
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }
}
