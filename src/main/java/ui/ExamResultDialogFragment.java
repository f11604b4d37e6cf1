/*
 * Builds its content in code as a single vertical RecyclerView of one exam's subject results, fed
 * from the examResults field. That field is set directly rather than through arguments, so it is
 * null after the system recreates the dialog. In that case onCreateView leaves the list without an
 * adapter and onStart dismisses the dialog.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.nletmulti.adapter.ReportCardChildAdapter;
import com.tech.nletmulti.model.ReportCardModel;

import java.util.ArrayList;

/**
 * Dialog with the subject results of one exam. The caller sets examResults before show(); a
 * dialog recreated without them closes itself.
 */
public class ExamResultDialogFragment extends DialogFragment {

    public ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> examResults;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp in pixels. At density 3.0 this gives 48 px on each side, and the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Without results no adapter is set, and the empty list lasts only until onStart dismisses
        // the dialog.
        if (examResults != null) {
            recyclerView.setAdapter(new ReportCardChildAdapter(examResults, requireContext()));
        }
        return recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (examResults == null) {
            // Allowing state loss lets the dismiss go through even after the fragment state has
            // been saved. Returning skips the sizing below.
            dismissAllowingStateLoss();
            return;
        }
        // Both dialog and window are checked before use. Widening the window to full width
        // replaces the default dialog width.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
