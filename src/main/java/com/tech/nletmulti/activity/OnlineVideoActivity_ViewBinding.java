/*
 * ButterKnife binding for OnlineVideoActivity: the constructor looks up the list and the no-data
 * text by id under the root view, casting and storing each in the activity's public field, and
 * unbind() clears both fields and throws IllegalStateException if called a second time.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class OnlineVideoActivity_ViewBinding implements Unbinder {
    private OnlineVideoActivity target;

    public OnlineVideoActivity_ViewBinding(OnlineVideoActivity target, View source) {
        this.target = target;

        target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind() hit the check above.
        this.target = null;

        target.recyclerviewCommon = null;
        target.tvNodata = null;
    }
}
