/*
 * Assigns ClassTimeTableFragment's recyclerView and tvNoData from the ids recyclerviewCommon and
 * tvNodata in the given root. Binding throws if either view is missing or of the wrong type, and
 * unbind does nothing.
 */
package com.tech.nletmulti.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class ClassTimeTableFragment_ViewBinding implements Unbinder {

    public ClassTimeTableFragment_ViewBinding(ClassTimeTableFragment classTimeTableFragment, View view) {
        classTimeTableFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerviewCommon, "field 'recyclerView'"), R.id.recyclerviewCommon, "field 'recyclerView'", RecyclerView.class);
        classTimeTableFragment.tvNoData = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata, "field 'tvNoData'"), R.id.tvNodata, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
