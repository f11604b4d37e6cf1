package app.listeners;

import android.widget.Toast;

import com.tech.nletmulti.activity.FeesActivity;

import java.util.ArrayList;

import p9.a0_2;
import p9.b_2;
import p9.d_2;
import y6.s_2;

/**
 * Handles the fees request result for a FeesActivity. The progress dialog is dismissed on both
 * success and failure, but the message toast only appears when the HTTP response is successful.
 */
public class FeesResponseCallback implements d_2<s_2> {
    public final FeesActivity activity;


    @Override
    public void b(b_2<s_2> call, a0_2<s_2> response) {
        activity.progressDialog.dismiss();
        if (response.a()) {
            s_2 body = response.b;
            if (body.l("response").h().equals("1")) {

                Toast.makeText(activity, body.l("msg").h(), Toast.LENGTH_SHORT).show();
                // On a "1" response the five lists are replaced with empty ones before both
                // fetches run, so the fetches start from empty lists.
                activity.feeNames = new ArrayList<>();
                activity.feeTypeNames = new ArrayList<>();
                activity.monthNames = new ArrayList<>();
                activity.monthIds = new ArrayList<>();
                activity.feeGroups = new ArrayList<>();

                activity.fetchDueFees();
                activity.fetchPaidFees();
            } else {
                Toast.makeText(activity, body.l("msg").h(), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void a(b_2<s_2> call, Throwable t) {
        activity.progressDialog.dismiss();
    }

    public FeesResponseCallback(FeesActivity activity) {
        this.activity = activity;
    }
}
