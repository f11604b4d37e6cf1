/*
 * Binds the exam list screen's views: the constructor finds the recycler view and the no-data text
 * view in the given root view, casts each to its type and stores it in the target activity.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class ExamListActivity_ViewBinding implements Unbinder {
  public ExamListActivity_ViewBinding(ExamListActivity target, View source) {
    target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  /**
   * No-op, so the bound references stay on the target.
   */
  @Override
  public void unbind() {
  }
}
