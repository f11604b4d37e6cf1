/*
 * Opens the exam schedule detail screen when a row is clicked. It reads the exam at the stored
 * position from the adapter's list and passes that exam's id and note as intent extras.
 */
package com.tech.nletmulti.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tech.nletmulti.activity.ExamScheduleDetailActivity;

public class ExamScheduleClickListener implements View.OnClickListener {

    /**
     * This index is fixed when the listener is made, so a click reads whichever exam sits at this
     * index in the list at that moment.
     */
    public final int position;
    public final ExamScheduleAdapter adapter;

    public ExamScheduleClickListener(ExamScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ExamScheduleDetailActivity.class);
        intent.putExtra("exam_id", adapter.exams.get(position).getExam_id());
        intent.putExtra("exam_note", adapter.exams.get(position).getNote());
        Log.i("re==", adapter.exams.get(position).getExam_id() + "");
        adapter.context.startActivity(intent);
    }
}
