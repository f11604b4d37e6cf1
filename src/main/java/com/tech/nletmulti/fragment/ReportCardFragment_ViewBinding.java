/*
 * Binds the exam screen's five views from the given root view into the report card fragment. Four
 * of them go through castView, which throws if the view has another type, and unbind() is empty.
 */
package com.tech.nletmulti.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ReportCardFragment_ViewBinding implements Unbinder {
  public ReportCardFragment_ViewBinding(ReportCardFragment target, View source) {
    target.linearRecycler = Utils.castView(Utils.findRequiredView(source, R.id.linearRecycler, "field 'linearRecycler'"), R.id.linearRecycler, "field 'linearRecycler'", LinearLayout.class);
    target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    // The bottom sheet field is a plain View, so only the presence of the id is checked and any
    // view type passes; the fragment then calls BottomSheetBehavior.from on it.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progress'"), R.id.progressBar, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
