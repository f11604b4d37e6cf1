/*
 * Shows disciplinary parameters for display only, one row each with a title plus a grade and a
 * remark prefixed by "Grade: " and "Remark: ". The row layout is inflated in onCreateViewHolder,
 * and onBindViewHolder copies three values from the list entry at the bound position. No click
 * handling is set up.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.DisciplinaryModel;

import java.util.ArrayList;

import android.view.LayoutInflater;

public class DisciplinaryAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, and its size is the row count.
     */
    public final ArrayList<DisciplinaryModel.Data> items;

    public DisciplinaryAdapter(ArrayList<DisciplinaryModel.Data> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_disciplinary, parent, false);
        return new DisciplinaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        DisciplinaryViewHolder viewHolder = (DisciplinaryViewHolder) holder;
        DisciplinaryModel.Data item = items.get(pos);

        viewHolder.titleView.setText(item.getParemeter_name());
        // String concatenation turns a null grade into "Grade: null". The remark line below
        // behaves the same way.
        viewHolder.gradeView.setText("Grade: " + item.getParameter_grade());
        viewHolder.remarkView.setText("Remark: " + item.getParameter_value());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Unlike the other holders in this package, this one is static, so it holds no reference to
     * the adapter.
     */
    public static class DisciplinaryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView gradeView;
        public TextView remarkView;

        public DisciplinaryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            gradeView = itemView.findViewById(R.id.txt_grade);
            remarkView = itemView.findViewById(R.id.txt_remark);
        }
    }
}
