package ui;

import com.tech.nletmulti.fragment.ProfileFragment;
import com.tech.nletmulti.model.FeesMonthModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counts the dashboard's due-fee figure up to the student's total due fee. A reply other than
 * "1", or a total that is not a whole number, leaves the figure as it is.
 */
public class FeeMonthsCallback implements Callback<FeesMonthModel> {
    public final ProfileFragment fragment;

    public FeeMonthsCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<FeesMonthModel> call, Response<FeesMonthModel> response) {
        if (!fragment.isAdded() || !response.isSuccessful() || response.body() == null) {
            return;
        }
        FeesMonthModel model = response.body();
        if (model.getResponse() == null || !model.getResponse().equalsIgnoreCase("1")) {
            return;
        }
        int dueFee;
        try {
            dueFee = Integer.parseInt(model.getStudent_due_fee().trim());
        } catch (RuntimeException e) {
            return;
        }
        ProfileFragment.animateCount(fragment, dueFee, fragment.txtFirstMonthFee);
    }

    @Override
    public void onFailure(Call<FeesMonthModel> call, Throwable t) {
    }
}
