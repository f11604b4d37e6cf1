/*
 * Assigns each AttendanceFragment view field from the view with the matching id inside the given
 * root. Every lookup goes through findRequiredView, which throws when the id is absent, and
 * castView, which throws when the view is not of the field's type. A layout missing any of these
 * thirteen views therefore fails while binding, not at first use. The string arguments name the
 * field in those error messages, and unbind does nothing, so the fields keep their references.
 */
package com.tech.nletmulti.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class AttendanceFragment_ViewBinding implements Unbinder {

    public AttendanceFragment_ViewBinding(AttendanceFragment attendanceFragment, View view) {
        attendanceFragment.recyclerviewCommon = Utils.castView(Utils.findRequiredView(view, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        attendanceFragment.tvNodata = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
        attendanceFragment.layoutMonth = Utils.castView(Utils.findRequiredView(view, R.id.layoutMonth, "field 'layoutMonth'"), R.id.layoutMonth, "field 'layoutMonth'", LinearLayout.class);
        attendanceFragment.spinner_month = Utils.castView(Utils.findRequiredView(view, R.id.spinner_month, "field 'spinner_month'"), R.id.spinner_month, "field 'spinner_month'", Spinner.class);
        attendanceFragment.tvTotalPresent = Utils.castView(Utils.findRequiredView(view, R.id.tvTotalPresent, "field 'tvTotalPresent'"), R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
        attendanceFragment.tvTotalAbsent = Utils.castView(Utils.findRequiredView(view, R.id.tvTotalAbsent, "field 'tvTotalAbsent'"), R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
        attendanceFragment.tvTotalLate = Utils.castView(Utils.findRequiredView(view, R.id.tvTotalLate, "field 'tvTotalLate'"), R.id.tvTotalLate, "field 'tvTotalLate'", TextView.class);
        attendanceFragment.tvTotalHoliday = Utils.castView(Utils.findRequiredView(view, R.id.tvTotalHoliday, "field 'tvTotalHoliday'"), R.id.tvTotalHoliday, "field 'tvTotalHoliday'", TextView.class);
        attendanceFragment.tvHalfday = Utils.castView(Utils.findRequiredView(view, R.id.tvHalfday, "field 'tvHalfday'"), R.id.tvHalfday, "field 'tvHalfday'", TextView.class);
        attendanceFragment.spinner_year = Utils.castView(Utils.findRequiredView(view, R.id.spinner_year, "field 'spinner_year'"), R.id.spinner_year, "field 'spinner_year'", Spinner.class);
        attendanceFragment.btnCheck = Utils.castView(Utils.findRequiredView(view, R.id.btnCheck, "field 'btnCheck'"), R.id.btnCheck, "field 'btnCheck'", TextView.class);
        attendanceFragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        attendanceFragment.scrollView = Utils.castView(Utils.findRequiredView(view, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
