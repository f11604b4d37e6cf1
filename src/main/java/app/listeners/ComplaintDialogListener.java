/*
 * Answers a ComplaintActivity dialog button by running a permission check: kind 0 checks the
 * camera and any other kind checks storage.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tech.nletmulti.activity.ComplaintActivity;

public final class ComplaintDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ComplaintActivity activity;

    public ComplaintDialogListener(ComplaintActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Only the check runs, and its result is not used here.
                activity.checkCameraPermission();
                break;
            }
            default: {
                activity.checkStoragePermission();
                break;
            }
        }
    }
}
