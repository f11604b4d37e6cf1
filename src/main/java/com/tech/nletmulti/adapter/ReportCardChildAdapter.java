/*
 * Lists one exam's per-subject results, each row showing the subject, full, passing and obtained
 * marks. Only the row at position 0 shows its title layout, so the column headings appear once,
 * above the first subject. Rows are inflated from row_reportcard_child and bound through
 * ButterKnife.
 */
package com.tech.nletmulti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ReportCardModel;

import java.util.ArrayList;

public class ReportCardChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so changes to the caller's list need an adapter notification to show.
     */
    public ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> examResults;

    /**
     * The context argument is not stored.
     */
    public ReportCardChildAdapter(ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> examResults, Context context) {
        this.examResults = examResults;
    }

    @Override
    public int getItemCount() {
        return examResults.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        ReportCardModel.Data.ExamSchedule.ExamResult examResult = examResults.get(position);
        // Both branches are needed because holders are recycled. Without the else, a holder that
        // showed the header at position 0 would keep showing it when rebound to position 5.
        if (position == 0)
            mHolder.layoutTitle.setVisibility(View.VISIBLE);
        else
            mHolder.layoutTitle.setVisibility(View.GONE);

        // The subject column is filled from the result's exam name.
        mHolder.tvSubject.setText(examResult.getExam_name());
        mHolder.tvFullMarks.setText(examResult.getFull_marks());
        mHolder.tvObtainMarks.setText(examResult.getGet_marks());
        mHolder.tvPassingMarks.setText(examResult.getPassing_marks());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reportcard_child, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubject)
        public TextView tvSubject;
        @BindView(R.id.tvFullMarks)

        public TextView tvFullMarks;
        @BindView(R.id.tvPassingMarks)
        public TextView tvPassingMarks;
        @BindView(R.id.tvObtainMarks)
        public TextView tvObtainMarks;
        @BindView(R.id.layoutTitle)
        public LinearLayout layoutTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
