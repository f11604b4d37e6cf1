/*
 * Binds the disciplinary screen's views: the constructor finds the recycler view, the no-data text
 * view and the month spinner by id in the given root view, casts each to its widget type and
 * stores it in the target activity's public field.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class DisciplinaryActivity_ViewBinding implements Unbinder {
  public DisciplinaryActivity_ViewBinding(DisciplinaryActivity target, View source) {
    target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.spinnerMonth = Utils.castView(Utils.findRequiredView(source, R.id.spinner_month, "field 'spinnerMonth'"), R.id.spinner_month, "field 'spinnerMonth'", Spinner.class);
  }

  /**
   * Empty, so unbinding leaves all three view fields of the target set.
   */
  @Override
  public void unbind() {
  }
}
