/*
 * Binds each online-exam question to its own row. The question and up to five options, A to E, are
 * shown either in a MathView or as text built from HTML. The arrows report moves to the listener.
 * Picking an option stores the letter in the question model and reports it with the question's
 * section type. The adapter also works on the hosting activity's question list, save button and
 * question-number list, so the ExamActivityListener passed in must be an
 * OnlineExamQuestionActivity. Option taps go through the holder's setOptionsChecked, and its
 * setChecked calls fire the checked-change listeners attached at the end of binding.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.OnlineExamQuestionActivity;
import com.tech.nletmulti.model.OnlineExamQuestionModel;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;

import listener.ExamActivityListener;
import listener.QuestionActionListener;

public class ExamQuestionAdapter extends RecyclerView.Adapter<ExamQuestionAdapter.QuestionViewHolder> {

    /**
     * Kept under its interface type, but cast to OnlineExamQuestionActivity on every bind.
     */
    public final ExamActivityListener activity;
    /**
     * Receives navigation moves and answer choices, each tagged with the adapter position of the
     * row that raised it.
     */
    public final QuestionActionListener listener;
    /**
     * The caller's own list object is stored. Selections are written into its elements, so the
     * caller sees them through its own reference.
     */
    public final ArrayList<OnlineExamQuestionModel.ExamData> questions;
    
    public ExamQuestionAdapter(Context context, ArrayList<OnlineExamQuestionModel.ExamData> questions, QuestionActionListener listener, ExamActivityListener activity) {
        this.questions = questions;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * The position doubles as the id, so an item's id shifts whenever items before it are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        // Return a unique ID for each item
        return position; // Or use a unique identifier from the data model
    }

    /**
     * Each position gets its own view type, and RecyclerView pools holders by view type. A holder
     * built for position 3 is therefore only ever rebound to position 3, and visibility set to
     * GONE for one question never carries over to another. The cost is one inflation per position.
     */
    @Override
    public int getItemViewType(int position) {
        // Return a unique view type if needed
        return position; // Or use a fixed type like 0 if not differentiating
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_online_exam_view, parent, false);
        return new QuestionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // getItemCount reads this same list, so position is always a valid index here.
        OnlineExamQuestionModel.ExamData question = questions.get(position);

        // Initialize Views
        if (question.getMin_marks()!=null){
            // For example, min marks "2" gives "M.M: 2". When the value is null, the label keeps
            // whatever text the layout gives it.
            holder.minMarks.setText("M.M: " + question.getMin_marks());
        }

        // Hide navigation buttons at the last and first positions
        if (position == questions.size() - 1) {
            // With a single question, position 0 is both first and last, so both arrows are
            // hidden.
            holder.nextButton.setVisibility(View.GONE);
        }
        
        if (position == 0) {
            holder.prevButton.setVisibility(View.GONE);
        }

        // The listener must be an OnlineExamQuestionActivity, or this cast throws
        // ClassCastException. The last-row test below uses the activity's questions, not this
        // adapter's list.
        OnlineExamQuestionActivity onlineExamQuestionActivity = (OnlineExamQuestionActivity) activity;
        if (position == onlineExamQuestionActivity.questions.size() - 1) {
            // This adapter only ever makes the save button visible, never hides it, so once the
            // last question is bound the button stays shown.
            onlineExamQuestionActivity.btnSaveNExit.setVisibility(View.VISIBLE);
        }

        // Keeps the question-number strip scrolled in step with each question as it is bound.
        onlineExamQuestionActivity.recyclerQuestionNumber.smoothScrollToPosition(position);

        // Navigation Button Listeners
        holder.nextButton.setOnClickListener(v -> listener.onNavigateQuestion(position, "next"));
        // Each position has its own view type, so this holder never serves another index. The
        // captured position stays right as long as items are not inserted or removed.
        holder.prevButton.setOnClickListener(v -> listener.onNavigateQuestion(position, "previous"));

        // Handle click listeners for linear layouts
        holder.optALayout.setOnClickListener(v -> holder.setOptionsChecked(true, false, false, false, false));
        // A tap on a whole option row or on its radio button goes to setOptionsChecked. It checks
        // one radio and unchecks the other four, so the five act as one exclusive group in code.
        holder.optBLayout.setOnClickListener(v -> holder.setOptionsChecked(false, true, false, false, false));
        holder.optCLayout.setOnClickListener(v -> holder.setOptionsChecked(false, false, true, false, false));
        holder.optDLayout.setOnClickListener(v -> holder.setOptionsChecked(false, false, false, true, false));
        holder.optELayout.setOnClickListener(v -> holder.setOptionsChecked(false, false, false, false, true));

        // A radio has already checked itself before its click listener runs. Only the other four
        // are changed here, and the checked-change listener for this radio has already fired.
        holder.radioA.setOnClickListener(v -> holder.setOptionsChecked(true, false, false, false, false));
        holder.radioB.setOnClickListener(v -> holder.setOptionsChecked(false, true, false, false, false));
        holder.radioC.setOnClickListener(v -> holder.setOptionsChecked(false, false, true, false, false));
        holder.radioD.setOnClickListener(v -> holder.setOptionsChecked(false, false, false, true, false));
        holder.radioE.setOnClickListener(v -> holder.setOptionsChecked(false, false, false, false, true));

        // Determine if the content is math-related (LaTeX or script-based)
        try {
            // isMathContent throws on a null question. The catch below then skips all option setup
            // for this row.
            if (isMathContent(question.getQuestion())) {
                // Numbering is one-based: position 0 shows "Q1. " before the content.
                holder.mathQuestion.setText("Q" + (position + 1) + ". " + question.getQuestion());
                holder.mathQuestion.setVisibility(View.VISIBLE);
                holder.questionText.setVisibility(View.GONE);
            } else {
                // String concatenation calls toString on the Spanned, so HTML tags are removed and
                // the text is shown without spans.
                holder.questionText.setText("Q" + (position + 1) + ". " + Html.fromHtml(question.getQuestion()));
            }

            // Set for options
            if (hasText(question.getOpt_a())) {
                // Same split as the question: text with a math marker goes to the option's
                // MathView, and the plain TextView is hidden.
                if (isMathContent(question.getOpt_a())) {
                    holder.mathOptA.setText(question.getOpt_a());
                    holder.mathOptA.setVisibility(View.VISIBLE);
                    holder.optATextView.setVisibility(View.GONE);
                } else {
                    holder.optATextView.setText(Html.fromHtml(question.getOpt_a()));
                }
            } else {
                // A null or empty option hides its whole row, radio button included, so it cannot
                // be chosen.
                holder.optALayout.setVisibility(View.GONE);
            }

            if (hasText(question.getOpt_b())) {
                if (isMathContent(question.getOpt_b())) {
                    holder.mathOptB.setText(question.getOpt_b());
                    holder.mathOptB.setVisibility(View.VISIBLE);
                    holder.optBTextView.setVisibility(View.GONE);
                } else {
                    holder.optBTextView.setText(Html.fromHtml(question.getOpt_b()));
                }
            } else {
                holder.optBLayout.setVisibility(View.GONE);
            }

            if (hasText(question.getOpt_c())) {
                if (isMathContent(question.getOpt_c())) {
                    holder.mathOptC.setText(question.getOpt_c());
                    holder.mathOptC.setVisibility(View.VISIBLE);
                    holder.optCTextView.setVisibility(View.GONE);
                } else {
                    holder.optCTextView.setText(Html.fromHtml(question.getOpt_c()));
                }
            } else {
                holder.optCLayout.setVisibility(View.GONE);
            }

            if (hasText(question.getOpt_d())) {
                if (isMathContent(question.getOpt_d())) {
                    holder.mathOptD.setText(question.getOpt_d());
                    holder.mathOptD.setVisibility(View.VISIBLE);
                    holder.optDTextView.setVisibility(View.GONE);
                } else {
                    holder.optDTextView.setText(Html.fromHtml(question.getOpt_d()));
                }
            } else {
                holder.optDLayout.setVisibility(View.GONE);
            }

            // Option E follows the same rules as A to D.
            if (hasText(question.getOpt_e())) {
                if (isMathContent(question.getOpt_e())) {
                    holder.mathOptE.setText(question.getOpt_e());
                    holder.mathOptE.setVisibility(View.VISIBLE);
                    holder.optETextView.setVisibility(View.GONE);
                } else {
                    holder.optETextView.setText(Html.fromHtml(question.getOpt_e()));
                }
            } else {
                holder.optELayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Errors are only logged. The row stays partly filled, and the radio listeners below
            // are still attached.
            e.printStackTrace();
        }

        // RadioButton Listeners
        holder.radioA.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the newly checked button reports. When setOptionsChecked clears the other four,
            // their listeners fire with false and are ignored. Example: tapping row B checks
            // radioB, which stores "B" and calls onAnswerSelected(position, "B", section_type).
            if (isChecked) {
                // The model is updated before the listener is called, so the listener can read the
                // stored choice.
                questions.get(position).setSelectedOption("A");
                listener.onAnswerSelected(position, "A", questions.get(position).section_type);
            }
        });

        holder.radioB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                questions.get(position).setSelectedOption("B");
                listener.onAnswerSelected(position, "B", questions.get(position).section_type);
            }
        });

        holder.radioC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                questions.get(position).setSelectedOption("C");
                listener.onAnswerSelected(position, "C", questions.get(position).section_type);
            }
        });

        holder.radioD.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                questions.get(position).setSelectedOption("D");
                listener.onAnswerSelected(position, "D", questions.get(position).section_type);
            }
        });

        holder.radioE.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                questions.get(position).setSelectedOption("E");
                listener.onAnswerSelected(position, "E", questions.get(position).section_type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public final boolean isMathContent(String content) {
        // Plain substring tests. Text that contains math-tex, base64 or latex anywhere, such as an
        // HTML span with class math-tex, is treated as math. Null content throws
        // NullPointerException.
        return content.contains("math-tex") || content.contains("base64") || content.contains("latex");
    }

    public final boolean hasText(String text) {
        // Null and empty both count as no text. A string of spaces counts as text.
        return text != null && !text.isEmpty();
    }

    /**
     * Each option has a layout row, a radio button, a TextView and a MathView. Binding shows
     * either the TextView or the MathView.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText, minMarks;
        public RadioButton radioA, radioB, radioC, radioD, radioE;
        public TextView optATextView, optBTextView, optCTextView, optDTextView,optETextView;
        public MathView mathQuestion, mathOptA, mathOptB, mathOptC, mathOptD, mathOptE;
        public ImageView nextButton, prevButton;

        public LinearLayout  optALayout, optBLayout, optCLayout, optDLayout, optELayout;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            // Initialize views
            questionText = itemView.findViewById(R.id.txtQuestion);
            minMarks = itemView.findViewById(R.id.txtMinimumMarks);

            nextButton = itemView.findViewById(R.id.img_next);
            prevButton = itemView.findViewById(R.id.img_prev);

            radioA = itemView.findViewById(R.id.radioOpt_a);
            radioB = itemView.findViewById(R.id.radioOpt_b);
            radioC = itemView.findViewById(R.id.radioOpt_c);
            radioD = itemView.findViewById(R.id.radioOpt_d);
            radioE = itemView.findViewById(R.id.radioOpt_e);

            optATextView = itemView.findViewById(R.id.txtOptA);
            optBTextView = itemView.findViewById(R.id.txtOptB);
            optCTextView = itemView.findViewById(R.id.txtOptC);
            optDTextView = itemView.findViewById(R.id.txtOptD);
            optETextView = itemView.findViewById(R.id.txtOptE);

            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            mathOptA = itemView.findViewById(R.id.mathOptA);
            mathOptB = itemView.findViewById(R.id.mathOptB);
            mathOptC = itemView.findViewById(R.id.mathOptC);
            mathOptD = itemView.findViewById(R.id.mathOptD);
            mathOptE = itemView.findViewById(R.id.mathOptE);


            optALayout = itemView.findViewById(R.id.linearOptA);
            optBLayout = itemView.findViewById(R.id.linearOptB);
            optCLayout = itemView.findViewById(R.id.linearOptC);
            optDLayout = itemView.findViewById(R.id.linearOptD);
            optELayout = itemView.findViewById(R.id.linearOptE);

        }

        /**
         * setChecked only fires a checked-change listener when the state actually changes, so
         * clearing a button that is already unchecked reports nothing.
         */
        public void setOptionsChecked(boolean a, boolean b, boolean c, boolean d, boolean e) {
            radioA.setChecked(a);
            radioB.setChecked(b);
            radioC.setChecked(c);
            radioD.setChecked(d);
            radioE.setChecked(e);
        }
    }
}
