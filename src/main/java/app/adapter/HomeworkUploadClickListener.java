/*
 * Opens StudentUploadHomework for a homework row and passes "homeworkId" and "subjectName". Both
 * come from the activity's homeworkList at the stored position. If the captured homework has a
 * null id, a toast is shown instead. adapter.listener must be a StudentHomeworkActivity, and
 * adapter.context supplies the toast.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tech.nletmulti.activity.StudentHomeworkActivity;
import com.tech.nletmulti.activity.StudentUploadHomework;
import com.tech.nletmulti.model.StudentHomeworkModel;

public final class HomeworkUploadClickListener implements View.OnClickListener {
    public final HomeworkAdapter adapter;
    public final StudentHomeworkModel.Data.HomeworkData homework;
    public final int position;

    public HomeworkUploadClickListener(HomeworkAdapter adapter, StudentHomeworkModel.Data.HomeworkData homework, int position) {
        this.adapter = adapter;
        this.homework = homework;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The null check uses the homework captured at construction, but the extras are read from
        // activity.homeworkList at the position. Both must refer to the same entry.
        if (homework.getId() != null) {
            StudentHomeworkActivity activity = (StudentHomeworkActivity) adapter.listener;
            activity.startActivity(new Intent(activity, StudentUploadHomework.class)
                    .putExtra("homeworkId", activity.homeworkList.get(position).getId())
                    .putExtra("subjectName", activity.homeworkList.get(position).getName()));
        } else {
            Toast.makeText(adapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
