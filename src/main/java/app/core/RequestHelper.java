/*
 * Creates the API service, the listener and the progress dialog that every callback here reaches
 * through its helper field; each callback except EventCallback closes progressDialog, then reports
 * to listener.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import app.api.SchoolApiService;
import listener.ResponseListener;
import api.ServiceLocator;

public class RequestHelper {
    public final SchoolApiService apiService;
    public final ResponseListener listener;

    public ProgressDialog progressDialog;

    public RequestHelper(Context context) {

        // The context must implement ResponseListener, or the cast below throws
        // ClassCastException.
        apiService = ServiceLocator.getClient(context).create(SchoolApiService.class);
        // The hosting context receives every response
        listener = ((ResponseListener) context);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading!");
            progressDialog.setMessage("Please wait ... ");
            // Not cancelable, so back presses and outside taps leave it up until a callback or
            // dismissProgress closes it.
            progressDialog.setCancelable(false);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
