/*
 * Forwards a 2xx EventModel body to the helper's listener with the construction tag; unlike the
 * other callbacks here it never dismisses the progress dialog.
 */
package app.core;

import com.tech.nletmulti.model.EventModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class EventCallback implements Callback<EventModel>{
    public final RequestHelper helper;
    public final String tag;

    public EventCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    /**
     * Failures are swallowed: the listener hears nothing.
     */
    @Override
    public void onFailure(Call<EventModel> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<EventModel> call, Response<EventModel> response) {
        if (response.isSuccessful()){
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
