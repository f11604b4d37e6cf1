package com.tech.nletmulti.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;

import java.util.ArrayList;

import app.view.ViewInflater;

/**
 * Adapter for one block of fee lines. Each row is built in code as a values cell, a divider and a
 * labels cell.
 */
public class DueFeesChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<String> labels;
    public final ArrayList<String> values;
    public Context context;

    public DueFeesChildAdapter(ArrayList<String> labels, ArrayList<String> values,
                               Context context) {
        this.labels = labels;
        this.values = values;
        this.context = context;
    }

    /**
     * The count follows values, so labels needs at least as many entries or get(position) throws.
     */
    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.layoutMainView.removeAllViews();
        // A row whose labels entry is empty gets nothing added, and its container stays as
        // inflated.
        if (labels.get(position).length() != 0) {
            LinearLayout tLinearLayout = new LinearLayout(context);
            // The outer row fills the parent's width and wraps its height.
            LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 2);
            tLinearLayout.setLayoutParams(mLinearLayoutParams);
            tLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            tLinearLayout.setPadding(0, 0, 0, 0);

            TextView tableRowTextView = new TextView(context);
            // Width 0 with weight 1 lets the two text cells split the row evenly. The height is
            // fixed at 80 px.
            LinearLayout.LayoutParams mLinearLayoutParams1 = new LinearLayout.LayoutParams(
                    0,
                    80, 1);
            tableRowTextView.setLayoutParams(mLinearLayoutParams1);
            tableRowTextView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            tableRowTextView.setTextSize(14);
            tableRowTextView.setPadding(5, 10, 0, 10);
            tableRowTextView.setGravity(Gravity.CENTER);
            tableRowTextView.setText(values.get(position));

            TextView tableRowTextView1 = new TextView(context);
            // A 1 px wide, full-height view in borderGrayColor draws the vertical divider between
            // the cells.
            LinearLayout.LayoutParams mLinearLayoutParams12 = new LinearLayout.LayoutParams(
                    1, ViewGroup.LayoutParams.MATCH_PARENT);
            tableRowTextView1.setLayoutParams(mLinearLayoutParams12);
            tableRowTextView1.setBackgroundColor(context.getResources().getColor(R.color.borderGrayColor));

            TextView tableRowTextView2 = new TextView(context);
            LinearLayout.LayoutParams mLinearLayoutParams2 = new LinearLayout.LayoutParams(
                    0,
                    80, 1);
            tableRowTextView2.setLayoutParams(mLinearLayoutParams2);
            tableRowTextView2.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            tableRowTextView2.setTextSize(14);
            tableRowTextView2.setPadding(5, 10, 0, 10);
            tableRowTextView2.setGravity(Gravity.CENTER);
            tableRowTextView2.setText(String.valueOf(labels.get(position)));

            // The order of addView sets left to right: values text, divider, labels text.
            tLinearLayout.addView(tableRowTextView);
            tLinearLayout.addView(tableRowTextView1);
            tLinearLayout.addView(tableRowTextView2);

            // The built row is appended to layoutMainView and is not added to the holder's own
            // view.
            viewHolder.layoutMainView.addView(tLinearLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.row_due_fees_child, parent, false);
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
