/*
 * Sends the user's answer for the concern at activity.concernPosition through acceptConcern: kind
 * 0 sends "1" and any other kind sends "0", each with that concern's letter id. concernPosition
 * must be a valid index into concernList when the button is clicked.
 */
package app.listeners;

import android.view.View;

import com.tech.nletmulti.activity.ConsentAcceptActivity;

public final class ConsentAcceptClickListener implements View.OnClickListener {
    public final int kind;
    public final ConsentAcceptActivity activity;

    public ConsentAcceptClickListener(ConsentAcceptActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 :
                // Accept
                activity.acceptConcern(activity.concernList.get(activity.concernPosition).getAssign_concern_latter_id(), "1");
                return;
            default :
                // Not Accept
                activity.acceptConcern(activity.concernList.get(activity.concernPosition).getAssign_concern_latter_id(), "0");
                return;
        }
    }
}
