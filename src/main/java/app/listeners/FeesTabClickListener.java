package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.FeesActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import calendar.ActionRunnable;

// Fees Tabs
public final class FeesTabClickListener implements View.OnClickListener {
    /**
     * kind 0 shows due fees, kind 1 shows paid fees, and any other value starts payment.
     */
    public final int kind;
    public final FeesActivity activity;
    public FeesTabClickListener(FeesActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 : {
                // Due Onclick
                // The two tab cases mirror each other. The chosen tab gets the bordered drawable
                // and primary-colored text. The other tab gets a plain primary background and
                // white text, and its layout and indicator are hidden.
                activity.layoutDueFees.setVisibility(View.VISIBLE);
                activity.layoutFees.setVisibility(View.GONE);
                activity.txtDueIndicator.setVisibility(View.VISIBLE);
                activity.txtPaidIndicator.setVisibility(View.GONE);
                activity.txtPaidFeeOnClick.setTextColor(activity.getResources().getColor(R.color.whiteColor));
                activity.txtDueFeeOnClick.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.linearDue.setBackground(activity.getDrawable(R.drawable.custom_fees_tab_border));
                activity.linearPaid.setBackground(null);
                activity.linearPaid.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                return;
            }
            case 1 : {
                // Paid Fees
                activity.layoutDueFees.setVisibility(View.GONE);
                activity.layoutFees.setVisibility(View.VISIBLE);
                activity.txtDueIndicator.setVisibility(View.GONE);
                activity.txtPaidIndicator.setVisibility(View.VISIBLE);
                activity.txtDueFeeOnClick.setTextColor(activity.getResources().getColor(R.color.whiteColor));
                activity.txtPaidFeeOnClick.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.linearPaid.setBackground(activity.getDrawable(R.drawable.custom_fees_tab_border));
                activity.linearDue.setBackground(null);
                activity.linearDue.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                return;
            }
            default: {
                // Pay Now
                // Without paymentSecret no work starts, and a toast says the gateway is not
                // available.
                if (activity.paymentSecret != null) {
                    // The payment work runs off the UI thread. ActionRunnable gets a Handler bound
                    // to the main looper for getting back to it. Each tap creates its own
                    // single-thread executor.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new ActionRunnable(activity,handler));
                    // Its thread ends once the payment work is done.
                    executor.shutdown();
                } else {
                    Toast.makeText(activity, "Payment Gateway Not Available", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

}
