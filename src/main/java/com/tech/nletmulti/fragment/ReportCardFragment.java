/*
 * Lists a child's exams and shows the results of a tapped exam in a dialog. onCreateView sets up
 * the API client and a bottom sheet with no peek height. If a network is available it requests the
 * exam list and passes the response to ExamScheduleCallback along with this fragment. Row taps
 * come back through onItemClick, which reads examSchedules by position.
 */
package com.tech.nletmulti.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ReportCardModel;

import app.api.SchoolApiService;

import java.util.ArrayList;

import ui.BottomSheetStateListener;
import ui.ExamResultDialogFragment;
import ui.ExamScheduleCallback;

import app.listener.ItemClickListener;
import retrofit2.Call;

import core.NetworkUtils;
import app.core.PrefsManager;
import api.ServiceLocator;
import config.ApiConfig;

public class ReportCardFragment extends Fragment implements ItemClickListener {
    @BindView(R.id.linearRecycler)
    public LinearLayout linearRecycler;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.bottom_sheet)
    public View bottomSheet;
    @BindView(R.id.progressBar)
    public ProgressBar progress;
    public ArrayList<ReportCardModel.Data.ExamSchedule> examSchedules;
    public SchoolApiService apiService;
    public PrefsManager session;
    public View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_exam, container, false);
    ButterKnife.bind(this, rootView);
    session = new PrefsManager(getContext());
    // Copies the stored base URL into the shared static ApiConfig.baseUrl before the client is
    // requested, so any code that reads that field from here on sees this value.
    ApiConfig.baseUrl = session.getBaseUrl();
    apiService = ServiceLocator.getClient(getContext()).create(SchoolApiService.class);
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    // The sheet is set to collapsed and then to dragging; with a peek height of 0, a collapsed
    // sheet takes no visible height. State changes go to BottomSheetStateListener.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_DRAGGING);
    bottomSheetBehavior.setPeekHeight(0);
    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateListener(ReportCardFragment.this));
    if (NetworkUtils.isNetworkAvailable(getContext())) {
      Call<ReportCardModel> call = apiService.getStudentExamsList(session.getChildId());
      // The progress bar is shown only on this path; with no network it stays as laid out, and the
      // no-data text reports the missing connection.
      progress.setVisibility(View.VISIBLE);
      call.enqueue(new ExamScheduleCallback(this));
    } else {
      tvNodata.setText("No Internet Connection");
    }
    return rootView;
  }

    @Override
    public void onItemClick(int position) {
        // examSchedules is never assigned in this class, so it must hold the list the rows were
        // built from before a tap arrives.
        ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> examResults = examSchedules.get(position).getExam_result();
        // An exam with an empty result list shows a "No Result" toast instead of an empty dialog.
        if (examResults.size() != 0) {
            ExamResultDialogFragment examResultDialogFragment = new ExamResultDialogFragment();
            examResultDialogFragment.examResults = examResults;
            FragmentManager fragmentManager = getFragmentManager();
            // getFragmentManager() returns null once the fragment is detached, and the dialog is
            // then skipped without any message.
            if (fragmentManager != null)
                examResultDialogFragment.show(fragmentManager, examResultDialogFragment.getTag());
        } else Toast.makeText(getContext(), "No Result", Toast.LENGTH_SHORT).show();
    }

    /**
     * Report card rows have no second button, so nothing happens here.
     */
    @Override
    public void onDownloadClick(int position) {

    }
}
