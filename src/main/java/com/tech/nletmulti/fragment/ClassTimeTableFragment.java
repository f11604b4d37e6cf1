/*
 * Displays one list of class periods in a vertical RecyclerView, keeping only periods that have a
 * subject name, or shows "Not Scheduled" when none remain. The periods and the context come from
 * the two-argument constructor. onCreateView filters them into filteredPeriods, and the adapter is
 * built from that filtered copy.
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
import com.tech.nletmulti.adapter.ClassTimeTableAdapter;
import com.tech.nletmulti.model.TimeTableModel;

import java.util.ArrayList;

public class ClassTimeTableFragment extends Fragment {
    public View rootView;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerView;
    @BindView(R.id.tvNodata)
    public TextView tvNoData;

    /**
     * Used for the layout manager and the background colour; only the two-argument constructor
     * sets it.
     */
    public Context context;
    /**
     * periods is the caller's list; filteredPeriods is rebuilt on every view creation.
     */
    public ArrayList<TimeTableModel.Data.PeriodDetail> periods, filteredPeriods;

    public ClassTimeTableFragment() {
    }

    public ClassTimeTableFragment(Context context, ArrayList<TimeTableModel.Data.PeriodDetail> periods) {
        this.periods = periods;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_time_table, container, false);
        ButterKnife.bind(this, rootView);
        filteredPeriods = new ArrayList<>();

        // With the no-argument constructor periods is null. The exception is caught, and the empty
        // filtered list leads to "Not Scheduled".
        try {
            for (int i = 0; i < periods.size(); i++) {
                // Skips periods whose subject is null or "-". For example, subjects [Maths, "-",
                // null] show only Maths.
                if (periods.get(i).getSubject_name() == null || periods.get(i).getSubject_name().equals("-")) {
                    // Do nothing
                } else {
                    filteredPeriods.add(periods.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (filteredPeriods.size() != 0) {
            // Set up RecyclerView
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setBackgroundColor(context.getResources().getColor(R.color.whiteColor));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            ClassTimeTableAdapter timeTableAdapter = new ClassTimeTableAdapter(filteredPeriods);
            recyclerView.setAdapter(timeTableAdapter);
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNoData.setText("Not Scheduled");
        }
        return rootView;
    }
}
