/*
 * Hosts ReportCardFragment in a plain AppCompatActivity's content view through open(), which keeps
 * that activity in host so the exam-result dialog can be found among its fragments. The first test
 * reads the exam rows, opens the subject dialog for the first exam and checks the bottom sheet's
 * resting state. The second removes one student's marks from the server to get the empty message,
 * then cuts the network to get the offline one.
 */
package com.tech.nletmulti.fragment;

import static com.tech.nletmulti.activity.ExamJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.tech.gyandeepschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import support.ServerTest;
import ui.ExamResultDialogFragment;

/** Report card, hosted in an activity's content as the dashboard's bottom navigation hosts it. */
public class ReportCardJobTest extends ServerTest {

    /**
     * Replaced on each open(); the dialog lookup always uses the latest host.
     */
    private AppCompatActivity host;

    private ReportCardFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReportCardFragment fragment = new ReportCardFragment();
        // commitNow() ensures the fragment's views exist when open() returns.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void reportCardShowsTotalsAndSubjectResults() {
        signInStudent();
        ReportCardFragment card = open();
        waitFor(() -> card.recyclerviewCommon.getAdapter() != null);
        assertEquals(View.GONE, card.progress.getVisibility());
        assertEquals(2, card.recyclerviewCommon.getAdapter().getItemCount());
        View unitTest = row(card.recyclerviewCommon, 0);
        assertEquals("Unit Test 1", text(unitTest, R.id.tvExam));
        // Obtained over full marks; the percentage is 62 / 75 × 100 = 82.666…, shown to two places
        // as 82.67.
        assertEquals("62.0/75.0", text(unitTest, R.id.tvGrandTotal));
        assertEquals("82.67", text(unitTest, R.id.tvPercantage));
        assertEquals("A2", text(unitTest, R.id.tvGrad));
        // Absent in one paper: its marks count as 0.
        assertEquals("199.0/320.0", text(row(card.recyclerviewCommon, 1), R.id.tvGrandTotal));

        unitTest.findViewById(R.id.btnShowResult).performClick();
        // Idling the main looper lets the dialog's fragment transaction run before the fragments
        // are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ExamResultDialogFragment dialog = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamResultDialogFragment) {
                dialog = (ExamResultDialogFragment) f;
            }
        }
        // The dialog's root view is the subject list itself.
        RecyclerView subjects = (RecyclerView) dialog.getView();
        assertEquals(3, subjects.getAdapter().getItemCount());
        View maths = row(subjects, 0);
        assertEquals("Mathematics", text(maths, R.id.tvSubject));
        assertEquals("25", text(maths, R.id.tvFullMarks));
        assertEquals("21", text(maths, R.id.tvObtainMarks));
        assertEquals("9", text(maths, R.id.tvPassingMarks));

        // The bottom sheet rests collapsed out of sight; hidden, it comes back to collapsed.
        assertEquals(0, card.bottomSheetBehavior.getPeekHeight());
        // STATE_HIDDEN is only accepted once the sheet is hideable; two seconds of looper time let
        // it settle before its state is read.
        card.bottomSheetBehavior.setHideable(true);
        card.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, card.bottomSheetBehavior.getState());
    }

    @Test
    public void noMarksAndOfflineSaySo() {
        signInStudent();
        // The removal holds the server object's lock, so code that also synchronizes on it sees
        // the array before or after the edit, never midway.
        synchronized (server) {
            JsonArray marks = server.data().getAsJsonArray("marks");
            // Walking backwards keeps the indexes still to be visited valid as entries are
            // removed.
            for (int i = marks.size() - 1; i >= 0; i--) {
                if ("101".equals(marks.get(i).getAsJsonObject().get("student_id").getAsString())) {
                    marks.remove(i);
                }
            }
        }
        ReportCardFragment empty = open();
        // The empty message arrives only after the request, so the wait is on the text rather than
        // on an adapter.
        waitFor(() -> empty.tvNodata.getText().length() > 0);
        assertEquals("No Exam Found", empty.tvNodata.getText().toString());

        // Offline is set before the second open(), and its message and hidden progress bar are
        // checked at once without waiting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ReportCardFragment offline = open();
        assertEquals("No Internet Connection", offline.tvNodata.getText().toString());
        assertEquals(View.GONE, offline.progress.getVisibility());
    }
}
