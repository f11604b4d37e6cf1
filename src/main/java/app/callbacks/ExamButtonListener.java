package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tech.nletmulti.activity.OnlineExamQuestionActivity;
import com.tech.nletmulti.fragment.OnlineExamDescriptionFragment;

/**
 * Buttons of the exam description. Kind 0 (close) takes the description off the screen; any other
 * kind (next) starts the exam with the examId, examName and examTime arguments as extras and then
 * closes the description, so the exam list shows again when the exam ends.
 */
public final class ExamButtonListener implements View.OnClickListener {
    public final int kind;
    public final OnlineExamDescriptionFragment fragment;

    public ExamButtonListener(OnlineExamDescriptionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                close();
                return;
            default: {
                Bundle arguments = fragment.getArguments();
                Intent intent = new Intent(fragment.requireContext(), OnlineExamQuestionActivity.class);
                intent.putExtra("examId", arguments.getString("examId"));
                intent.putExtra("examName", arguments.getString("examName"));
                intent.putExtra("examTime", arguments.getString("examTime"));
                fragment.startActivity(intent);
                close();
                return;
            }
        }
    }

    /**
     * Pops the description off the back stack, or removes it when it was added without one.
     */
    private void close() {
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(fragment).commit();
        }
    }
}
