/*
 * Shows a list of class periods in a RecyclerView, or a "No Class Schedule" message when none
 * remain. The periods, the context and a title come in through the three-argument constructor.
 * onCreateView inflates the layout and binds the views, drops periods whose subject is missing,
 * then hands the rest and the title to OnlineClassTimeTableAdapter.
 */
package com.tech.nletmulti.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.adapter.OnlineClassTimeTableAdapter;
import com.tech.nletmulti.model.OnlineClassTimeTableModel;

import java.util.ArrayList;

public class OnlineTimeTableFragment extends Fragment {
  @BindView(R.id.recyclerviewCommon)
  public RecyclerView recyclerView;
  @BindView(R.id.tvNodata)
  public TextView tvNoData;
  public ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> periods;
  public ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> filteredPeriods;
  public Context context;
  public String title;

  public OnlineTimeTableFragment() {
  }

  /**
   * Stores the caller's list itself, not a copy; the no-argument constructor leaves periods,
   * context and title null.
   */
  public OnlineTimeTableFragment(Context mContext, String mTitle, ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> periodDetails) {
    periods = periodDetails;
    context = mContext;
    title = mTitle;
  }

  public View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_online_time_table, container, false);
    ButterKnife.bind(this, rootView);

    filteredPeriods = new ArrayList<>();

    // Skip periods without a subject
    try {
      // If periods is null, the size() call throws, the catch logs it, and filteredPeriods stays
      // empty, so the no-data message is shown.
      for (int i = 0; i < periods.size(); i++) {
        // A period is kept only when its subject name is non-null and not exactly "-"; for
        // example, subjects [Math, -, null] leave one row.
        if (periods.get(i).getSubject_name() != null && !periods.get(i).getSubject_name().equals("-")) {
          filteredPeriods.add(periods.get(i));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (filteredPeriods.size() == 0) {
      tvNoData.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
      tvNoData.setText("No Class Schedule");
    } else {
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setBackgroundColor(context.getResources().getColor(R.color.whiteColor));
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      // The adapter gets the filtered list, so row positions count only periods that have a
      // subject.
      OnlineClassTimeTableAdapter adapter=new OnlineClassTimeTableAdapter(context, filteredPeriods,title);
      recyclerView.setAdapter(adapter);
      tvNoData.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
    return rootView;


  }
}
