/*
 * Robolectric tests of CalendarActivity's attendance month view against the ServerTest server.
 * recordAttendance replaces the server's attendance list, and dayCell binds grid cells through
 * CalendarAdapter to find a day and check its weekday column. colour reads the drawable resource a
 * cell was given. The tests cover opening from the push, the month and year checks, replies with
 * no records or for an unknown child, and cell reuse.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;

import app.adapter.CalendarAdapter;
import stubs.server.SchoolServer;
import support.ServerTest;

/** Attendance calendar (CalendarActivity), opened by the absent_attendance push through the splash screen. */
public class AttendanceJobTest extends ServerTest {

    /**
     * Read once when the class loads. The tests record and check this month and the one before it.
     */
    static final YearMonth NOW = YearMonth.now();

    /** Replaces student 201's day records by the given months, each followed by its day codes (P, A, V leave, H, F half day). */
    public static void recordAttendance(SchoolServer server, Object... monthAndDays) {
        JsonArray records = new JsonArray();
        // Arguments come in month and codes pairs, so i steps by two.
        for (int i = 0; i < monthAndDays.length; i += 2) {
            JsonObject r = new JsonObject();
            r.addProperty("student_session_id", "201");
            r.addProperty("month", monthAndDays[i].toString());
            // Pads the codes with P up to 31 and cuts them to the month's length. "PAVHF" in a
            // 30-day month becomes those five codes followed by 25 P; an empty string gives all P.
            r.addProperty("days", (monthAndDays[i + 1] + "P".repeat(31)).substring(0, ((YearMonth) monthAndDays[i]).lengthOfMonth()));
            records.add(r);
        }
        // Synchronizes on the server object, whose lock the server also holds while answering, as
        // the holiday tests rely on. The list is therefore not replaced in the middle of a reply.
        synchronized (server) {
            server.data().add("attendance", records);
        }
    }

    /** The grid cell of a day as the adapter binds it; it must sit in the column of its weekday (Sun first). */
    public static TextView dayCell(RecyclerView grid, YearMonth month, int day) {
        CalendarAdapter adapter = (CalendarAdapter) grid.getAdapter();
        // Positions 0 to 6 are the weekday header row, so the search starts at 7. Each position is
        // bound into a fresh holder instead of relying on laid-out views.
        for (int p = 7; p < adapter.getItemCount(); p++) {
            CalendarAdapter.CalendarViewHolder cell = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(cell, p);
            if (cell.dayNumber.getText().toString().equals(String.valueOf(day))) {
                // getValue gives Monday 1 through Sunday 7, and % 7 turns Sunday into 0. A day
                // falling on a Wednesday must therefore sit at a position where p % 7 is 3.
                assertEquals(month.atDay(day).getDayOfWeek().getValue() % 7, p % 7);
                return cell.dayNumber;
            }
        }
        throw new AssertionError("day " + day + " is not in the grid");
    }

    public static int colour(TextView cell) {
        // Returns the resource id the background drawable was created from, so it can be compared
        // with R.drawable ids.
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    /**
     * Returns once both spinners and the day grid have adapters.
     */
    private CalendarActivity open() {
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor(() -> a.spinner_year.getAdapter() != null && a.spinner_month.getAdapter() != null && a.recyclerviewCommon.getAdapter() != null);
        return a;
    }

    @Test
    public void attendancePushOpensTheMonthColouredByStatusWithItsTotals() {
        signInStudent();
        // Day 1 to 5 get P, A, V, H and F, and every later day of the month gets P.
        recordAttendance(server, NOW, "PAVHF");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(app, SplashScreenActivity.class).putExtra("action", "absent_attendance")).setup().get();
        // The splash screen starts the next screen while setting up for this action, so no wait is
        // used.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());

        // The intent the splash screen started is passed on, so CalendarActivity opens with the
        // push's extras.
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class, next).setup().get();
        waitFor(() -> a.recyclerviewCommon.getAdapter() != null && a.tvTotalPresent.getText().length() > 0 && a.spinner_year.getAdapter() != null);
        assertEquals(NOW.getMonth().getDisplayName(TextStyle.FULL, Locale.US), a.spinner_month.getSelectedItem());
        assertEquals(String.valueOf(NOW.getYear()), a.spinner_year.getSelectedItem());
        // Only days 2 to 5 are not P, so present is the month's length minus 4. A 30-day month
        // gives 26.
        assertEquals(String.valueOf(NOW.lengthOfMonth() - 4), a.tvTotalPresent.getText().toString());
        assertEquals("1", a.tvTotalAbsent.getText().toString());
        assertEquals("1", a.tvTotalHoliday.getText().toString());
        assertEquals("1", a.tvHalfday.getText().toString());
        assertEquals(View.VISIBLE, a.layoutMonth.getVisibility());
        // Expected drawables for P, A, V, H and F in that order, checked against days 1 to 5.
        int[] colours = {R.drawable.circle_green, R.drawable.circle_red, R.drawable.circle_orange, R.drawable.circle_black, R.drawable.circle_pink};
        for (int day = 1; day <= colours.length; day++) {
            assertEquals("day " + day, colours[day - 1], colour(dayCell(a.recyclerviewCommon, NOW, day)));
        }
    }

    @Test
    public void checkRequiresMonthAndYearThenShowsThatMonth() {
        signInStudent();
        YearMonth last = NOW.minusMonths(1);
        // The current month gets an empty string and so pads to all P. Last month starts A, A, L,
        // which gives two absent and one late.
        recordAttendance(server, NOW, "", last, "AAL");
        CalendarActivity a = open();

        // Position 0 is the prompt entry, so month number n sits at position n, as getMonthValue
        // is used below.
        a.spinner_month.setSelection(0);
        a.btnCheck.performClick();
        // Both checks toast at once without a request.
        assertEquals("Please select Month", ShadowToast.getTextOfLatestToast());
        a.spinner_month.setSelection(last.getMonthValue());
        a.spinner_year.setSelection(0);
        a.btnCheck.performClick();
        assertEquals("Please Select year", ShadowToast.getTextOfLatestToast());

        // The year's position is found by its text in yearNames rather than computed.
        a.spinner_year.setSelection(a.yearNames.indexOf(String.valueOf(last.getYear())));
        a.btnCheck.performClick();
        // Waiting for the absent total shows that the chosen month's reply has been applied.
        waitFor(() -> a.tvTotalAbsent.getText().toString().equals("2"));
        assertEquals("1", a.tvTotalLate.getText().toString());
        assertEquals(R.drawable.circle_red, colour(dayCell(a.recyclerviewCommon, last, 2)));
    }

    @Test
    public void monthWithoutRecordsHidesTheTotalsAndAnUnknownChildShowsTheResponse() {
        signInStudent();
        // With no pairs the attendance list becomes empty.
        recordAttendance(server);
        CalendarActivity a = open();
        waitFor(() -> "No record found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.layoutMonth.getVisibility());
        // The check button stays on screen, so another month can still be chosen.
        assertTrue(a.btnCheck.isShown());

        recordAttendance(server, NOW, "P");
        // An unknown child id. The screen must toast the reply's response value "0".
        prefs().edit().putString("childId", "999").commit();
        // The activity is not kept; only the toast it raises is checked.
        Robolectric.buildActivity(CalendarActivity.class).setup();
        waitFor(() -> "0".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCellReboundFromAColouredDayToADayWithoutRecordIsPlain() {
        signInStudent();
        // Day 2's "-" is none of the status codes, so day 2 counts as a day without record.
        recordAttendance(server, NOW, "P-");
        CalendarActivity a = open();
        CalendarAdapter adapter = (CalendarAdapter) a.recyclerviewCommon.getAdapter();
        // getValue % 7 gives day 1's column, with Sunday as 0. Adding the 7 header cells gives its
        // adapter position, so a month starting on a Tuesday puts day 1 at 9.
        int first = 7 + NOW.atDay(1).getDayOfWeek().getValue() % 7; // day 1's cell, after the header row
        CalendarAdapter.CalendarViewHolder cell = adapter.createViewHolder(a.recyclerviewCommon, 0);
        adapter.bindViewHolder(cell, first);
        assertEquals(R.drawable.circle_green, colour(cell.dayNumber));
        // A holder bound only to day 2 gives the text colour and typeface of a plain cell.
        TextView fresh = dayCell(a.recyclerviewCommon, NOW, 2);
        // Rebinding the green holder to day 2 checks that day 1's background, colour and typeface
        // are all reset.
        adapter.bindViewHolder(cell, first + 1);
        assertEquals("2", cell.dayNumber.getText().toString());
        assertNull(cell.dayNumber.getBackground());
        assertEquals(fresh.getCurrentTextColor(), cell.dayNumber.getCurrentTextColor());
        assertEquals(fresh.getTypeface(), cell.dayNumber.getTypeface());
    }
}
