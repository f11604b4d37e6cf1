/*
 * Binds the RecyclerView and tvNodata fields of StudentClassWorkActivity from the given root view
 * by id, with a cast to each field's type. Construction fails if either view is absent or of
 * another class. unbind clears neither field, so both keep their views.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class StudentClassWorkActivity_ViewBinding implements Unbinder {

    public StudentClassWorkActivity_ViewBinding(StudentClassWorkActivity studentClassWorkActivity, View view) {
        studentClassWorkActivity.recyclerviewCommon = Utils.castView(Utils.findRequiredView(view, R.id.recyclerviewCommon,
                "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        studentClassWorkActivity.tvNodata = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata,
                "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
