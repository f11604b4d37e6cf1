/*
 * Closes the dialog whose button was pressed; three shared instances cover the login, exam and
 * default cases.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public static final DismissDialogClickListener LOGIN_DISMISS = new DismissDialogClickListener(0);
    public static final DismissDialogClickListener EXAM_DISMISS = new DismissDialogClickListener(1);
    public static final DismissDialogClickListener DEFAULT_DISMISS = new DismissDialogClickListener(2);

    public final int mode;

    public DismissDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every mode, including values outside 0 to 2, dismisses the dialog, and the button index
        // is ignored.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
