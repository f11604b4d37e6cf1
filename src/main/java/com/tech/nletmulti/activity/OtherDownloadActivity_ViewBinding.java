/*
 * ButterKnife binding for OtherDownloadActivity: the constructor finds the list and the no-data
 * text under the root view, casts them and stores them in the activity's public fields; unbind()
 * sets both back to null and refuses a second call with IllegalStateException.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class OtherDownloadActivity_ViewBinding implements Unbinder {
    private OtherDownloadActivity target;

    public OtherDownloadActivity_ViewBinding(OtherDownloadActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, naming the quoted field.
        target.recyclerviewCommon = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherDownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewCommon = null;
        target.tvNodata = null;
    }
}
