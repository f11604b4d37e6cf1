/*
 * Forwards taps on classwork rows to ClassworkAdapter's listener. Kind 0 calls onItemClick and any
 * other kind calls onDownloadClick, each with the stored position.
 */
package app.adapter;

import android.view.View;

public final class WorkClickListener implements View.OnClickListener {
    // 0: view description, otherwise: download the document
    public final int kind;
    public final ClassworkAdapter target;
    public final int position;

    public WorkClickListener(ClassworkAdapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // target.listener is read when the tap happens, not when this object is built.
        switch (kind) {
            case 0:
                target.listener.onItemClick(position);
                return;
            default:
                target.listener.onDownloadClick(position);
                return;
        }
    }
}
