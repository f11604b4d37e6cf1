/*
 * Checks AttendanceFragment as the dashboard shows it, using AttendanceJobTest's helpers to seed
 * the server's attendance and to read day cells and their colours. showOnDashboard() is shared
 * with the other fragment tests. It builds MainActivity and commits the given fragment into its
 * content frame. The online test waits for loading to finish; the offline test reads its message
 * straight away.
 */
package com.tech.nletmulti.fragment;

import static com.tech.nletmulti.activity.AttendanceJobTest.colour;
import static com.tech.nletmulti.activity.AttendanceJobTest.dayCell;
import static com.tech.nletmulti.activity.AttendanceJobTest.recordAttendance;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

import support.ServerTest;

/** The dashboard's attendance tab: AttendanceFragment in MainActivity's content frame, put there as MainActivity swaps its fragments. */
public class AttendanceFragmentJobTest extends ServerTest {

    /** Opens the dashboard and swaps the fragment into its content frame, as MainActivity does. */
    public static <F extends Fragment> F showOnDashboard(F fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow() runs the transaction at once, so callers can read the fragment's views on
        // the next line, as the offline tests do without waiting.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, fragment).commitNow();
        return fragment;
    }

    @Test
    public void attendanceTabShowsTheMonthColouredWithItsTotals() {
        signInStudent();
        YearMonth now = YearMonth.now();
        recordAttendance(server, now, "PAPVH");
        AttendanceFragment f = showOnDashboard(new AttendanceFragment());
        // The day list, the totals and the year spinner fill in separately, so the wait covers all
        // three.
        waitFor(() -> f.recyclerviewCommon.getAdapter() != null && f.tvTotalPresent.getText().length() > 0 && f.spinner_year.getAdapter() != null);
        // Present is the month's length less three days, so a 30-day month shows 27.
        assertEquals(String.valueOf(now.lengthOfMonth() - 3), f.tvTotalPresent.getText().toString());
        assertEquals("1", f.tvTotalAbsent.getText().toString());
        assertEquals("1", f.tvTotalHoliday.getText().toString());
        assertEquals(R.drawable.circle_red, colour(dayCell(f.recyclerviewCommon, now, 2)));
        assertEquals(R.drawable.circle_orange, colour(dayCell(f.recyclerviewCommon, now, 4)));
        // The year spinner starts on the current year.
        assertEquals(String.valueOf(now.getYear()), f.spinner_year.getSelectedItem());

        // Position 0 of the month spinner counts as no month chosen, so Check answers with a
        // toast.
        f.spinner_month.setSelection(0);
        f.btnCheck.performClick();
        assertEquals("Please select Month", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheTabSaysSo() {
        signInStudent();
        // With no active network, the fragment shows its offline message as soon as it is created,
        // before any request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AttendanceFragment f = showOnDashboard(new AttendanceFragment());
        assertEquals("No Internet Connection", f.tvNodata.getText().toString());
    }
}
