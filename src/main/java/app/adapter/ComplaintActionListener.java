package app.adapter;

import android.view.View;

/**
 * Sends a row click to the adapter's listener. Kind 0 calls onItemClick, and any other kind calls
 * onDownloadClick. The position is fixed when the listener is created at bind time.
 */
public final class ComplaintActionListener implements View.OnClickListener {
    public final int kind;
    public final ComplaintAdapter adapter;
    public final int position;

    public ComplaintActionListener(ComplaintAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.listener.onItemClick(this.position);
                return;
            default:
                this.adapter.listener.onDownloadClick(this.position);
                return;
        }
    }
}
