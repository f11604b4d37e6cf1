package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class ReportCardChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportCardChildAdapter$ViewHolder_ViewBinding(ReportCardChildAdapter.ViewHolder target,
      View source) {
    target.tvSubject = c_2.a(c_2.b(source, R.id.tvSubject, "field 'tvSubject'"), R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvFullMarks = c_2.a(c_2.b(source, R.id.tvFullMarks, "field 'tvFullMarks'"), R.id.tvFullMarks, "field 'tvFullMarks'", TextView.class);
    target.tvPassingMarks = c_2.a(c_2.b(source, R.id.tvPassingMarks, "field 'tvPassingMarks'"), R.id.tvPassingMarks, "field 'tvPassingMarks'", TextView.class);
    target.tvObtainMarks = c_2.a(c_2.b(source, R.id.tvObtainMarks, "field 'tvObtainMarks'"), R.id.tvObtainMarks, "field 'tvObtainMarks'", TextView.class);
    target.layoutTitle = c_2.a(c_2.b(source, R.id.layoutTitle, "field 'layoutTitle'"), R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
  }

  /**
   * Nothing is released here, so the holder's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
