/*
 * Forwards a tap on a PTM row's description link to the adapter listener's onItemClick, using the
 * position captured at bind.
 */
package app.adapter;

import android.view.View;

public class DescriptionClickListener implements View.OnClickListener {
    public final PtmAdapter adapter;
    public final int position;

    public DescriptionClickListener(PtmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
