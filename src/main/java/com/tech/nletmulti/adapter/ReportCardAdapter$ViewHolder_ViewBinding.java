/*
 * Fills the five view fields of a report-card row holder. Each id is looked up in the row view and
 * cast to TextView, including the result button. findRequiredView throws when an id is missing
 * from the layout.
 */
package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ReportCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The fields must be declared in the holder with the same names. Each one is set once here,
   * before the holder is used.
   */
  public ReportCardAdapter$ViewHolder_ViewBinding(ReportCardAdapter.ViewHolder target,
      View source) {
    target.tvExam = Utils.castView(Utils.findRequiredView(source, R.id.tvExam, "field 'tvExam'"), R.id.tvExam, "field 'tvExam'", TextView.class);
    target.tvGrandTotal = Utils.castView(Utils.findRequiredView(source, R.id.tvGrandTotal, "field 'tvGrandTotal'"), R.id.tvGrandTotal, "field 'tvGrandTotal'", TextView.class);
    target.tvPercantage = Utils.castView(Utils.findRequiredView(source, R.id.tvPercantage, "field 'tvPercantage'"), R.id.tvPercantage, "field 'tvPercantage'", TextView.class);
    target.tvGrad = Utils.castView(Utils.findRequiredView(source, R.id.tvGrad, "field 'tvGrad'"), R.id.tvGrad, "field 'tvGrad'", TextView.class);
    target.btnShowResult = Utils.castView(Utils.findRequiredView(source, R.id.btnShowResult, "field 'btnShowResult'"), R.id.btnShowResult, "field 'btnShowResult'", TextView.class);
  }

  /**
   * Clears nothing, so the holder keeps its views after release.
   */
  @Override
  public void unbind() {
  }
}
