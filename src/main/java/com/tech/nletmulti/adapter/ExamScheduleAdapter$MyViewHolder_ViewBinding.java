/*
 * Finds the exam name text and the clickable row container in the inflated view and stores them in
 * MyViewHolder. The text comes from id tvExamName although the field is named tvExam, and both
 * lookups are required.
 */
package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ExamScheduleAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ExamScheduleAdapter$MyViewHolder_ViewBinding(ExamScheduleAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.tvExam = Utils.castView(Utils.findRequiredView(view, R.id.tvExamName, "field 'tvExam'"), R.id.tvExamName, "field 'tvExam'", TextView.class);
        myViewHolder.linearExamSched = Utils.castView(Utils.findRequiredView(view, R.id.linearExamSched, "field 'linearExamSched'"), R.id.linearExamSched, "field 'linearExamSched'", LinearLayout.class);
    }

    /**
     * Empty, so no reference is cleared.
     */
    @Override
    public void unbind() {
    }
}
