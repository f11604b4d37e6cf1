/*
 * Checks the exam list and the schedule screen it opens against the test server's data for the
 * signed-in student. The static row helper lays a list out at a fixed size so that holders exist
 * for the positions asked for. The list screen starts the schedule screen with exam extras. That
 * started intent is fed back into Robolectric, so the extras reach the detail screen as on a
 * device. The menu's note, missing rooms, another class's exam and a class without exams each have
 * their own result.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.ServerTest;

/** Exam list and exam schedule. */
public class ExamJobTest extends ServerTest {

    /** The row at a position, after laying the list out as the screen would. */
    public static View row(RecyclerView list, int position) {
        // Measuring at an exact 1080 by 4000 and then laying out makes the RecyclerView create and
        // bind holders for the rows that fit. Until then findViewHolderForAdapterPosition has
        // nothing to return for a position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A position that did not fit in the laid-out height has no holder here, and this line
        // then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void examListOpensTheScheduleAndItsNote() {
        signInStudent();
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        assertEquals(3, list.recyclerviewCommon.getAdapter().getItemCount());
        View exam = row(list.recyclerviewCommon, 1);
        assertEquals("Half Yearly Examination", text(exam, R.id.tvExamName));
        exam.findViewById(R.id.linearExamSched).performClick();

        Intent started = shadowOf(list).getNextStartedActivity();
        // The second exam row carries exam_id "2", so the schedule screen asks the server for that
        // exam's papers.
        assertEquals("2", started.getStringExtra("exam_id"));
        ExamScheduleDetailActivity detail = Robolectric.buildActivity(ExamScheduleDetailActivity.class, started).setup().get();
        waitFor(() -> detail.recyclerviewCommon.getAdapter() != null);
        assertEquals(4, detail.recyclerviewCommon.getAdapter().getItemCount());
        View paper = row(detail.recyclerviewCommon, 0);
        assertEquals("Mathematics", text(paper, R.id.tvExamName));
        assertEquals("2026-09-21", text(paper, R.id.tvExamDate));
        assertEquals("09:00 AM To 12:00 PM", text(paper, R.id.tvExamTime));
        assertEquals("Hall 1", text(paper, R.id.tvRoomNo));
        assertEquals("80", text(paper, R.id.tvFullMarks));
        assertEquals("27", text(paper, R.id.tvExamPassMarks));

        // The menu button opens a dialog whose text comes from the exam's note in the started
        // intent.
        shadowOf(detail).clickMenuItem(R.id.mybutton);
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) note.findViewById(R.id.txtDescription)).getText().toString().contains("Carry your admit card"));
    }

    @Test
    public void emptyListsAndMissingNotesSaySo() {
        signInStudent();
        // A schedule row without a room, and an exam without a note.
        Intent unitTest = new Intent(app, ExamScheduleDetailActivity.class).putExtra("exam_id", "1").putExtra("exam_note", "");
        ExamScheduleDetailActivity detail = Robolectric.buildActivity(ExamScheduleDetailActivity.class, unitTest).setup().get();
        waitFor(() -> detail.recyclerviewCommon.getAdapter() != null);
        // The third paper has no room and shows "--". The text is trimmed because spacing around
        // the dashes is not fixed.
        assertEquals("--", text(row(detail.recyclerviewCommon, 2), R.id.tvRoomNo).trim());
        shadowOf(detail).clickMenuItem(R.id.mybutton);
        assertEquals("No Description Available", ShadowToast.getTextOfLatestToast());

        // Another class's exam is refused with the server's message.
        Intent other = new Intent(app, ExamScheduleDetailActivity.class).putExtra("exam_id", "4");
        // Exam 4 belongs to another class, so the server's refusal reaches the user as a toast
        // whose text begins "This exam".
        Robolectric.buildActivity(ExamScheduleDetailActivity.class, other).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("This exam"));

        // A class with no exams.
        prefs().edit().putString("classId", "5").commit();
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        waitFor(() -> list.tvNodata.getVisibility() == View.VISIBLE);
        assertEquals("No exam available", list.tvNodata.getText().toString());
    }
}
