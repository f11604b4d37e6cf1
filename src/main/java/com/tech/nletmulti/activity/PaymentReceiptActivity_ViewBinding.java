package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import viewutil.ButterKnifeUtils;

/**
 * Fills each receipt field of PaymentReceiptActivity from the view with the same-named id, cast to
 * TextView. ButterKnife.bind finds this class by the activity's name plus "_ViewBinding", so a new
 * bound field needs a matching line here.
 */
public class PaymentReceiptActivity_ViewBinding implements Unbinder {
  public PaymentReceiptActivity_ViewBinding(PaymentReceiptActivity activity, View view) {
    activity.tvDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvDate, "field \'tvDate\'"), R.id.tvDate, "field \'tvDate\'", TextView.class);
    activity.tvRecieptNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvRecieptNo, "field \'tvRecieptNo\'"), R.id.tvRecieptNo, "field \'tvRecieptNo\'", TextView.class);
    activity.tvAmountRecieveFrom = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvAmountRecieveFrom, "field \'tvAmountRecieveFrom\'"), R.id.tvAmountRecieveFrom, "field \'tvAmountRecieveFrom\'", TextView.class);
    activity.tvRemark = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvRemark, "field \'tvRemark\'"), R.id.tvRemark, "field \'tvRemark\'", TextView.class);
    activity.tvAmount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvAmount, "field \'tvAmount\'"), R.id.tvAmount, "field \'tvAmount\'", TextView.class);
    activity.tvAmountRecievedBy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvAmountRecievedBy, "field \'tvAmountRecievedBy\'"), R.id.tvAmountRecievedBy, "field \'tvAmountRecievedBy\'", TextView.class);
    activity.tvTotalAmountDue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvTotalAmountDue, "field \'tvTotalAmountDue\'"), R.id.tvTotalAmountDue, "field \'tvTotalAmountDue\'", TextView.class);
    activity.tvAmountPaid = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvAmountPaid, "field \'tvAmountPaid\'"), R.id.tvAmountPaid, "field \'tvAmountPaid\'", TextView.class);
    activity.tvBalanceDue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvBalanceDue, "field \'tvBalanceDue\'"), R.id.tvBalanceDue, "field \'tvBalanceDue\'", TextView.class);
    activity.tvMode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvMode, "field \'tvMode\'"), R.id.tvMode, "field \'tvMode\'", TextView.class);
    activity.tvPhone = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvPhone, "field \'tvPhone\'"), R.id.tvPhone, "field \'tvPhone\'", TextView.class);
    activity.txtDownloadInvoice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txtDownloadInvoice, "field \'txtDownloadInvoice\'"), R.id.txtDownloadInvoice, "field \'txtDownloadInvoice\'", TextView.class);
    activity.tvChecqueNumber = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvChecqueNumber, "field \'tvChecqueNumber\'"), R.id.tvChecqueNumber, "field \'tvChecqueNumber\'", TextView.class);
  }

  /**
   * Does nothing, so the activity's fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
