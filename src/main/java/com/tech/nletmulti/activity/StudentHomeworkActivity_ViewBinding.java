/*
 * Looks up recyclerviewCommon and tvNodata in the given root view and assigns them to the
 * activity's public fields. findRequiredView fails when an id is missing, and castView fails when
 * the view has the wrong type.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

/**
 * Binds the list and the empty-state text of activity_comman_recycle.
 */
public class StudentHomeworkActivity_ViewBinding implements Unbinder {

    public StudentHomeworkActivity_ViewBinding(StudentHomeworkActivity target, View source) {
        target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    /**
     * Does nothing, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
