/*
 * Handles the report card reply for ReportCardFragment. It always hides the progress view, then
 * does one of three things: builds the exam list with a ReportCardAdapter bound to the fragment,
 * shows the empty label, or toasts. The fragment's examSchedules field is replaced on each "1"
 * reply, so the fragment and the adapter work on the same list.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.nletmulti.adapter.ReportCardAdapter;
import com.tech.nletmulti.fragment.ReportCardFragment;
import com.tech.nletmulti.model.ReportCardModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ReportCardFragment's list with the student's exams, or shows "No Exam Found" when there
 * are none. A reply other than "1" shows the server's message.
 */
public class ExamScheduleCallback implements Callback<ReportCardModel> {
    public final ReportCardFragment fragment;

    public ExamScheduleCallback(ReportCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ReportCardModel> call, Response<ReportCardModel> response) {
        fragment.progress.setVisibility(View.GONE);
        // An HTTP error leaves the list and the empty label as they were, with only the progress
        // view hidden.
        if (!response.isSuccessful()) {
            return;
        }
        ReportCardModel model = response.body();
        // Only "1" in any letter case counts as success. Any other value, such as "0", goes to the
        // toast branch.
        if (model.getResponse().equalsIgnoreCase("1")) {
            // Starts from an empty list so that a missing data or schedule object leads to the "No
            // Exam Found" branch, just as an empty schedule does.
            fragment.examSchedules = new ArrayList<>();
            if (model.getData() != null && model.getData().getExamSchedule() != null) {
                fragment.examSchedules = model.getData().getExamSchedule();
            }
            if (fragment.examSchedules.size() != 0) {
                // Layout manager, animator and adapter are set again on every reply, so a repeated
                // request replaces the adapter with one over the new list.
                fragment.recyclerviewCommon.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
                fragment.recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                fragment.recyclerviewCommon.setAdapter(new ReportCardAdapter(fragment.requireContext(), fragment.examSchedules, fragment));
                fragment.tvNodata.setVisibility(View.GONE);
                fragment.recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                fragment.tvNodata.setVisibility(View.VISIBLE);
                fragment.tvNodata.setText("No Exam Found");
                fragment.recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            // Only the server's msg is shown. The list and the empty label keep their earlier
            // state.
            Toast.makeText(fragment.requireContext(), model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ReportCardModel> call, Throwable t) {
        // On a network failure only the progress view is hidden, and no message is shown.
        fragment.progress.setVisibility(View.GONE);
    }
}
