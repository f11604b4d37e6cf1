/*
 * Forwards a change in one exam answer option to the exam activity, together with the question
 * position and an option key chosen by kind: 0 to 3 give opt_a to opt_d, and any other kind gives
 * opt_e.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.tech.nletmulti.activity.OnlineExamQuestionActivity;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final ExamQuestionAdapter adapter;
    public final int position;

    public OptionCheckedListener(ExamQuestionAdapter adapter,int position,int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on both checking and unchecking; the button itself is passed so the activity can
        // read its state. The adapter's listener must be an OnlineExamQuestionActivity or the cast
        // throws.
        switch (kind) {
            case 0:
                ((OnlineExamQuestionActivity) this.adapter.listener).onOptionChecked(buttonView, this.position, "opt_a");
                return;
            case 1:
                ((OnlineExamQuestionActivity) this.adapter.listener).onOptionChecked(buttonView, this.position, "opt_b");
                return;
            case 2:
                ((OnlineExamQuestionActivity) this.adapter.listener).onOptionChecked(buttonView, this.position, "opt_c");
                return;
            case 3:
                ((OnlineExamQuestionActivity) this.adapter.listener).onOptionChecked(buttonView, this.position, "opt_d");
                return;
            default:
                ((OnlineExamQuestionActivity) this.adapter.listener).onOptionChecked(buttonView, this.position, "opt_e");
                return;
        }
    }
}
