/*
 * Shows a report card's exams in a RecyclerView, one row per exam schedule, with the exam name,
 * obtained over total marks, percentage and grade. Rows are inflated from row_report_card and
 * bound through ButterKnife. The result button of each row gets a RowClickListener that holds this
 * adapter and the row index.
 */
package com.tech.nletmulti.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ItemClickListener;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ReportCardModel;

import java.util.ArrayList;

import app.adapter.RowClickListener;

/**
 * Adapter for the list of exams on the report card, one row per entry in examSchedules; clicks are
 * reported through RowClickListener to the screen's ItemClickListener.
 */
public class ReportCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so the row count follows it. The caller must notify
     * the adapter after changing it.
     */
    public ArrayList<ReportCardModel.Data.ExamSchedule> examSchedules;
    public ItemClickListener clickListener;

    /**
     * The context argument is not stored.
     */
    public ReportCardAdapter(Context context, ArrayList<ReportCardModel.Data.ExamSchedule> examSchedules, ItemClickListener clickListener) {
        this.examSchedules = examSchedules;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return examSchedules.size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder mHolder = (ViewHolder) holder;
        ReportCardModel.Data.ExamSchedule examSchedule = examSchedules.get(position);

        mHolder.tvExam.setText(examSchedule.getExam_name());
        // For example, obtained 45 and total 50 show as "45/50".
        mHolder.tvGrandTotal.setText(examSchedule.getObtain_marks() + "/" + examSchedule.getTotal_marks());
        mHolder.tvPercantage.setText(examSchedule.getPercentage());
        mHolder.tvGrad.setText(examSchedule.getGrande());

        // A fresh listener is set on every bind, so a recycled row always reports the position it
        // was last bound to.
        mHolder.btnShowResult.setOnClickListener(new RowClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report_card, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExam)
        public TextView tvExam;
        @BindView(R.id.tvGrandTotal)
        public TextView tvGrandTotal;
        @BindView(R.id.tvPercantage)
        public TextView tvPercantage;
        @BindView(R.id.tvGrad)
        public TextView tvGrad;
        @BindView(R.id.btnShowResult)
        public TextView btnShowResult;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sets the @BindView fields, which onBindViewHolder reads.
            ButterKnife.bind(this, itemView);
        }
    }


}
