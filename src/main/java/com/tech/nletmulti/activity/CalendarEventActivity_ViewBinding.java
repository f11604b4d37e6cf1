/*
 * Binds the progress bar, event list and no-data text of CalendarEventActivity by id, each
 * required and cast to its field type. The calendar view is not bound here; onCreate looks it up.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class CalendarEventActivity_ViewBinding implements Unbinder {
  /**
   * Writes the three fields directly. A missing id fails binding with the quoted field name.
   */
  public CalendarEventActivity_ViewBinding(CalendarEventActivity target, View source) {
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerCalendar = Utils.castView(Utils.findRequiredView(source, R.id.recycler_calendar, "field 'recyclerCalendar'"), R.id.recycler_calendar, "field 'recyclerCalendar'", RecyclerView.class);
    target.txtNoData = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_data, "field 'txtNoData'"), R.id.txt_no_data, "field 'txtNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
