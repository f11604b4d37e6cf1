/*
 * Dialog button handler for the online exam question screen, its action fixed by kind. Kinds 0 and
 * 2 leave for OnlineExamListActivity and finish this screen; kind 1 submits
 * activity.buildExamData() through submitExam. Any other kind submits only when at least one
 * answer exists, and otherwise shows a snackbar without cancelling the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.tech.nletmulti.activity.OnlineExamListActivity;
import com.tech.nletmulti.activity.OnlineExamQuestionActivity;

public final class OnlineExamDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OnlineExamQuestionActivity activity;

    public OnlineExamDialogClickListener(OnlineExamQuestionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.cancel();
                // NEW_TASK with CLEAR_TASK clears the task before the list opens, so Back cannot
                // return to this exam.
                activity.startActivity(new Intent(activity, OnlineExamListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }

            case 1: {
                dialog.cancel();
                activity.submitExam(activity.buildExamData());
                return;
            }

            // Same as kind 0 but without cancelling the dialog first.
            case 2: {
                activity.startActivity(new Intent(activity, OnlineExamListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }
            default: {
                // An empty answers list means nothing was attempted, so nothing is sent.
                if (activity.answers.size() == 0) {
                    Snackbar.make(activity.findViewById(android.R.id.content),
                            "Please attempt at least one question", Snackbar.LENGTH_SHORT).show();
                } else {
                    dialog.cancel();
                    activity.submitExam(activity.buildExamData());
                }
                return;
            }
        }
    }
}
