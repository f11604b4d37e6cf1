/*
 * Binds the RecyclerView and no-data TextView of LibraryBookListActivity by id, as
 * ButterKnife.bind in that activity requires. Each lookup throws if the id is absent from the
 * layout, and unbind leaves the fields set.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class LibraryBookListActivity_ViewBinding implements Unbinder {
    public LibraryBookListActivity_ViewBinding(LibraryBookListActivity libraryBookListActivity, View view) {
        libraryBookListActivity.recyclerviewCommon = Utils.castView(Utils.findRequiredView(view, R.id.recyclerviewCommon, "field 'recyclerviewCommon'"), R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
        libraryBookListActivity.tvNodata = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
