package app.adapter;

import android.view.View;

/**
 * Kind 0 calls onDownloadClick and any other kind calls onItemClick. This is the reverse of the
 * complaint and video listeners.
 */
public final class ConsentActionListener implements View.OnClickListener {
    public final int kind;
    public final ConsentAdapter adapter;
    public final int position;

    public ConsentActionListener(ConsentAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.listener.onDownloadClick(this.position);
                return;
            default:
                this.adapter.listener.onItemClick(this.position);
                return;
        }
    }
}
