package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class DueFeesChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Assigns layoutMainView from the row view by its id and expects a LinearLayout there.
     */
    public DueFeesChildAdapter$ViewHolder_ViewBinding(DueFeesChildAdapter.ViewHolder viewHolder, View view) {
        viewHolder.layoutMainView = c_2.a(c_2.b(view, R.id.layoutMainView, "field 'layoutMainView'"), R.id.layoutMainView, "field 'layoutMainView'", LinearLayout.class);
    }
}
