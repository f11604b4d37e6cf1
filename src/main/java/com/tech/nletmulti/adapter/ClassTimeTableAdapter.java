/*
 * Shows one period per row of a RecyclerView, with the subject, time and teacher taken from the
 * periods list at the row's position. onCreateViewHolder inflates the row and binds its views
 * through ButterKnife, and onBindViewHolder then fills them for the period at that position. The
 * list is held as passed in, so a change to it only shows after the adapter is notified.
 */
package com.tech.nletmulti.adapter;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.TimeTableModel;

import java.util.ArrayList;

public class ClassTimeTableAdapter extends RecyclerView.Adapter {

    public final ArrayList<TimeTableModel.Data.PeriodDetail> periods;

    public ClassTimeTableAdapter(ArrayList<TimeTableModel.Data.PeriodDetail> periods) {
        this.periods = periods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_class_time_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TimeTableModel.Data.PeriodDetail periodDetail = periods.get(position);
        // The span runs from 0 to the full length with no flags, so the whole subject name is
        // underlined.
        SpannableString underlineSubject = new SpannableString(periodDetail.getSubject_name());
        underlineSubject.setSpan(new UnderlineSpan(), 0, underlineSubject.length(), 0);
        viewHolder.txtSubjectName.setText(underlineSubject);
        // Each hyphen in the period string becomes a line break, so "09:00-09:40" is shown on two
        // lines as "09:00" over "09:40".
        viewHolder.txtTime.setText(periodDetail.getPeriod().replace("-",
                "\n"));
        viewHolder.txtTeacherName.setText(periodDetail.getTeacher_name());
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the pool only hands a recycled holder back to
        // the same position it was built for.
        return position;
    }

    @Override
    public int getItemCount() {
        return periods.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubjectName)
        public TextView txtSubjectName;
        @BindView(R.id.txtTime)
        public TextView txtTime;
        @BindView(R.id.txtTeacherName)
        public TextView txtTeacherName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
