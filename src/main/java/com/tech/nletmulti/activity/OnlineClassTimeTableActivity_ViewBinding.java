/*
 * Assigns the three view fields of OnlineClassTimeTableActivity; ButterKnife.bind finds this class
 * by the _ViewBinding suffix on the target's class name. Each view is looked up by id in the given
 * root and cast, and a missing view or a view of the wrong type throws an exception naming the
 * field. unbind leaves the fields set.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class OnlineClassTimeTableActivity_ViewBinding implements Unbinder {
  public OnlineClassTimeTableActivity_ViewBinding(OnlineClassTimeTableActivity target, View source) {
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txtNoData = Utils.castView(Utils.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'"), R.id.txtNoData, "field 'txtNoData'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
