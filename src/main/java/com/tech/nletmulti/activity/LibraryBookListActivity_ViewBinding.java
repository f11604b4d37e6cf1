package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class LibraryBookListActivity_ViewBinding implements Unbinder {
    public LibraryBookListActivity_ViewBinding(LibraryBookListActivity libraryBookListActivity, View view) {
        libraryBookListActivity.recyclerviewCommon = c_2.a(c_2.b(view, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        libraryBookListActivity.tvNodata = c_2.a(c_2.b(view, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }
}
