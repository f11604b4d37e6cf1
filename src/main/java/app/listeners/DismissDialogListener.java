/*
 * Dialog button handler that only dismisses its dialog; both kinds do the same thing. The two
 * shared instances, plainDismiss with kind 1 and examDismiss with kind 0, let callers reuse one
 * object instead of building a new listener.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) { this.kind = kind; }
    public static final DismissDialogListener plainDismiss = new DismissDialogListener(1);
    public static final DismissDialogListener examDismiss = new DismissDialogListener(0);
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 : dialog.dismiss(); return;
            default: dialog.dismiss(); return;
        }
    }
}
