/*
 * Binds the six views of AboutSchoolActivity by id. The constructor finds each view under the
 * given root and casts it to the field's widget type, writing it straight into the activity's
 * public fields. ButterKnife's findRequiredView throws when an id is absent from the layout, and
 * castView throws when the view has another type; both name the field in the message.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class AboutSchoolActivity_ViewBinding implements Unbinder {

    public AboutSchoolActivity_ViewBinding(AboutSchoolActivity aboutSchoolActivity, View view) {
         aboutSchoolActivity.tvName = Utils.castView(Utils.findRequiredView(view, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", TextView.class);
         aboutSchoolActivity.tvEmail = Utils.castView(Utils.findRequiredView(view, R.id.tvEmail, "field 'tvEmail'"), R.id.tvEmail, "field 'tvEmail'", TextView.class);
         aboutSchoolActivity.tvPhone = Utils.castView(Utils.findRequiredView(view, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'", TextView.class);
         aboutSchoolActivity.tvDescription = Utils.castView(Utils.findRequiredView(view, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
         aboutSchoolActivity.tvAddress = Utils.castView(Utils.findRequiredView(view, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'", TextView.class);
         aboutSchoolActivity.tvlogo = Utils.castView(Utils.findRequiredView(view, R.id.tvlogo, "field 'tvlogo'"), R.id.tvlogo, "field 'tvlogo'", ImageView.class);
    }

    /**
     * Nothing is released, so the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
