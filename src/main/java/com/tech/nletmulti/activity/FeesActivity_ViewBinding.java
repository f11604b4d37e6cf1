/*
 * Assigns FeesActivity's view fields by looking each one up by id, the work that ButterKnife.bind
 * hands to this class. The constructor finds each required view under the source view, casts it to
 * the field's declared type and stores it in the target's public field. The quoted field name in
 * each call appears in the error raised when a view is missing or is of another type. All lookups
 * happen in the constructor, so every field is set before onCreate goes on to attach listeners.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class FeesActivity_ViewBinding implements Unbinder {


    public FeesActivity_ViewBinding(final FeesActivity target, View source) {
        // findRequiredView throws if the layout has no view with this id, so every id listed here
        // must exist in activity_fees.
        target.recyclerviewDuefees = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewDuefees, "field 'recyclerviewDuefees'"), R.id.recyclerviewDuefees, "field 'recyclerviewDuefees'", RecyclerView.class);
        target.tvNodata = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNodata'"), R.id.tvNodata, "field 'tvNodata'", TextView.class);
        target.spinnerMonth = Utils.castView(Utils.findRequiredView(source, R.id.spinnerMonth, "field 'spinnerMonth'"), R.id.spinnerMonth, "field 'spinnerMonth'", Spinner.class);
        target.layoutDueFees = Utils.castView(Utils.findRequiredView(source, R.id.layoutDueFees, "field 'layoutDueFees'"), R.id.layoutDueFees, "field 'layoutDueFees'", RelativeLayout.class);
        target.layoutFees = Utils.castView(Utils.findRequiredView(source, R.id.layoutFees, "field 'layoutFees'"), R.id.layoutFees, "field 'layoutFees'", LinearLayout.class);
        target.recyclerviewFees = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewFees, "field 'recyclerviewFees'"), R.id.recyclerviewFees, "field 'recyclerviewFees'", RecyclerView.class);
        // The field txtNoDataFees is bound to the id tvNodatafees, so the field name and the id
        // differ; renaming either side means changing this line too.
        target.txtNoDataFees = Utils.castView(Utils.findRequiredView(source, R.id.tvNodatafees, "field 'txtNoDataFees'"), R.id.tvNodatafees, "field 'txtNoDataFees'", TextView.class);
        target.txtDueFeeOnClick = Utils.castView(Utils.findRequiredView(source, R.id.txtDueFeeOnClick, "field 'txtDueFeeOnClick'"), R.id.txtDueFeeOnClick, "field 'txtDueFeeOnClick'", TextView.class);
        target.txtPaidFeeOnClick = Utils.castView(Utils.findRequiredView(source, R.id.txtPaidFeeOnClick, "field 'txtPaidFeeOnClick'"), R.id.txtPaidFeeOnClick, "field 'txtPaidFeeOnClick'", TextView.class);
        target.linearDue = Utils.castView(Utils.findRequiredView(source, R.id.linearDue, "field 'linearDue'"), R.id.linearDue, "field 'linearDue'", LinearLayout.class);
        target.linearPaid = Utils.castView(Utils.findRequiredView(source, R.id.linearPaid, "field 'linearPaid'"), R.id.linearPaid, "field 'linearPaid'", LinearLayout.class);
        target.tvfeesAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvfeesAmount, "field 'tvfeesAmount'"), R.id.tvfeesAmount, "field 'tvfeesAmount'", TextView.class);
        target.tvDueAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvDueAmount, "field 'tvDueAmount'"), R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
        target.tvPay = Utils.castView(Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay'"), R.id.tvPay, "field 'tvPay'", TextView.class);
        target.txtPaidIndicator = Utils.castView(Utils.findRequiredView(source, R.id.txtPaidIndicator, "field 'txtPaidIndicator'"), R.id.txtPaidIndicator, "field 'txtPaidIndicator'", TextView.class);
        target.txtDueIndicator = Utils.castView(Utils.findRequiredView(source, R.id.txtDueIndicator, "field 'txtDueIndicator'"), R.id.txtDueIndicator, "field 'txtDueIndicator'", TextView.class);
        target.tvTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalAmount, "field 'tvTotalAmount'"), R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    }

    /**
     * unbind has an empty body, so the target's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
