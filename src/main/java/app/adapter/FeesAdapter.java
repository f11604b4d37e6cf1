/*
 * Lists paid fee records. Each row shows receipt number, duration, a Paid or Unpaid label, receipt
 * date, and fine, paid and due amounts, each amount prefixed with a currency sign read from
 * preferences. The receipt button gets a FeeReceiptClickListener that holds this adapter and the
 * row position. That listener casts the listener field to FeesActivity, so the FeesActionListener
 * passed in must be a FeesActivity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudentFeesModule;

import java.util.ArrayList;

import app.core.PrefsManager;
import android.view.LayoutInflater;

public class FeesAdapter extends RecyclerView.Adapter {
    /**
     * FeesActionListener declares no methods. It is typed here, but clicks reach it only through
     * the FeesActivity cast in FeeReceiptClickListener.
     */
    public FeesActionListener listener;
    /**
     * Reassigned on every bind, so this field holds whichever PrefsManager the most recent bind
     * created.
     */
    public PrefsManager paymentPrefs;
    public Context context;
    public ArrayList<StudentFeesModule.Data.StudentFeesPaid> paidItems;

    public FeesAdapter(Context context, ArrayList<StudentFeesModule.Data.StudentFeesPaid> paidItems, FeesActionListener listener) {
        this.context = context;
        this.paidItems = paidItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fees, parent, false);
        return new FeesViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeesViewHolder viewHolder = (FeesViewHolder) holder;

        // A fresh PrefsManager is built each time a row is bound.
        paymentPrefs = new PrefsManager(context);

        StudentFeesModule.Data.StudentFeesPaid item = paidItems.get(position);

        viewHolder.receiptNoView.setText(item.getReceipt_no());
        viewHolder.durationView.setText(item.getDuration_date());

        // Only a status of "1" shows "Paid" and any other value shows "Unpaid". A null status
        // throws NullPointerException here.
        if (item.getStatus().equalsIgnoreCase("1")) {
            viewHolder.statusView.setText("Paid");
        } else {
            viewHolder.statusView.setText("Unpaid");
        }

        // The currency sign is read from the "currencySign" key and defaults to "". A sign of "₹"
        // and an amount of "500" show as "₹ 500", while the default shows " 500" with a leading
        // space.
        String sign = paymentPrefs.prefs.getString("currencySign", "");

        viewHolder.paidOnView.setText(item.getReceipt_date());
        viewHolder.fineView.setText(sign + " " + item.getFine());
        viewHolder.paidAmountView.setText(sign + " " + item.getPaid_amount());
        viewHolder.dueAmountView.setText(sign + " " + item.getDue_amount());
        // Each bind makes a new listener that holds this bind's position.
        viewHolder.receiptButton.setOnClickListener(new FeeReceiptClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return paidItems.size();
    }

    public class FeesViewHolder extends RecyclerView.ViewHolder {
        public TextView receiptNoView;
        public TextView durationView;
        public TextView statusView;
        public TextView paidOnView;
        public TextView fineView;
        public TextView paidAmountView;
        public TextView dueAmountView;
        public TextView receiptButton;

        public FeesViewHolder(@NonNull View itemView) {
            super(itemView);
            receiptNoView = itemView.findViewById(R.id.txtReceiptNo);
            durationView = itemView.findViewById(R.id.txtDuration);
            statusView = itemView.findViewById(R.id.txtStatus);
            paidOnView = itemView.findViewById(R.id.txtPaidOn);
            fineView = itemView.findViewById(R.id.txtFineAmount);
            paidAmountView = itemView.findViewById(R.id.txtPaidAmount);
            dueAmountView = itemView.findViewById(R.id.txtDueAmount);
            receiptButton = itemView.findViewById(R.id.txtViewReceipt);
        }
    }

    /**
     * Marker type with no methods.
     */
    public interface FeesActionListener {
    }
}
