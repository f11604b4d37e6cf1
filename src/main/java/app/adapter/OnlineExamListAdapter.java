/*
 * Fills one row per online exam with its name, expiry, attempt figures, question count, duration
 * and passing percentage, each prefixed by a label string from the stored context. Remaining
 * attempts are total attempts minus the attempt counter and turn red at zero or below. The action
 * text reads View Result when publish_result is "1" and Start Exam otherwise, and each bind
 * attaches a fresh RowClickListener for that position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.OnlineExamListModel;

import app.listener.ItemClickListener;

import java.util.ArrayList;

/**
 * Binds online exam rows. Taps on the start button go to RowClickListener along with this
 * adapter and the row's position.
 */
public class OnlineExamListAdapter extends RecyclerView.Adapter<OnlineExamListAdapter.ExamListViewHolder> {
    public Context context;
    public ItemClickListener listener;
    public ArrayList<OnlineExamListModel.ExamList> exams;

    @NonNull
    @Override
    public ExamListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_online_exam_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ExamListViewHolder holder, int position) {
        OnlineExamListModel.ExamList item = exams.get(position);
        holder.examName.setText(item.getExam());
        holder.expireDate.setText(context.getString(R.string.expires_on) + item.getExam_to());

        String rem = "0";
        // Resets to the layout's own colors first, because holders are reused and a row bound in
        // red earlier would otherwise stay red.
        holder.remainingAttempt.setTextColor(holder.plainColors);
        try {
            // Counts are computed only when both strings are present: attempt "3" and counter "1"
            // give rem " 2", while missing values leave rem as "0", which is then shown in red.
            if (item.getCounter() != null && !item.getCounter().isEmpty() && item.getAttempt() != null && !item.getAttempt().isEmpty()) {
                int remaining = Integer.parseInt(item.getAttempt()) - Integer.parseInt(item.getCounter());
                rem = " " + remaining;
            }
            // trim removes the leading space that separates the number from the label, which
            // parseInt would reject.
            int remainingCount = Integer.parseInt(rem.trim());
            if (remainingCount <= 0) {
                holder.remainingAttempt.setTextColor(context.getResources().getColor(R.color.redColor));
            }
        } catch (Exception e) {
        }
        holder.remainingAttempt.setText(context.getString(R.string.remaining_attempt) + rem);
        holder.totalQuestions.setText(context.getString(R.string.total_question) + item.getTotal_questions());

        holder.duration.setText(context.getString(R.string.duration) + item.getDuration());
        holder.totalAttempts.setText(context.getString(R.string.total_attempts) + item.getAttempt());
        holder.passingPercentage.setText(context.getString(R.string.passing_percentage) + item.getPassing_percentage());

        if (item.getPublish_result().equals("1")) {
            holder.startExam.setText("View Result");
        } else {
            holder.startExam.setText("Start Exam");
        }

        holder.startExam.setOnClickListener(new RowClickListener(this,position));

    }

    /**
     * Stores the context used for strings and colors, the click listener, and the exam list by
     * reference.
     */
    public OnlineExamListAdapter(Context context, ItemClickListener listener, ArrayList<OnlineExamListModel.ExamList> exams) {
        this.context = context;
        this.listener = listener;
        this.exams = exams;
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public class ExamListViewHolder extends RecyclerView.ViewHolder {
        public TextView examName, expireDate, remainingAttempt, totalQuestions, duration, totalAttempts, passingPercentage, startExam;
        /**
         * Text colors captured from the layout when the row is created, used to undo the red on
         * rebinding.
         */
        public ColorStateList plainColors;

        public ExamListViewHolder(@NonNull View itemView) {
            super(itemView);
            examName = itemView.findViewById(R.id.txtExamName);
            expireDate = itemView.findViewById(R.id.txtExpireDate);
            remainingAttempt = itemView.findViewById(R.id.txtRemainingAttempt);
            totalQuestions = itemView.findViewById(R.id.txtTotalQuestion);
            duration = itemView.findViewById(R.id.txtExamDuration);
            totalAttempts = itemView.findViewById(R.id.txtTotalAttempt);
            passingPercentage = itemView.findViewById(R.id.txtPassingPercentage);
            startExam = itemView.findViewById(R.id.txtStartExam);
            plainColors = remainingAttempt.getTextColors();
        }
    }
}
