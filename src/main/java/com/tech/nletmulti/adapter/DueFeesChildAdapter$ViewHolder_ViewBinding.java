/*
 * Finds the row's required LinearLayout container in the inflated view and stores it in the
 * ViewHolder. It is the only view that onBindViewHolder fills with the views it builds.
 */
package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class DueFeesChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DueFeesChildAdapter$ViewHolder_ViewBinding(DueFeesChildAdapter.ViewHolder viewHolder, View view) {
        viewHolder.layoutMainView = Utils.castView(Utils.findRequiredView(view, R.id.layoutMainView, "field 'layoutMainView'"), R.id.layoutMainView, "field 'layoutMainView'", LinearLayout.class);
    }

    /**
     * Empty, so the container reference stays set.
     */
    @Override
    public void unbind() {
    }
}
