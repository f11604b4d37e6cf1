/*
 * Finds the nested RecyclerView and the month title of one due-fees block in the inflated row and
 * stores both in the ViewHolder. Both are required, so the row layout must have both ids, each
 * with the view type it is cast to.
 */
package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class DueFeesParentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DueFeesParentAdapter$ViewHolder_ViewBinding(DueFeesParentAdapter.ViewHolder viewHolder, View view) {
        viewHolder.rv_child = Utils.castView(Utils.findRequiredView(view, R.id.rv_child, "field 'rv_child'"), R.id.rv_child, "field 'rv_child'", RecyclerView.class);
        viewHolder.tvMonthName = Utils.castView(Utils.findRequiredView(view, R.id.tvMonthName, "field 'tvMonthName'"), R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    }

    /**
     * Nothing is cleared, so the holder keeps both views.
     */
    @Override
    public void unbind() {
    }
}
