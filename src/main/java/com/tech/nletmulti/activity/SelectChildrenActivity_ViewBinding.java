/*
 * Binds the three views SelectChildrenActivity needs by looking each one up by id under the given
 * root view and casting it to the field's declared type. A missing id or a view of another class
 * makes construction throw, so the activity never gets a null field here. unbind leaves all three
 * fields set.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class SelectChildrenActivity_ViewBinding implements Unbinder {

    public SelectChildrenActivity_ViewBinding(SelectChildrenActivity selectChildrenActivity, View view) {
        selectChildrenActivity.recylerviewChildren = Utils.castView(Utils.findRequiredView(view, R.id.recylerviewChindran,
                "field 'recylerviewChildren'"), R.id.recylerviewChindran, "field 'recylerviewChildren'", RecyclerView.class);
        selectChildrenActivity.tvNodata = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata,
                "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
        selectChildrenActivity.ivSchoolLogo = Utils.castView(Utils.findRequiredView(view, R.id.ivSchoolLogo,
                "field 'ivSchoolLogo'"), R.id.ivSchoolLogo, "field 'ivSchoolLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
    }

}
