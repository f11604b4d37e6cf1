package app.callbacks;

import android.view.View;

import com.tech.nletmulti.model.MonthModel;
import com.tech.nletmulti.fragment.AttendanceFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the month list to AttendanceFragment.handleResponse under the tag "month". The progress bar
 * is hidden on every outcome; a failure or an unsuccessful reply changes nothing else.
 */
public class MonthCallback implements Callback<MonthModel> {
    public final AttendanceFragment fragment;

    public MonthCallback(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {
        fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            fragment.handleResponse(response.body(), "month");
        }
    }

    @Override
    public void onFailure(Call<MonthModel> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
