/*
 * Binds the list and the no-data text of AssignmentActivity by id. ButterKnife's helpers throw if
 * either view is missing or has another type, and unbind releases nothing.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class AssignmentActivity_ViewBinding implements Unbinder {

    public AssignmentActivity_ViewBinding(AssignmentActivity assignmentActivity, View view) {
        assignmentActivity.recyclerviewCommon = Utils.castView(Utils.findRequiredView(view, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        assignmentActivity.tvNodata = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
