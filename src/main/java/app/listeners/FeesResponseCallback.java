/*
 * Retrofit callback for a fees request that returns a JSON object. Every outcome first dismisses
 * the activity's progress dialog. A successful reply whose response field is "1" shows the server
 * message, resets the activity's fee lists and refetches due and paid fees, while any other
 * successful reply only shows the message.
 */
package app.listeners;

import android.widget.Toast;

import com.tech.nletmulti.activity.FeesActivity;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.gson.JsonObject;

public class FeesResponseCallback implements Callback<JsonObject> {
    public final FeesActivity activity;


    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            // Expects a non-null body holding response and msg fields; an unsuccessful HTTP status
            // skips both branches, so no message is shown.
            if (body.get("response").getAsString().equals("1")) {

                Toast.makeText(activity, body.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                // All five lists are replaced with empty ones before the two fetches run, so
                // refreshed results start from empty lists rather than after the old entries.
                activity.monthTotals = new ArrayList<>();
                activity.feeTypeNames = new ArrayList<>();
                activity.monthNames = new ArrayList<>();
                activity.monthIds = new ArrayList<>();
                activity.feeGroups = new ArrayList<>();

                activity.fetchDueFees();
                activity.fetchPaidFees();
            } else {
                Toast.makeText(activity, body.get("msg").getAsString(), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure only closes the dialog; the user sees no message.
        activity.progressDialog.dismiss();
    }

    public FeesResponseCallback(FeesActivity activity) {
        this.activity = activity;
    }
}
