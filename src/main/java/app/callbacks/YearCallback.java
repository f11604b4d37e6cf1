package app.callbacks;

import android.view.View;

import com.tech.nletmulti.model.MonthModel;
import com.tech.nletmulti.fragment.AttendanceFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the year list to AttendanceFragment.handleResponse under the tag "year". The progress bar
 * is hidden on every outcome; a failure or an unsuccessful reply changes nothing else.
 */
public class YearCallback implements Callback<MonthModel> {
    public final AttendanceFragment fragment;

    public YearCallback(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {
        fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            fragment.handleResponse(response.body(), "year");
        }
    }

    @Override
    public void onFailure(Call<MonthModel> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
