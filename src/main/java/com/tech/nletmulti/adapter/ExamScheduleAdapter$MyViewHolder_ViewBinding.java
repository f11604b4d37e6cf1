package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class ExamScheduleAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Field tvExam is bound to id tvExamName. The names differ, so a rename on either side must
     * keep this pairing.
     */
    public ExamScheduleAdapter$MyViewHolder_ViewBinding(ExamScheduleAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.tvExam = c_2.a(c_2.b(view, R.id.tvExamName, "field 'tvExam'"), R.id.tvExamName, "field 'tvExam'", TextView.class);
        myViewHolder.linearExamSched = c_2.a(c_2.b(view, R.id.linearExamSched, "field 'linearExamSched'"), R.id.linearExamSched, "field 'linearExamSched'", LinearLayout.class);
    }
}
