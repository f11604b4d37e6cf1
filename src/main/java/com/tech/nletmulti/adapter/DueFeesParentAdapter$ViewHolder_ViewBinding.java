package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class DueFeesParentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Assigns the nested RecyclerView and the month TextView from the row view by id. Each lookup
     * also gets the field's name and the expected class.
     */
    public DueFeesParentAdapter$ViewHolder_ViewBinding(DueFeesParentAdapter.ViewHolder viewHolder, View view) {
        viewHolder.rv_child = c_2.a(c_2.b(view, R.id.rv_child, "field 'rv_child'"), R.id.rv_child, "field 'rv_child'", RecyclerView.class);
        viewHolder.tvMonthName = c_2.a(c_2.b(view, R.id.tvMonthName, "field 'tvMonthName'"), R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    }
}
