/*
 * Checks a single answer option in the given question row when tapped, by passing a pattern with
 * exactly one true flag to the holder's setOptionsChecked.
 */
package app.adapter;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final int kind;
    public final ExamQuestionAdapter.QuestionViewHolder holder;

    /**
     * The holder is fixed at creation, so the listener always acts on the row it was made for.
     */
    public ToggleClickListener(ExamQuestionAdapter.QuestionViewHolder holder,int kind) {
        this.kind = kind;
        this.holder = holder;
    }


    // Each kind checks exactly one of the five options
    @Override
    public final void onClick(View v) {
        // The pattern repeats every five kinds: 0 and 5 set the fourth flag, 1 and 6 the fifth, 2
        // and 7 the first, 3 and 8 the second, and 4 along with every other kind the third.
        switch (kind) {
            case 0:
                this.holder.setOptionsChecked(false, false, false, true, false);
                return;
            case 1:
                this.holder.setOptionsChecked(false, false, false, false, true);
                return;
            case 2:
                this.holder.setOptionsChecked(true, false, false, false, false);
                return;
            case 3:
                this.holder.setOptionsChecked(false, true, false, false, false);
                return;
            case 4:
                this.holder.setOptionsChecked(false, false, true, false, false);
                return;
            case 5:
                this.holder.setOptionsChecked(false, false, false, true, false);
                return;
            case 6:
                this.holder.setOptionsChecked(false, false, false, false, true);
                return;
            case 7:
                this.holder.setOptionsChecked(true, false, false, false, false);
                return;
            case 8:
                this.holder.setOptionsChecked(false, true, false, false, false);
                return;
            default:
                this.holder.setOptionsChecked(false, false, true, false, false);
                return;
        }
    }
}
