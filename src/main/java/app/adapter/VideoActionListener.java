package app.adapter;

import android.view.View;

import com.tech.nletmulti.adapter.OnlineVideoAdapter;

/**
 * Sends a click to the OnlineVideoAdapter's listener. Kind 0 calls onItemClick, and any other kind
 * calls onDownloadClick. The position is the one passed at construction.
 */
public final class VideoActionListener implements View.OnClickListener {
    public final int kind;
    public final OnlineVideoAdapter adapter;
    public final int position;

    public VideoActionListener(OnlineVideoAdapter adapter, int position, int kind) {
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
