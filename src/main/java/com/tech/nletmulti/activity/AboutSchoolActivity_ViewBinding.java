package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import binding.ButterKnifeUtils;

public class AboutSchoolActivity_ViewBinding implements Unbinder {

    /**
     * Each field is looked up by id in the given view and cast to its type. A missing id or a
     * different view type fails here, at bind time, not at first use.
     */
    public AboutSchoolActivity_ViewBinding(AboutSchoolActivity aboutSchoolActivity, View view) {
         aboutSchoolActivity.tvName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", TextView.class);
         aboutSchoolActivity.tvEmail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvEmail, "field 'tvEmail'"), R.id.tvEmail, "field 'tvEmail'", TextView.class);
         aboutSchoolActivity.tvPhone = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'", TextView.class);
         aboutSchoolActivity.tvDescription = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
         aboutSchoolActivity.tvAddress = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'", TextView.class);
         aboutSchoolActivity.tvlogo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvlogo, "field 'tvlogo'"), R.id.tvlogo, "field 'tvlogo'", ImageView.class);
    }
}
