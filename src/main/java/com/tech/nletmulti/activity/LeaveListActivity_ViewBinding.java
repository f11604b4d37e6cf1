package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class LeaveListActivity_ViewBinding implements Unbinder {
    public LeaveListActivity_ViewBinding(LeaveListActivity leaveListActivity, View view) {
        leaveListActivity.recyclerviewCommon = c_2.a(c_2.b(view, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        leaveListActivity.tvNodata = c_2.a(c_2.b(view, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }
}
