/*
 * Finds the subject, time, link and teacher text views of one online-class row and stores each in
 * the ViewHolder field of the same name. Each id is required and must be a TextView, or building
 * the holder fails.
 */
package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class OnlineClassTimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OnlineClassTimeTableAdapter$ViewHolder_ViewBinding(OnlineClassTimeTableAdapter.ViewHolder viewHolder, View view) {
        viewHolder.txtSubjectName = Utils.castView(Utils.findRequiredView(view, R.id.txtSubjectName, "field 'txtSubjectName'"), R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
        viewHolder.txtTime = Utils.castView(Utils.findRequiredView(view, R.id.txtTime, "field 'txtTime'"), R.id.txtTime, "field 'txtTime'", TextView.class);
        viewHolder.txtLink = Utils.castView(Utils.findRequiredView(view, R.id.txtLink, "field 'txtLink'"), R.id.txtLink, "field 'txtLink'", TextView.class);
        viewHolder.txtTeacherName = Utils.castView(Utils.findRequiredView(view, R.id.txtTeacherName, "field 'txtTeacherName'"), R.id.txtTeacherName, "field 'txtTeacherName'", TextView.class);
    }

    /**
     * Nothing is released, so all four fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
