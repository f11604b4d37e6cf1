/*
 * Fills ClassTimeTableActivity's tab strip, pager and no-data text by finding each id in the
 * source view and checking its class.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ClassTimeTableActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or a view of the wrong type fails here, naming the field, rather than at first
   * use.
   */
  public ClassTimeTableActivity_ViewBinding(ClassTimeTableActivity target, View source) {
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txtNoData = Utils.castView(Utils.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'"), R.id.txtNoData, "field 'txtNoData'", TextView.class);
  }

  /**
   * Leaves the bound fields set.
   */
  @Override
  public void unbind() {
  }
}
