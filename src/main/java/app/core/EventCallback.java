package app.core;

import com.tech.nletmulti.model.EventModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Passes event responses to the listener under the given tag. Neither method touches the helper's
 * progress dialog.
 */
public class EventCallback implements d_2<EventModel>{
    public final RequestHelper helper;
    public final String tag;

    public EventCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    /**
     * A failure is dropped, and the listener gets no call.
     */
    @Override
    public void a(b_2<EventModel> call, Throwable t) {

    }

    @Override
    public void b(b_2<EventModel> call, a0_2<EventModel> response) {
        if (response.a()){
            helper.listener.onResponse(response.b, tag);
        }
    }
}
