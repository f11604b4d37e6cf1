/*
 * Moves the exam question screen one question forward or back from the position this listener was
 * built with, scrolling both the activity's question list and its question-number strip to the
 * same index.
 */
package app.adapter;

import android.view.View;

import com.tech.nletmulti.activity.OnlineExamQuestionActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final ExamQuestionAdapter adapter;
    public final int position;

    public NavigationClickListener(ExamQuestionAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }


    // Kind 0 moves to the next question, any other kind to the previous one
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    // The adapter's activity must be an OnlineExamQuestionActivity or this cast
                    // throws.
                    OnlineExamQuestionActivity activity = (OnlineExamQuestionActivity) this.adapter.activity;
                    int next = this.position + 1;
                    // The question list jumps straight to the target while the number strip
                    // animates there, so both end on the same index.
                    activity.recyclerView.scrollToPosition(next);
                    activity.recyclerQuestionNumber.smoothScrollToPosition(next);
                    return;
                }
            default:
                {
                    OnlineExamQuestionActivity activity = (OnlineExamQuestionActivity) this.adapter.activity;
                    int previous = this.position - 1;
                    activity.recyclerView.scrollToPosition(previous);
                    activity.recyclerQuestionNumber.smoothScrollToPosition(previous);
                    return;
                }
        }
    }
}
