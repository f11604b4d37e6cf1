/*
 * Closes the helper's loading dialog when a TimeTableModel call ends and gives a successful body,
 * with the tag from the constructor, to the helper's listener.
 */
package app.core;

import com.tech.nletmulti.model.TimeTableModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class TimeTableCallback implements Callback<TimeTableModel> {
    public final RequestHelper helper;
    public final String tag;

    public TimeTableCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<TimeTableModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<TimeTableModel> call, Response<TimeTableModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener.
        if (response.isSuccessful()) {
            // A 204 or 205 is a success with a null body, which the listener receives unchanged.
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
