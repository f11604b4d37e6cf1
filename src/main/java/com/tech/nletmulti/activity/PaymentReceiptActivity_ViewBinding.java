/*
 * Fills the TextView fields of PaymentReceiptActivity from its layout. ButterKnife.bind finds this
 * class by name and runs the constructor once. The constructor looks up each view under the given
 * root by resource id and casts it to TextView. unbind has an empty body.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class PaymentReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Every id is searched for under the root view. Utils.findRequiredView throws if an id is
   * absent, and Utils.castView throws if the view is not a TextView; both put the quoted field
   * name in the error message. Each assignment stands alone, so their order does not matter, but a
   * field added to the activity needs a matching line here.
   */
  public PaymentReceiptActivity_ViewBinding(PaymentReceiptActivity activity, View view) {
    activity.tvDate = Utils.castView(Utils.findRequiredView(view, R.id.tvDate, "field \'tvDate\'"), R.id.tvDate, "field \'tvDate\'", TextView.class);
    activity.tvRecieptNo = Utils.castView(Utils.findRequiredView(view, R.id.tvRecieptNo, "field \'tvRecieptNo\'"), R.id.tvRecieptNo, "field \'tvRecieptNo\'", TextView.class);
    activity.tvAmountRecieveFrom = Utils.castView(Utils.findRequiredView(view, R.id.tvAmountRecieveFrom, "field \'tvAmountRecieveFrom\'"), R.id.tvAmountRecieveFrom, "field \'tvAmountRecieveFrom\'", TextView.class);
    activity.tvRemark = Utils.castView(Utils.findRequiredView(view, R.id.tvRemark, "field \'tvRemark\'"), R.id.tvRemark, "field \'tvRemark\'", TextView.class);
    activity.tvAmount = Utils.castView(Utils.findRequiredView(view, R.id.tvAmount, "field \'tvAmount\'"), R.id.tvAmount, "field \'tvAmount\'", TextView.class);
    activity.tvAmountRecievedBy = Utils.castView(Utils.findRequiredView(view, R.id.tvAmountRecievedBy, "field \'tvAmountRecievedBy\'"), R.id.tvAmountRecievedBy, "field \'tvAmountRecievedBy\'", TextView.class);
    activity.tvTotalAmountDue = Utils.castView(Utils.findRequiredView(view, R.id.tvTotalAmountDue, "field \'tvTotalAmountDue\'"), R.id.tvTotalAmountDue, "field \'tvTotalAmountDue\'", TextView.class);
    activity.tvAmountPaid = Utils.castView(Utils.findRequiredView(view, R.id.tvAmountPaid, "field \'tvAmountPaid\'"), R.id.tvAmountPaid, "field \'tvAmountPaid\'", TextView.class);
    activity.tvBalanceDue = Utils.castView(Utils.findRequiredView(view, R.id.tvBalanceDue, "field \'tvBalanceDue\'"), R.id.tvBalanceDue, "field \'tvBalanceDue\'", TextView.class);
    activity.tvMode = Utils.castView(Utils.findRequiredView(view, R.id.tvMode, "field \'tvMode\'"), R.id.tvMode, "field \'tvMode\'", TextView.class);
    activity.tvPhone = Utils.castView(Utils.findRequiredView(view, R.id.tvPhone, "field \'tvPhone\'"), R.id.tvPhone, "field \'tvPhone\'", TextView.class);
    activity.txtDownloadInvoice = Utils.castView(Utils.findRequiredView(view, R.id.txtDownloadInvoice, "field \'txtDownloadInvoice\'"), R.id.txtDownloadInvoice, "field \'txtDownloadInvoice\'", TextView.class);
    activity.tvChecqueNumber = Utils.castView(Utils.findRequiredView(view, R.id.tvChecqueNumber, "field \'tvChecqueNumber\'"), R.id.tvChecqueNumber, "field \'tvChecqueNumber\'", TextView.class);
  }

  /**
   * Declared by Unbinder; with no body, calling it leaves every field pointing at its view.
   */
  @Override
  public void unbind() {
  }
}
