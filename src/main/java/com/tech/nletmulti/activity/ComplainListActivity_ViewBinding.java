/*
 * Fills ComplainListActivity's RecyclerView and no-data text by finding each id in the source view
 * and checking its type.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ComplainListActivity_ViewBinding implements Unbinder {
  public ComplainListActivity_ViewBinding(ComplainListActivity target, View source) {
    // Both views must be present in the source; a missing or mistyped one fails here with the
    // quoted field name.
    target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  /**
   * Releases nothing; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
