/*
 * Connects each view field of CalendarActivity to the view with the matching id under the given
 * root, cast to the field's type. Every lookup is required, so a layout that lacks one of these
 * ids, or has a view of another type there, fails at bind time rather than later.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Writes the twelve fields directly, so they must stay accessible from this class. The quoted
   * field text is the name shown in the error if a lookup fails.
   */
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.tvMonthName = Utils.castView(Utils.findRequiredView(source, R.id.tvMonthName, "field 'tvMonthName'"), R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    target.layoutMonth = Utils.castView(Utils.findRequiredView(source, R.id.layoutMonth, "field 'layoutMonth'"), R.id.layoutMonth, "field 'layoutMonth'", LinearLayout.class);
    target.spinner_month = Utils.castView(Utils.findRequiredView(source, R.id.spinner_month, "field 'spinner_month'"), R.id.spinner_month, "field 'spinner_month'", Spinner.class);
    target.tvTotalPresent = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalPresent, "field 'tvTotalPresent'"), R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'"), R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLate = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalLate, "field 'tvTotalLate'"), R.id.tvTotalLate, "field 'tvTotalLate'", TextView.class);
    target.tvTotalHoliday = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalHoliday, "field 'tvTotalHoliday'"), R.id.tvTotalHoliday, "field 'tvTotalHoliday'", TextView.class);
    target.tvHalfday = Utils.castView(Utils.findRequiredView(source, R.id.tvHalfday, "field 'tvHalfday'"), R.id.tvHalfday, "field 'tvHalfday'", TextView.class);
    // The lookups are independent, so their order does not matter. A new @BindView field in the
    // activity stays null unless a matching line is added here.
    target.spinner_year = Utils.castView(Utils.findRequiredView(source, R.id.spinner_year, "field 'spinner_year'"), R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.btnCheck = Utils.castView(Utils.findRequiredView(source, R.id.btnCheck, "field 'btnCheck'"), R.id.btnCheck, "field 'btnCheck'", Button.class);
  }

  /**
   * Views assigned by the constructor stay in the activity's fields after this call.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
