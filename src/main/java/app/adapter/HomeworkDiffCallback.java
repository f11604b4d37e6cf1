package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tech.nletmulti.model.StudentHomeworkModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Compares the adapter's homeworkList with homeworkList2 by name only. Index i refers to the
 * adapter list and i2 to homeworkList2.
 */
public class HomeworkDiffCallback extends DiffUtil.Callback {
    public final HomeworkAdapter adapter;
    public final ArrayList homeworkList2;

    public HomeworkDiffCallback(HomeworkAdapter homeworkAdapter, ArrayList arrayList) {
        homeworkList2 = arrayList;
        adapter = homeworkAdapter;
    }

    @Override
    public int getNewListSize() {
        return homeworkList2.size();
    }

    @Override
    public int getOldListSize() {
        return adapter.homeworkList.size();
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // Objects.equals, as in areItemsTheSame, treats two null names as equal.
        return Objects.equals(adapter.homeworkList.get(i).getName(), ((StudentHomeworkModel.Data.HomeworkData) homeworkList2.get(i2)).getName());
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        return Objects.equals(adapter.homeworkList.get(i).getName(), ((StudentHomeworkModel.Data.HomeworkData) homeworkList2.get(i2)).getName());
    }
}
