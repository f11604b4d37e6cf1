/*
 * Fills the two view fields of a SyllabusActivity from the given root view by id, and
 * ButterKnife.bind creates it when that activity binds. findRequiredView fails with an error
 * naming the field if either id is missing. unbind does nothing.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class SyllabusActivity_ViewBinding implements Unbinder {
  public SyllabusActivity_ViewBinding(SyllabusActivity target, View source) {
    target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
