package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class ClassTimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Fills the three TextView fields from the row view by id. Each lookup also gets the field's
     * name and the expected TextView class.
     */
    public ClassTimeTableAdapter$ViewHolder_ViewBinding(ClassTimeTableAdapter.ViewHolder viewHolder, View view) {
        viewHolder.txtSubjectName = c_2.a(c_2.b(view, R.id.txtSubjectName, "field 'txtSubjectName'"), R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
        viewHolder.txtTime = c_2.a(c_2.b(view, R.id.txtTime, "field 'txtTime'"), R.id.txtTime, "field 'txtTime'", TextView.class);
        viewHolder.txtTeacherName = c_2.a(c_2.b(view, R.id.txtTeacherName, "field 'txtTeacherName'"), R.id.txtTeacherName, "field 'txtTeacherName'", TextView.class);
    }
}
