/*
 * One listener class serves every dashboard tile. Each instance holds a fixed kind and, on click,
 * maps it to an activity class, which it starts from the fragment. Adding a screen means adding a
 * case and passing the new kind wherever the listener is created.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tech.nletmulti.activity.AssignmentActivity;
import com.tech.nletmulti.activity.ClassTimeTableActivity;
import com.tech.nletmulti.activity.ConsentListActivity;
import com.tech.nletmulti.activity.ExamListActivity;
import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.activity.OnlineClassTimeTableActivity;
import com.tech.nletmulti.activity.OnlineExamListActivity;
import com.tech.nletmulti.activity.ProfileActivity;
import com.tech.nletmulti.activity.StudentHomeworkActivity;
import com.tech.nletmulti.fragment.ProfileFragment;

/**
 * Clicks on the dashboard's links and cards. kind selects the screen: 0 profile, 1 class time
 * table, 2 fees, 3 assignments, 4 homework, 5 exam schedule, 6 consent letters, 7 online class
 * time table, 8 online exams.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Every path through the switch assigns target, because default catches whatever the cases
        // miss.
        Class<? extends Activity> target;
        switch (kind) {
            case 0:
                target = ProfileActivity.class;
                break;
            case 1:
                target = ClassTimeTableActivity.class;
                break;
            case 2:
                target = FeesActivity.class;
                break;
            case 3:
                target = AssignmentActivity.class;
                break;
            case 4:
                target = StudentHomeworkActivity.class;
                break;
            case 5:
                target = ExamListActivity.class;
                break;
            case 6:
                target = ConsentListActivity.class;
                break;
            case 7:
                target = OnlineClassTimeTableActivity.class;
                break;
            // Any kind outside 0 to 7, including 8 or a negative number, opens the online exam
            // list.
            default:
                target = OnlineExamListActivity.class;
                break;
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.startActivity(new Intent(fragment.requireContext(), target));
    }
}
