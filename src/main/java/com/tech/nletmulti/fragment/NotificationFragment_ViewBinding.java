/*
 * Assigns NotificationFragment's four view fields (linearRecycler, recyclerviewCommon, tvNodata
 * and progressBar) from the views with matching ids in the given root. findRequiredView throws
 * when an id is absent and castView throws when the view has the wrong type, so a mismatched
 * layout fails while binding. The string arguments name each field in those messages, and unbind
 * does nothing, leaving all four fields assigned.
 */
package com.tech.nletmulti.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class NotificationFragment_ViewBinding implements Unbinder {

    public NotificationFragment_ViewBinding(NotificationFragment notificationFragment, View view) {
        notificationFragment.linearRecycler = Utils.castView(Utils.findRequiredView(view, R.id.linearRecycler, "field 'linearRecycler'"), R.id.linearRecycler, "field 'linearRecycler'", LinearLayout.class);
        notificationFragment.recyclerviewCommon = Utils.castView(Utils.findRequiredView(view, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        notificationFragment.tvNodata = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
        notificationFragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
