/*
 * Completes a LibraryBookModel request for a RequestHelper, dismissing its progress dialog on
 * every outcome and giving a 2xx body to its listener along with the constructor's tag.
 */
package app.core;

import com.tech.nletmulti.model.LibraryBookModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LibraryBookCallback implements Callback<LibraryBookModel> {
    public final RequestHelper helper;
    public final String tag;

    public LibraryBookCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<LibraryBookModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<LibraryBookModel> call, Response<LibraryBookModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener.
        if (response.isSuccessful()) {
            // Because dismissal comes first, the dialog is closed even if the listener throws.
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
