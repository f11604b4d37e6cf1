/*
 * Fills PtmActivity's recyclerviewCommon and tvNodata fields when ButterKnife.bind runs. Each
 * lookup throws if the id is missing from the layout or the view has another type.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class PtmActivity_ViewBinding implements Unbinder {
  public PtmActivity_ViewBinding(PtmActivity activity, View view) {
    super();
    activity.recyclerviewCommon = Utils.castView(Utils.findRequiredView(view, R.id.recyclerviewCommon, "field \'recyclerviewCommon\'"), R.id.recyclerviewCommon, "field \'recyclerviewCommon\'", RecyclerView.class);
    activity.tvNodata = Utils.castView(Utils.findRequiredView(view, R.id.tvNodata, "field \'tvNodata\'"), R.id.tvNodata, "field \'tvNodata\'", TextView.class);
  }

  /**
   * Empty body; the two fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
