/*
 * Shows the periods of an online class, one row each with the subject, time, teacher and a link
 * view. Binding takes the period at the row's position, fills the texts, decides whether the link
 * stays visible, and gives the link a click listener built from this adapter and that period. The
 * periods list is held as passed in.
 */
package com.tech.nletmulti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.OnlineClassTimeTableModel;

import java.util.ArrayList;

import app.adapter.ActionClickListener;

public class OnlineClassTimeTableAdapter extends RecyclerView.Adapter {

    public final ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> periods;
    public final Context context;
    public final String classTitle;

    public OnlineClassTimeTableAdapter(Context context, ArrayList<OnlineClassTimeTableModel.Data.PeriodDetail> periods,
                                       String classTitle) {
        this.periods = periods;
        this.context = context;
        this.classTitle = classTitle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_online_time_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OnlineClassTimeTableModel.Data.PeriodDetail periodDetail = periods.get(position);
        // Every occurrence of "Theory" is removed, so "Physics Theory" shows as "Physics " with
        // the space kept.
        viewHolder.txtSubjectName.setText(periodDetail.getSubject_name().replace("Theory", ""));
        viewHolder.txtTime.setText(periodDetail.getPeriod());
        viewHolder.txtTeacherName.setText(periodDetail.getTeacher_name());
        // The link is hidden only when it is present and has no "http". A null link leaves the
        // view as it is.
        if (periodDetail.getLink() != null && !periodDetail.getLink().trim().contains("http")) {
            viewHolder.txtLink.setVisibility(View.GONE);
        }
        // The listener is attached even when the link view is hidden. It receives this adapter and
        // the period bound here.
        viewHolder.txtLink.setOnClickListener(new ActionClickListener(this, periodDetail));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a recycled holder only returns to the row it was built
        // for, and a hidden link stays with that row.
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
        @BindView(R.id.txtLink)
        public TextView txtLink;
        @BindView(R.id.txtTeacherName)
        public TextView txtTeacherName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
