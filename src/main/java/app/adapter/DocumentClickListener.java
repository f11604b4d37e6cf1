package app.adapter;

import android.view.View;

/**
 * Forwards a click on a PTM document link to onDownloadClick with the bound position.
 */
public class DocumentClickListener implements View.OnClickListener {
    public final PtmAdapter adapter;
    public final int position;

    public DocumentClickListener(PtmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDownloadClick(position);
    }
}
