/*
 * Renders an online exam report, one row per question result, showing subject, marks, the
 * question, up to five options, the chosen option and the correct one. For each text it picks a
 * renderer: strings holding "math-tex", "base64" or "latex" go raw to a MathView, and others go
 * through Html.fromHtml into a TextView. onBindViewHolder hands each row to bindResult, which
 * fills the views in order and marks the chosen option's card with redColor1 and then the correct
 * one with greenColor1. Because getItemViewType returns the position, each holder serves a single
 * row, and bindResult never resets the visibility or colors it changes.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.OnlineExamReportModel;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;

public class ExamReportAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Kept by reference; getItemCount and bindResult read it directly, and index i is shown as
     * question number i + 1.
     */
    public final ArrayList<OnlineExamReportModel.Data.QuestionResult> questions;

    public ExamReportAdapter(Context context, ArrayList<OnlineExamReportModel.Data.QuestionResult> list) {
        this.context = context;
        this.questions = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position; bindResult depends on this because hidden cards,
        // swapped math views and highlight colors are never undone.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With one view type per position, a new holder is inflated the first time each row
        // appears instead of being taken from another row.
        return new ExamReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_online_exam_report, parent, false));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ExamReportViewHolder instances.
        bindResult((ExamReportViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and bindResult is never called.
        return this.questions.size();
    }

    @SuppressLint("SetTextI18n")
    public void bindResult(ExamReportViewHolder holder, int position) {
        // Any exception during binding is caught and printed; views set before the failing step
        // keep their new values and later ones stay as inflated.
        try {
            OnlineExamReportModel.Data.QuestionResult question = this.questions.get(position);
            // getDimension returns pixels as a float and the cast drops the fraction, e.g. 16.5
            // becomes 16, before it is set as the math view's default font size.
            holder.questionMath.getSettings().setDefaultFontSize((int) this.context.getResources().getDimension(R.dimen.txtSize));
            // Null and empty marks both show "Marks: N/A"; the subject check below follows the
            // same rule.
            if (question.getMin_marks() == null || question.getMin_marks().isEmpty()) {
                holder.marksText.setText("Marks: N/A");
            } else {
                holder.marksText.setText("Marks: " + question.getMin_marks());
            }
            if (question.getSubject_name() == null || question.getSubject_name().isEmpty()) {
                holder.subjectText.setText("Subject: N/A");
            } else {
                holder.subjectText.setText("Subject: " + question.getSubject_name());
            }
            // A null question leaves both question views untouched.
            if (question.getQuestion() != null) {
                // The marker test is a plain substring check, so any of the three markers anywhere
                // in the text, even in ordinary prose, sends the string raw to the MathView.
                if (question.getQuestion().contains("math-tex") || question.getQuestion().contains("base64") || question.getQuestion().contains("latex")) {
                    // Numbering is position plus one, so position 0 shows "Q1. " followed by the
                    // raw question markup.
                    holder.questionMath.setText("Q" + (position + 1) + ". " + question.getQuestion());
                    holder.questionMath.setVisibility(View.VISIBLE);
                    holder.questionText.setVisibility(View.GONE);
                } else {
                    // Concatenating the Spanned from Html.fromHtml with a String keeps only its
                    // plain text, so tags are removed and no styling reaches the view.
                    holder.questionText.setText("Q" + (position + 1) + ". " + Html.fromHtml(question.getQuestion()));
                }
            }
            // Each of the five option blocks follows one pattern: a null or empty option hides its
            // whole card, a marked option shows its MathView and hides its TextView, and any other
            // option is set on the TextView as styled HTML.
            if (question.getOpt_a() == null || question.getOpt_a().isEmpty()) {
                holder.optionACard.setVisibility(View.GONE);
            } else if (question.getOpt_a().contains("math-tex") || question.getOpt_a().contains("base64") || question.getOpt_a().contains("latex")) {
                holder.optionAMath.setText(question.getOpt_a());
                holder.optionAMath.setVisibility(View.VISIBLE);
                holder.optionAText.setVisibility(View.GONE);
            } else {
                // Setting the Spanned directly, unlike the question line, keeps HTML styling such
                // as bold or italics.
                holder.optionAText.setText(Html.fromHtml(question.getOpt_a()));
            }
            if (question.getOpt_b() == null || question.getOpt_b().isEmpty()) {
                holder.optionBCard.setVisibility(View.GONE);
            } else if (question.getOpt_b().contains("math-tex") || question.getOpt_b().contains("base64") || question.getOpt_b().contains("latex")) {
                holder.optionBMath.setText(question.getOpt_b());
                holder.optionBMath.setVisibility(View.VISIBLE);
                holder.optionBText.setVisibility(View.GONE);
            } else {
                holder.optionBText.setText(Html.fromHtml(question.getOpt_b()));
            }
            if (question.getOpt_c() == null || question.getOpt_c().isEmpty()) {
                holder.optionCCard.setVisibility(View.GONE);
            } else if (question.getOpt_c().contains("math-tex") || question.getOpt_c().contains("base64") || question.getOpt_c().contains("latex")) {
                holder.optionCMath.setText(question.getOpt_c());
                holder.optionCMath.setVisibility(View.VISIBLE);
                holder.optionCText.setVisibility(View.GONE);
            } else {
                holder.optionCText.setText(Html.fromHtml(question.getOpt_c()));
            }
            if (question.getOpt_d() == null || question.getOpt_d().isEmpty()) {
                holder.optionDCard.setVisibility(View.GONE);
            } else if (question.getOpt_d().contains("math-tex") || question.getOpt_d().contains("base64") || question.getOpt_d().contains("latex")) {
                holder.optionDMath.setText(question.getOpt_d());
                holder.optionDMath.setVisibility(View.VISIBLE);
                holder.optionDText.setVisibility(View.GONE);
            } else {
                holder.optionDText.setText(Html.fromHtml(question.getOpt_d()));
            }
            // Option E follows the same rule, so a four-option question shows four cards when
            // opt_e is null or empty.
            if (question.getOpt_e() == null || question.getOpt_e().isEmpty()) {
                holder.optionECard.setVisibility(View.GONE);
            } else if (question.getOpt_e().contains("math-tex") || question.getOpt_e().contains("base64") || question.getOpt_e().contains("latex")) {
                holder.optionEMath.setText(question.getOpt_e());
                holder.optionEMath.setVisibility(View.VISIBLE);
                holder.optionEText.setVisibility(View.GONE);
            } else {
                holder.optionEText.setText(Html.fromHtml(question.getOpt_e()));
            }
            // Only null or the literal text "null" counts as not attempted; an empty string or a
            // value other than opt_a to opt_e matches no block below and leaves selectedOptionText
            // as inflated.
            if (question.getSelect_option() == null || question.getSelect_option().equalsIgnoreCase("null")) {
                holder.selectedOptionText.setText("Not Attempted");
            } else {
                // At most one of the five equals checks can match, and the comparison is
                // case-sensitive, so "OPT_A" selects nothing. The matching card turns redColor1
                // and its text is copied into the selected-option views with the same math or HTML
                // choice made for the option itself.
                if (question.getSelect_option() != null && !question.getSelect_option().isEmpty() && question.getSelect_option().equals("opt_a")) {
                    holder.optionACard.setCardBackgroundColor(this.context.getResources().getColor(R.color.redColor1));
                    if (question.getOpt_a().contains("math-tex") || question.getOpt_a().contains("base64") || question.getOpt_a().contains("latex")) {
                        holder.selectedOptionText.setVisibility(View.GONE);
                        holder.selectedOptionMath.setVisibility(View.VISIBLE);
                        holder.selectedOptionMath.setText(question.getOpt_a());
                    } else {
                        holder.selectedOptionText.setText(Html.fromHtml(question.getOpt_a()));
                    }
                }
                if (question.getSelect_option() != null && !question.getSelect_option().isEmpty() && question.getSelect_option().equals("opt_b")) {
                    holder.optionBCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.redColor1));
                    if (question.getOpt_b().contains("math-tex") || question.getOpt_b().contains("base64") || question.getOpt_b().contains("latex")) {
                        holder.selectedOptionText.setVisibility(View.GONE);
                        holder.selectedOptionMath.setVisibility(View.VISIBLE);
                        holder.selectedOptionMath.setText(question.getOpt_b());
                    } else {
                        holder.selectedOptionText.setText(Html.fromHtml(question.getOpt_b()));
                    }
                }
                if (question.getSelect_option() != null && !question.getSelect_option().isEmpty() && question.getSelect_option().equals("opt_c")) {
                    holder.optionCCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.redColor1));
                    if (question.getOpt_c().contains("math-tex") || question.getOpt_c().contains("base64") || question.getOpt_c().contains("latex")) {
                        holder.selectedOptionText.setVisibility(View.GONE);
                        holder.selectedOptionMath.setVisibility(View.VISIBLE);
                        holder.selectedOptionMath.setText(question.getOpt_c());
                    } else {
                        holder.selectedOptionText.setText(Html.fromHtml(question.getOpt_c()));
                    }
                }
                if (question.getSelect_option() != null && !question.getSelect_option().isEmpty() && question.getSelect_option().equals("opt_d")) {
                    holder.optionDCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.redColor1));
                    if (question.getOpt_d().contains("math-tex") || question.getOpt_d().contains("base64") || question.getOpt_d().contains("latex")) {
                        holder.selectedOptionText.setVisibility(View.GONE);
                        holder.selectedOptionMath.setVisibility(View.VISIBLE);
                        holder.selectedOptionMath.setText(question.getOpt_d());
                    } else {
                        holder.selectedOptionText.setText(Html.fromHtml(question.getOpt_d()));
                    }
                }
                if (question.getSelect_option() != null && !question.getSelect_option().isEmpty() && question.getSelect_option().equals("opt_e")) {
                    holder.optionECard.setCardBackgroundColor(this.context.getResources().getColor(R.color.redColor1));
                    if (question.getOpt_e().contains("math-tex") || question.getOpt_e().contains("base64") || question.getOpt_e().contains("latex")) {
                        holder.selectedOptionText.setVisibility(View.GONE);
                        holder.selectedOptionMath.setVisibility(View.VISIBLE);
                        holder.selectedOptionMath.setText(question.getOpt_e());
                    } else {
                        holder.selectedOptionText.setText(Html.fromHtml(question.getOpt_e()));
                    }
                }
            }
            // Without a correct answer the method returns here, so no card turns green and a
            // chosen card stays red.
            if (question.getCorrect() == null) {
                holder.correctOptionText.setText("Not Available");
                return;
            }
            // The correct option is colored after the chosen one, so when both are the same the
            // green overwrites the red; e.g. select_option and correct both "opt_b" leave card B
            // greenColor1.
            if (question.getCorrect() != null && !question.getCorrect().isEmpty() && question.getCorrect().equals("opt_a")) {
                holder.optionACard.setCardBackgroundColor(this.context.getResources().getColor(R.color.greenColor1));
                if (question.getOpt_a().contains("math-tex") || question.getOpt_a().contains("base64") || question.getOpt_a().contains("latex")) {
                    holder.correctOptionText.setVisibility(View.GONE);
                    holder.correctOptionMath.setVisibility(View.VISIBLE);
                    holder.correctOptionMath.setText(question.getOpt_a());
                } else {
                    holder.correctOptionText.setText(Html.fromHtml(question.getOpt_a()));
                }
            }
            if (question.getCorrect() != null && !question.getCorrect().isEmpty() && question.getCorrect().equals("opt_b")) {
                holder.optionBCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.greenColor1));
                if (question.getOpt_b().contains("math-tex") || question.getOpt_b().contains("base64") || question.getOpt_b().contains("latex")) {
                    holder.correctOptionText.setVisibility(View.GONE);
                    holder.correctOptionMath.setVisibility(View.VISIBLE);
                    holder.correctOptionMath.setText(question.getOpt_b());
                } else {
                    holder.correctOptionText.setText(Html.fromHtml(question.getOpt_b()));
                }
            }
            if (question.getCorrect() != null && !question.getCorrect().isEmpty() && question.getCorrect().equals("opt_c")) {
                holder.optionCCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.greenColor1));
                if (question.getOpt_c().contains("math-tex") || question.getOpt_c().contains("base64") || question.getOpt_c().contains("latex")) {
                    holder.correctOptionText.setVisibility(View.GONE);
                    holder.correctOptionMath.setVisibility(View.VISIBLE);
                    holder.correctOptionMath.setText(question.getOpt_c());
                } else {
                    holder.correctOptionText.setText(Html.fromHtml(question.getOpt_c()));
                }
            }
            if (question.getCorrect() != null && !question.getCorrect().isEmpty() && question.getCorrect().equals("opt_d")) {
                holder.optionDCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.greenColor1));
                if (question.getOpt_d().contains("math-tex") || question.getOpt_d().contains("base64") || question.getOpt_d().contains("latex")) {
                    holder.correctOptionText.setVisibility(View.GONE);
                    holder.correctOptionMath.setVisibility(View.VISIBLE);
                    holder.correctOptionMath.setText(question.getOpt_d());
                    // Returning here skips only the opt_e check, which cannot match once correct
                    // equals "opt_d".
                    return;
                }
                // A plain HTML option D falls through to here, and the opt_e check that follows
                // cannot match.
                holder.correctOptionText.setText(Html.fromHtml(question.getOpt_d()));
            }
            if (question.getCorrect() != null && !question.getCorrect().isEmpty() && question.getCorrect().equals("opt_e")) {
                holder.optionECard.setCardBackgroundColor(this.context.getResources().getColor(R.color.greenColor1));
                if (question.getOpt_e().contains("math-tex") || question.getOpt_e().contains("base64") || question.getOpt_e().contains("latex")) {
                    holder.correctOptionText.setVisibility(View.GONE);
                    holder.correctOptionMath.setVisibility(View.VISIBLE);
                    holder.correctOptionMath.setText(question.getOpt_e());
                    return;
                }
                holder.correctOptionText.setText(Html.fromHtml(question.getOpt_e()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each option A to E has a TextView, a MathView and an enclosing CardView; bindResult hides
     * the text view and shows the math view for marked content, and hides or tints the card.
     */
    public static class ExamReportViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView selectedOptionText;
        public TextView correctOptionText;
        public TextView subjectText;
        public TextView marksText;
        public TextView optionAText;
        public TextView optionBText;
        public TextView optionCText;
        public TextView optionDText;
        public TextView optionEText;
        /**
         * The MathView fields receive raw markup strings, while the TextView fields receive text
         * rendered by Html.fromHtml.
         */
        public MathView questionMath;
        public MathView optionAMath;
        public MathView optionBMath;
        public MathView optionCMath;
        public MathView optionDMath;
        public MathView optionEMath;
        /**
         * correctOptionMath and selectedOptionMath replace their TextViews when the matching
         * option holds marked content.
         */
        public MathView correctOptionMath;
        public MathView selectedOptionMath;
        /**
         * The cards are what bindResult hides for missing options and tints redColor1 for the
         * chosen answer and greenColor1 for the correct one.
         */
        public CardView optionACard;
        public CardView optionBCard;
        public CardView optionCCard;
        public CardView optionDCard;
        public CardView optionECard;

        /**
         * Each field relies on the layout declaring that id with that view class.
         */
        public ExamReportViewHolder(View view) {
            super(view);
            this.questionText = view.findViewById(R.id.txtQuestion);
            this.selectedOptionText = view.findViewById(R.id.txtSelectOption);
            this.correctOptionText = view.findViewById(R.id.txtCorrectOption);
            this.subjectText = view.findViewById(R.id.txtSubjectName);
            this.marksText = view.findViewById(R.id.txtMinimumMarks);
            this.optionAText = view.findViewById(R.id.txtOptA);
            this.optionBText = view.findViewById(R.id.txtOptB);
            this.optionCText = view.findViewById(R.id.txtOptC);
            this.optionDText = view.findViewById(R.id.txtOptD);
            this.optionEText = view.findViewById(R.id.txtOptE);
            this.questionMath = view.findViewById(R.id.mathQuestion);
            this.optionAMath = view.findViewById(R.id.mathOptA);
            this.optionBMath = view.findViewById(R.id.mathOptB);
            this.optionCMath = view.findViewById(R.id.mathOptC);
            this.optionDMath = view.findViewById(R.id.mathOptD);
            this.optionEMath = view.findViewById(R.id.mathOptE);
            this.correctOptionMath = view.findViewById(R.id.mathCorrectOption);
            this.selectedOptionMath = view.findViewById(R.id.mathSelectOption);
            this.optionACard = view.findViewById(R.id.cardOptA);
            this.optionBCard = view.findViewById(R.id.cardOptB);
            this.optionCCard = view.findViewById(R.id.cardOptC);
            this.optionDCard = view.findViewById(R.id.cardOptD);
            this.optionECard = view.findViewById(R.id.cardOptE);
        }
    }
}
