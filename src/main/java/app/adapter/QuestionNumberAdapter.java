/*
 * Shows a circle numbered from 1 for each exam question and turns it green with white text when
 * the question's position appears in the exam activity's selectedIds. Each card's tap goes to a
 * RowClickListener built with this adapter and the position. The navigator passed in must be an
 * OnlineExamQuestionActivity, since binding casts it to read selectedIds.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.OnlineExamQuestionActivity;
import com.tech.nletmulti.model.OnlineExamQuestionModel;

import app.listener.ItemClickListener;
import listener.QuestionNavigator;

import java.util.ArrayList;

public class QuestionNumberAdapter extends RecyclerView.Adapter<QuestionNumberAdapter.QuestionNumberViewHolder> {
    public ArrayList<OnlineExamQuestionModel.ExamData> questions;
    public ItemClickListener examListener;
    public QuestionNavigator navigator;

    @NonNull
    @Override
    public QuestionNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionNumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_online_exam_q_number, parent, false));
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull QuestionNumberViewHolder holder, int position) {
        // Positions are zero-based, so position 0 is shown as 1.
        holder.numberText.setText(String.valueOf(position + 1));

        holder.card.setOnClickListener(new RowClickListener(this, position));

        // Highlights the numbers of questions that are already answered
        OnlineExamQuestionActivity activity = (OnlineExamQuestionActivity) navigator;
        // selectedIds is scanned linearly on every bind.
        for (int i = 0; i < activity.selectedIds.size(); i++) {
            // intValue compares the stored id as a number rather than as a boxed Integer
            // reference.
            if (position == activity.selectedIds.get(i).intValue()) {
                holder.card.setBackground(activity.getDrawable(R.drawable.circle_green));
                holder.numberText.setTextColor(ContextCompat.getColor(activity, R.color.whiteColor));
            }
        }

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public QuestionNumberAdapter(Context context, ArrayList<OnlineExamQuestionModel.ExamData> questions, ItemClickListener examListener, QuestionNavigator navigator) {
        this.questions = questions;
        this.examListener = examListener;
        this.navigator = navigator;
    }

    /**
     * Ids equal positions, so they only stay stable while the order of the questions stays the
     * same.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving every position its own view type stops RecyclerView from reusing one number's holder
     * for another, so the green set in onBindViewHolder, which is never reset, stays with the
     * question it belongs to.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class QuestionNumberViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public CardView card;

        public QuestionNumberViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.txtQuestionNumber);
            card = itemView.findViewById(R.id.cardQuestionNumber);
        }
    }
}
