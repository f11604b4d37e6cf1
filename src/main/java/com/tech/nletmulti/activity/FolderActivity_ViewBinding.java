/*
 * Assigns FolderActivity's list and empty-state text views by id, and fails with the named field
 * if either view is missing or is of another type.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class FolderActivity_ViewBinding implements Unbinder {


    public FolderActivity_ViewBinding(final FolderActivity target, View source) {
        target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    /**
     * unbind has an empty body, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }

}
