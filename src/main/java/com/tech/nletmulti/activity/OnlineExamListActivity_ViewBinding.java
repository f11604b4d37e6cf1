/*
 * Assigns OnlineExamListActivity's recycler view, no-data text and swipe-refresh layout by id from
 * the root view passed to ButterKnife.bind. Each lookup is required, so a missing id or a view of
 * another type throws an exception naming the field. unbind leaves the fields set.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class OnlineExamListActivity_ViewBinding implements Unbinder {
  public OnlineExamListActivity_ViewBinding(OnlineExamListActivity target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerView'"), R.id.recyclerviewCommon, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNoData'"), R.id.tvNodata, "field 'tvNoData'", TextView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
