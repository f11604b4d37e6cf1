/*
 * Shows one row per exam schedule entry with the exam name, date, time range, room number, full
 * marks and passing marks. onCreateViewHolder inflates the row and the holder finds its six views
 * once. onBindViewHolder fills them from the entry at the bound position. Only the room number
 * gets the "   --   " placeholder when it is null or empty; every other value is shown as
 * returned. No clicks are handled.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ExamScheduleModel;

import java.util.ArrayList;

import android.view.LayoutInflater;

public class ExamScheduleDetailAdapter extends RecyclerView.Adapter {

    public ArrayList<ExamScheduleModel.Data> items;

    /**
     * The context parameter is neither stored nor used.
     */
    public ExamScheduleDetailAdapter(Context context, ArrayList<ExamScheduleModel.Data> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_exam_sched_detail, parent, false);
        return new ExamScheduleViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExamScheduleViewHolder viewHolder = (ExamScheduleViewHolder) holder;
        ExamScheduleModel.Data item = items.get(position);

        viewHolder.examNameView.setText(item.getName());
        viewHolder.passMarksView.setText(item.getPassing_marks());
        // The range is start, then " To ", then end. For example, "10:00" and "12:00" become
        // "10:00 To 12:00", and a null part appears as "null".
        viewHolder.examTimeView.setText(item.getStart_to() + " To " + item.getEnd_from());

        // A null or "" room shows the dash placeholder instead of blank text.
        if (item.getRoom_no() == null || item.getRoom_no().isEmpty()) {
            viewHolder.roomNoView.setText("   --   ");
        } else {
            viewHolder.roomNoView.setText(item.getRoom_no());
        }

        viewHolder.fullMarksView.setText(item.getFull_marks());
        viewHolder.examDateView.setText(item.getDate_of_exam());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ExamScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView examNameView;
        public TextView examDateView;
        public TextView examTimeView;
        public TextView roomNoView;
        public TextView fullMarksView;
        public TextView passMarksView;

        public ExamScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            examNameView = itemView.findViewById(R.id.tvExamName);
            examDateView = itemView.findViewById(R.id.tvExamDate);
            examTimeView = itemView.findViewById(R.id.tvExamTime);
            roomNoView = itemView.findViewById(R.id.tvRoomNo);
            fullMarksView = itemView.findViewById(R.id.tvFullMarks);
            passMarksView = itemView.findViewById(R.id.tvExamPassMarks);
        }
    }
}
