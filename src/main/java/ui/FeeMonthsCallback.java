/*
 * Turns the fee months reply into one call to ProfileFragment.animateCount. The call gets the due
 * fee as an int and the fragment's txtFirstMonthFee as the target view.
 */
package ui;

import com.tech.nletmulti.fragment.ProfileFragment;
import com.tech.nletmulti.model.FeesMonthModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counts the dashboard's due-fee figure up to the student's total due fee. A reply other than
 * "1" leaves the figure as it is.
 */
public class FeeMonthsCallback implements Callback<FeesMonthModel> {
    public final ProfileFragment fragment;

    public FeeMonthsCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<FeesMonthModel> call, Response<FeesMonthModel> response) {
        if (!response.isSuccessful()) {
            return;
        }
        FeesMonthModel model = response.body();
        if (!model.getResponse().equalsIgnoreCase("1")) {
            return;
        }
        // The due fee is trimmed and then parsed as a whole number, so " 1500 " counts up to 1500.
        // An empty value or one with a decimal point makes parseInt throw NumberFormatException.
        ProfileFragment.animateCount(fragment, Integer.parseInt(model.getStudent_due_fee().trim()), fragment.txtFirstMonthFee);
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void onFailure(Call<FeesMonthModel> call, Throwable t) {
    }
}
