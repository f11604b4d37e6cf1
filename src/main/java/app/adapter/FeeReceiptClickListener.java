/*
 * Opens PaymentReceiptActivity for a tapped fee row and passes the selected entry's id as the
 * extra "id". The adapter's listener is cast to FeesActivity, so the cast throws
 * ClassCastException if that listener is any other type.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.activity.PaymentReceiptActivity;

public class FeeReceiptClickListener implements View.OnClickListener {
    public final FeesAdapter adapter;
    public final int position;

    public FeeReceiptClickListener(FeesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FeesActivity activity = (FeesActivity) adapter.listener;
        // The id comes from activity.filteredPaidFees at this position, not from the adapter's
        // paidItems. Those two lists have to line up row for row.
        activity.startActivity(new Intent(
                activity, PaymentReceiptActivity.class)
                .putExtra("id", activity.filteredPaidFees.get(position).getId()));
    }
}
