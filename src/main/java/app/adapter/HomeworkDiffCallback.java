package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tech.nletmulti.model.StudentHomeworkModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Compares the adapter's homeworkList with newItems by name only. Index oldPosition refers to the
 * adapter list and newPosition to newItems.
 */
public class HomeworkDiffCallback extends DiffUtil.Callback {
    public final HomeworkAdapter adapter;
    public final ArrayList newItems;

    public HomeworkDiffCallback(HomeworkAdapter adapter, ArrayList newItems) {
        this.newItems = newItems;
        this.adapter = adapter;
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return adapter.homeworkList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Objects.equals, as in areItemsTheSame, treats two null names as equal.
        return Objects.equals(adapter.homeworkList.get(oldPosition).getName(), ((StudentHomeworkModel.Data.HomeworkData) newItems.get(newPosition)).getName());
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(adapter.homeworkList.get(oldPosition).getName(), ((StudentHomeworkModel.Data.HomeworkData) newItems.get(newPosition)).getName());
    }
}
