/*
 * Fills a report-card child row holder's four text fields and its title layout. Each id is looked
 * up in the row view and cast to the declared type. findRequiredView throws when an id is missing.
 */
package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ReportCardChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportCardChildAdapter$ViewHolder_ViewBinding(ReportCardChildAdapter.ViewHolder target,
      View source) {
    target.tvSubject = Utils.castView(Utils.findRequiredView(source, R.id.tvSubject, "field 'tvSubject'"), R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvFullMarks = Utils.castView(Utils.findRequiredView(source, R.id.tvFullMarks, "field 'tvFullMarks'"), R.id.tvFullMarks, "field 'tvFullMarks'", TextView.class);
    target.tvPassingMarks = Utils.castView(Utils.findRequiredView(source, R.id.tvPassingMarks, "field 'tvPassingMarks'"), R.id.tvPassingMarks, "field 'tvPassingMarks'", TextView.class);
    target.tvObtainMarks = Utils.castView(Utils.findRequiredView(source, R.id.tvObtainMarks, "field 'tvObtainMarks'"), R.id.tvObtainMarks, "field 'tvObtainMarks'", TextView.class);
    // The title row is cast to LinearLayout. castView fails if the view with this id has another
    // type.
    target.layoutTitle = Utils.castView(Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'"), R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
  }

  /**
   * Clears nothing, so the holder keeps its views after release.
   */
  @Override
  public void unbind() {
  }
}
