/*
 * Fills HostelActivity's RecyclerView and no-data text from a root view; ButterKnife.bind finds
 * this class through the activity class name with the _ViewBinding suffix.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class HostelActivity_ViewBinding implements Unbinder {

    /**
     * A missing id or a view of the wrong type makes the lookup throw while onCreate runs.
     */
    public HostelActivity_ViewBinding(HostelActivity target, View source) {
        target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }


    @Override
    public void unbind() {
    }
}
