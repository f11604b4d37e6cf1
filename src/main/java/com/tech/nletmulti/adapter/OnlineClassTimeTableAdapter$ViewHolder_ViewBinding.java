package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class OnlineClassTimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Fills the four TextView fields by id. Each lookup also gets the field's name and
     * TextView.class, so the row view needs all four ids.
     */
    public OnlineClassTimeTableAdapter$ViewHolder_ViewBinding(OnlineClassTimeTableAdapter.ViewHolder viewHolder, View view) {
        viewHolder.txtSubjectName = c_2.a(c_2.b(view, R.id.txtSubjectName, "field 'txtSubjectName'"), R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
        viewHolder.txtTime = c_2.a(c_2.b(view, R.id.txtTime, "field 'txtTime'"), R.id.txtTime, "field 'txtTime'", TextView.class);
        viewHolder.txtLink = c_2.a(c_2.b(view, R.id.txtLink, "field 'txtLink'"), R.id.txtLink, "field 'txtLink'", TextView.class);
        viewHolder.txtTeacherName = c_2.a(c_2.b(view, R.id.txtTeacherName, "field 'txtTeacherName'"), R.id.txtTeacherName, "field 'txtTeacherName'", TextView.class);
    }
}
