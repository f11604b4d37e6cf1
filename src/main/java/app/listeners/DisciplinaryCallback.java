/*
 * Receives the disciplinary list request started from the month spinner. A successful HTTP
 * response hands its body to the activity's onResponse tagged "serviceName"; a network failure
 * hides the list and shows "No report found..." in its place.
 */
package app.listeners;

import android.view.View;

import com.tech.nletmulti.activity.DisciplinaryActivity;
import com.tech.nletmulti.model.DisciplinaryModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class DisciplinaryCallback implements Callback<DisciplinaryModel> {
    public final DisciplinaryActivity activity;

    public DisciplinaryCallback(DisciplinaryActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<DisciplinaryModel> call, Response<DisciplinaryModel> response) {
        // The progress dialog shown before enqueue is closed first, so it closes for unsuccessful
        // responses too.
        activity.progressDialog.dismiss();
        // An unsuccessful HTTP status returns without changing the list or the message.
        if (!response.isSuccessful()) return;
        DisciplinaryModel body = response.body();
        activity.onResponse(body, "serviceName");
    }

    @Override public void onFailure(Call<DisciplinaryModel> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.tvNodata.setVisibility(View.VISIBLE);
        activity.recyclerviewCommon.setVisibility(View.GONE);
        activity.tvNodata.setText("No report found...");
    }


}
