/*
 * Shows one block per month: a month title above a nested list of fee lines. For each bound
 * position, onBindViewHolder turns that month's JsonArray into strings and hands them, together
 * with the labels shared by every month, to a new DueFeesChildAdapter on the row's nested
 * RecyclerView. The nested list uses NestedRecyclerLinearLayoutManager so that its measured size
 * comes from all of its rows.
 */
package com.tech.nletmulti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;

import java.util.ArrayList;

import com.google.gson.JsonArray;

public class DueFeesParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rebuilt on every bind and handed to that bind's child adapter. The field only keeps the most
     * recent list.
     */
    public ArrayList<String> childValues;
    /**
     * Sets the row count, so childItems needs an entry at every month index.
     */
    public final ArrayList<String> months;
    public final ArrayList<JsonArray> childItems;
    /**
     * One label list shared by every month block. It is matched by index to each month's values,
     * and it also sets each child's row count.
     */
    public final ArrayList<String> childLabels;
    public Context context;

    public DueFeesParentAdapter(Context context,
                                ArrayList<String> months,
                                ArrayList<JsonArray> childItems,
                                ArrayList<String> childLabels) {
        this.context = context;
        this.months = months;
        this.childItems = childItems;
        this.childLabels = childLabels;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        childValues = new ArrayList<>();
        for (int i = 0; i < childItems.get(position).size(); i++) {
            // Elements are expected to be JSON primitives such as strings or numbers, because
            // getAsString throws for a JSON object.
            childValues.add(childItems.get(position).get(i).getAsString());
        }
        // childValues fills the child's values and childLabels its labels. The child's row count
        // follows childLabels, and the empty check applies to childValues.
        DueFeesChildAdapter childAdapter = new DueFeesChildAdapter(childValues, childLabels, context);
        // A new layout manager and adapter are set on every bind, so a recycled row drops the
        // previous month's lines.
        viewHolder.rv_child.setLayoutManager(new NestedRecyclerLinearLayoutManager(context));
        viewHolder.rv_child.setAdapter(childAdapter);

        viewHolder.tvMonthName.setText(months.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_due_fees_parent, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_child)
        public RecyclerView rv_child;
        @BindView(R.id.tvMonthName)
        public TextView tvMonthName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
