/*
 * Lists exams by name, one row each, and gives every row's container a click listener.
 * ExamScheduleClickListener is created with this adapter and the row position, and what a tap does
 * is up to that listener. The exams list is held as passed in.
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
import com.tech.nletmulti.model.ExamModel;

import java.util.ArrayList;

public class ExamScheduleAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ExamModel.Data.ExamSchedule> exams;

    public ExamScheduleAdapter(Context context, ArrayList<ExamModel.Data.ExamSchedule> exams) {
        this.context = context;
        this.exams = exams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_exam_schedule, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int listPosition) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ExamModel.Data.ExamSchedule examSchedule = exams.get(listPosition);
        myViewHolder.tvExam.setText(examSchedule.getName());
        // The listener captures listPosition as it is at this bind. Each new bind replaces it with
        // a fresh one.
        myViewHolder.linearExamSched.setOnClickListener(new ExamScheduleClickListener(this, listPosition));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExamName)
        public TextView tvExam;
        @BindView(R.id.linearExamSched)
        public LinearLayout linearExamSched;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
