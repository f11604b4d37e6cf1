/*
 * Overrides onMeasure so that the list's size comes from measuring its rows instead of from the
 * space the parent offers. Each row is taken from the recycler, measured, has its margins added,
 * and is handed back to the recycler. Heights are summed for a vertical list and widths for a
 * horizontal one. An EXACTLY spec from the parent replaces the summed size in that direction.
 */
package com.tech.nletmulti.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that sizes a nested list to its content, measuring every row.
 */
public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch pair reused for every row and every call. Index 0 holds the width plus the left and
     * right margins, and index 1 holds the height plus the top and bottom margins.
     */
    public int[] measuredDimensions = new int[2];

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context; not used.
     */
    public NestedRecyclerLinearLayoutManager(Context context) {
        // The orientation is fixed to VERTICAL and the layout is not reversed.
        super(context, VERTICAL, false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);

            int width = 0;
            int height = 0;
            // Each pass measures the row at its own position, so the total is the sum of the rows.
            for (int i = 0; i < getItemCount(); i++) {

                int rowWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View
                        .MeasureSpec.UNSPECIFIED);
                int rowHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View
                        .MeasureSpec.UNSPECIFIED);
                int[] measuredDimension = measuredDimensions;

                try {
                    // getViewForPosition returns a view bound to position i, creating or rebinding
                    // one through the adapter.
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {

                        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                        // The RecyclerView's own padding is taken off the space offered to the
                        // row. When the parent spec is UNSPECIFIED, a row with a fixed size gets
                        // exactly that size, and a wrap or match row measures to its content.
                        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                                rowWidthSpec,
                                getPaddingLeft() + getPaddingRight(), p.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                                rowHeightSpec,
                                getPaddingTop() + getPaddingBottom(), p.height);

                        view.measure(childWidthSpec, childHeightSpec);
                        measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                        measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                        // Handing the view back lets the real layout pass reuse it instead of
                        // creating another.
                        recycler.recycleView(view);
                    }
                } catch (Exception e) {
                    // A row that throws is logged, and the loop goes on to the sums below.
                    e.printStackTrace();
                }

                // When the orientation is HORIZONTAL, widths add up and the height comes from the
                // first pass. Otherwise heights add up and the width comes from the first pass.
                if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    width = width + measuredDimension[0];
                    // For a horizontal list with rows 100, 120 and 90 pixels wide, the width
                    // becomes 310 and the height is the first row's height.
                    if (i == 0) {
                        height = measuredDimension[1];
                    }
                } else {
                    // For a vertical list of three rows each 80 pixels high with no margins, the
                    // height becomes 240 and the width is the first row's width.
                    height = height + measuredDimension[1];
                    if (i == 0) {
                        width = measuredDimension[0];
                    }
                }
            }

            // In EXACTLY mode the parent's size replaces the sum. AT_MOST and UNSPECIFIED leave
            // the summed value unchanged.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }
            // Both values are in pixels and become the RecyclerView's own measured size.
            setMeasuredDimension(width, height);
        }
}
