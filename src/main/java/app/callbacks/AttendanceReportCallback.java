package app.callbacks;

import android.view.View;

import com.tech.nletmulti.model.AttandenceReportModel;
import com.tech.nletmulti.fragment.AttendanceFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the month's attendance totals to AttendanceFragment.handleResponse under the tag
 * "attandenceDetail". The progress bar is hidden on every outcome; a failure or an unsuccessful
 * reply changes nothing else.
 */
public class AttendanceReportCallback implements Callback<AttandenceReportModel> {
    public final AttendanceFragment fragment;

    public AttendanceReportCallback(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AttandenceReportModel> call, Response<AttandenceReportModel> response) {
        fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            fragment.handleResponse(response.body(), "attandenceDetail");
        }
    }

    @Override
    public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
