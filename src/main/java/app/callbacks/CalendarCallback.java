package app.callbacks;

import android.view.View;

import com.google.gson.JsonObject;
import com.tech.nletmulti.fragment.AttendanceFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the month's attendance calendar to AttendanceFragment.handleResponse under the tag
 * "calender". The progress bar is hidden on every outcome; a failure or an unsuccessful reply
 * changes nothing else.
 */
public class CalendarCallback implements Callback<JsonObject> {
    public final AttendanceFragment fragment;

    public CalendarCallback(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            fragment.handleResponse(response.body(), "calender");
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
