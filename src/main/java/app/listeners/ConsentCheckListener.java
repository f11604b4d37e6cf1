/*
 * Shows the accept row, linearAccept, while the checkbox is checked and hides it with GONE, which
 * also frees its space, when it is unchecked.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.tech.nletmulti.activity.ConsentAcceptActivity;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConsentAcceptActivity activity;

    public ConsentCheckListener(ConsentAcceptActivity activity) { this.activity = activity; }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // buttonView.isChecked() already holds the new state here, the same as the isChecked
        // argument.
        activity.linearAccept.setVisibility(buttonView.isChecked() ? View.VISIBLE : View.GONE);
    }
}
