/*
 * Checks the disciplinary report screen against the test server's "disciplinary" rows. Each test
 * replaces that array, adds rows through record, then opens the screen either from the dashboard
 * drawer entry or directly. The screen's month spinner picks the month, and its list, empty text,
 * toast and progress dialog are then checked. Empty data, an unknown user and a stopped server
 * each lead to their own text.
 */
package com.tech.nletmulti.activity;

import static com.tech.nletmulti.activity.CalendarEventJobTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.adapter.DisciplinaryAdapter;
import support.ServerTest;

/** Disciplinary report (DisciplinaryActivity), opened from the dashboard drawer. */
public class DisciplinaryJobTest extends ServerTest {

    /**
     * Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 for the current month; May, for
     * example, gives 5. The test expects the month spinner to select exactly that position.
     */
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;

    private void record(String session, String month, String parameter, String grade, String remark) {
        JsonObject o = new JsonObject();
        // The key names, including "paremeter_name", are those the server's rows use, and all
        // values are stored as strings.
        for (String[] kv : new String[][] {{"student_session_id", session}, {"month", month}, {"paremeter_name", parameter},
                {"parameter_grade", grade}, {"parameter_value", remark}}) {
            o.addProperty(kv[0], kv[1]);
        }
        synchronized (server) {
            server.data().getAsJsonArray("disciplinary").add(o);
        }
    }

    @Test
    public void drawerEntryShowsTheMonthsParametersWithGradeAndRemark() {
        signInStudent();
        synchronized (server) {
            // Replacing the array leaves only the rows added below. The two rows of session 201
            // and the one of 202 then show that the list keeps only the signed-in student's
            // session, giving a count of 2.
            server.data().add("disciplinary", new JsonArray());
        }
        record("201", String.valueOf(MONTH), "Punctuality", "A", "Always on time");
        record("201", String.valueOf(MONTH), "Neatness", "B", "Untidy notebooks");
        record("202", String.valueOf(MONTH), "Homework", "C", "Another child's");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View entry = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.lin_disciplinary);
        DisciplinaryActivity a = Robolectric.buildActivity(DisciplinaryActivity.class, follow(main, entry, DisciplinaryActivity.class)).setup().get();
        waitFor(() -> a.recyclerviewCommon.getAdapter() != null);

        assertEquals(MONTH, a.spinnerMonth.getSelectedItemPosition());
        RecyclerView rows = a.recyclerviewCommon;
        assertEquals(2, rows.getAdapter().getItemCount());
        DisciplinaryAdapter.DisciplinaryViewHolder row = (DisciplinaryAdapter.DisciplinaryViewHolder) rows.getAdapter().createViewHolder(rows, 0);
        // Binding position 1 into a freshly created holder yields the second row added, Neatness,
        // so the rows keep the order the server stored them in.
        rows.getAdapter().bindViewHolder(row, 1);
        assertEquals("Neatness", row.titleView.getText().toString());
        assertEquals("Grade: B", row.gradeView.getText().toString());
        assertEquals("Remark: Untidy notebooks", row.remarkView.getText().toString());
    }

    @Test
    public void emptyMonthUnknownUserAndFailureSayTheirTexts() {
        signInStudent();
        synchronized (server) {
            server.data().add("disciplinary", new JsonArray());
        }
        DisciplinaryActivity a = Robolectric.buildActivity(DisciplinaryActivity.class).setup().get();
        waitFor(() -> "No Report Available".equals(a.tvNodata.getText().toString()));
        assertEquals(View.VISIBLE, a.tvNodata.getVisibility());

        // With userId 999 the server has no such user, and the new screen reports the app's
        // generic error string as a toast.
        prefs().edit().putInt("userId", 999).commit();
        Robolectric.buildActivity(DisciplinaryActivity.class).setup();
        waitFor(() -> app.getString(R.string.somthing_wrong).equals(ShadowToast.getTextOfLatestToast()));

        server.stop();
        // MONTH % 12 + 1 always selects a different month, wrapping December to 1; 12 gives 1 and
        // 5 gives 6. This forces a new request, which now meets the stopped server and must close
        // the progress dialog.
        a.spinnerMonth.setSelection(MONTH % 12 + 1);
        waitFor(() -> "No report found...".equals(a.tvNodata.getText().toString()));
        assertFalse(a.progressDialog.isShowing());
    }
}
