/*
 * Pairs labels and values by index, one pair per row. Each bind first empties the holder's
 * container, so a recycled holder never keeps the row built for an earlier position, and then adds
 * new views for the current one. The Context passed in is used to create every view and to read
 * the colors.
 */
package com.tech.nletmulti.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;

import java.util.ArrayList;

/**
 * Adapter for one block of fee lines. Each row is built in code as a labels cell, a divider and a
 * values cell.
 */
public class DueFeesChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at the same index as labels. An entry of length zero leaves that row's container empty.
     */
    public final ArrayList<String> values;
    public final ArrayList<String> labels;
    /**
     * Used to construct each TextView and LinearLayout and to look up the color resources.
     */
    public Context context;

    public DueFeesChildAdapter(ArrayList<String> values, ArrayList<String> labels,
                               Context context) {
        this.values = values;
        this.labels = labels;
        this.context = context;
    }

    /**
     * The count follows labels, so values needs at least as many entries or get(position) throws.
     */
    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Without this, a holder bound a second time would stack a new row under the old one.
        viewHolder.layoutMainView.removeAllViews();
        // A row whose values entry is empty gets nothing added, and its container stays as
        // inflated.
        if (values.get(position).length() != 0) {
            LinearLayout rowLayout = new LinearLayout(context);
            // The third argument is this row's own weight inside the container, not a weight sum
            // for its cells.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 2);
            rowLayout.setLayoutParams(rowParams);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setPadding(0, 0, 0, 0);

            TextView labelTextView = new TextView(context);
            // With zero width and a weight of 1 on both text cells, the two cells split equally
            // whatever width the divider leaves. The height is fixed at 80 pixels.
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    0,
                    80, 1);
            labelTextView.setLayoutParams(labelParams);
            labelTextView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            // A plain number passed to setTextSize is taken as scaled pixels.
            labelTextView.setTextSize(14);
            labelTextView.setPadding(5, 10, 0, 10);
            labelTextView.setGravity(Gravity.CENTER);
            labelTextView.setText(labels.get(position));

            TextView dividerView = new TextView(context);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    1, ViewGroup.LayoutParams.MATCH_PARENT);
            dividerView.setLayoutParams(dividerParams);
            dividerView.setBackgroundColor(context.getResources().getColor(R.color.borderGrayColor));

            TextView valueTextView = new TextView(context);
            LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                    0,
                    80, 1);
            valueTextView.setLayoutParams(valueParams);
            valueTextView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            valueTextView.setTextSize(14);
            valueTextView.setPadding(5, 10, 0, 10);
            valueTextView.setGravity(Gravity.CENTER);
            valueTextView.setText(String.valueOf(values.get(position)));

            // The order of addView sets left to right: labels text, divider, values text.
            rowLayout.addView(labelTextView);
            rowLayout.addView(dividerView);
            rowLayout.addView(valueTextView);

            viewHolder.layoutMainView.addView(rowLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout is only the container. Its content is added in onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_due_fees_child, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutMainView)
        public LinearLayout layoutMainView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
