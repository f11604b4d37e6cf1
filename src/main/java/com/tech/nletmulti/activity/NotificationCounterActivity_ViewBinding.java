package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class NotificationCounterActivity_ViewBinding implements Unbinder {
  public NotificationCounterActivity_ViewBinding(NotificationCounterActivity target,
      View source) {
    target.recyclerviewCommon = c_2.a(c_2.b(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = c_2.a(c_2.b(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }
}
