/*
 * Finds the shared recyclerviewCommon list and the tvNodata text view in the given root view and
 * assigns them to an online timetable fragment. Utils throws if either id is missing or has the
 * wrong view type, and unbind() does nothing.
 */
package com.tech.nletmulti.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class OnlineTimeTableFragment_ViewBinding implements Unbinder {
  public OnlineTimeTableFragment_ViewBinding(OnlineTimeTableFragment target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerView'"), R.id.recyclerviewCommon, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNoData'"), R.id.tvNodata, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
