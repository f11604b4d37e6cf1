/*
 * Finishes a StudentClassworkModule request: the helper's dialog is dismissed either way, and a
 * 2xx body is handed to the helper's listener with this callback's tag.
 */
package app.core;

import com.tech.nletmulti.model.StudentClassworkModule;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class StudentClassworkCallback implements Callback<StudentClassworkModule> {
    public final RequestHelper helper;
    public final String tag;

    public StudentClassworkCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<StudentClassworkModule> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<StudentClassworkModule> call, Response<StudentClassworkModule> response) {
        helper.progressDialog.dismiss();
        // A non-2xx status closes the dialog without telling the listener.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
