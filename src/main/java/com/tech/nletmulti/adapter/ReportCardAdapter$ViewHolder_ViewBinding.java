package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class ReportCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportCardAdapter$ViewHolder_ViewBinding(ReportCardAdapter.ViewHolder target,
      View source) {
    target.tvExam = c_2.a(c_2.b(source, R.id.tvExam, "field 'tvExam'"), R.id.tvExam, "field 'tvExam'", TextView.class);
    target.tvGrandTotal = c_2.a(c_2.b(source, R.id.tvGrandTotal, "field 'tvGrandTotal'"), R.id.tvGrandTotal, "field 'tvGrandTotal'", TextView.class);
    target.tvPercantage = c_2.a(c_2.b(source, R.id.tvPercantage, "field 'tvPercantage'"), R.id.tvPercantage, "field 'tvPercantage'", TextView.class);
    target.tvGrad = c_2.a(c_2.b(source, R.id.tvGrad, "field 'tvGrad'"), R.id.tvGrad, "field 'tvGrad'", TextView.class);
    target.btnShowResult = c_2.a(c_2.b(source, R.id.btnShowResult, "field 'btnShowResult'"), R.id.btnShowResult, "field 'btnShowResult'", TextView.class);
  }

  /**
   * Nothing is released here, so the holder's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
