/*
 * Passes the fees month list response on to FeesActivity.onResponse so that the activity can build
 * its month choices from it.
 */
package app.listeners;

import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.model.FeesMonthModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class FeesMonthCallback implements Callback<FeesMonthModel> {
    public final FeesActivity activity;

    public FeesMonthCallback(FeesActivity activity) { this.activity = activity; }
    /**
     * Only when response.isSuccessful() holds is the body passed on, tagged "monthList".
     */
    @Override public void onResponse(Call<FeesMonthModel> call, Response<FeesMonthModel> response) { if (!response.isSuccessful()) return; activity.onResponse(response.body(), "monthList"); }
    /**
     * A network failure is ignored, so the activity receives nothing and shows no message.
     */
    @Override public void onFailure(Call<FeesMonthModel> call, Throwable t) {}
}
