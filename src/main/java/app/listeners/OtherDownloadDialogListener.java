/*
 * Dialog button handler for the other-downloads screen. Either kind runs
 * PermissionUtil.hasStoragePermissions on the activity, so the kind passed to the constructor does
 * not change behavior, and the which argument for the pressed button goes unread.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tech.nletmulti.activity.OtherDownloadActivity;

import app.core.PermissionUtil;

/**
 * kind is kept only to pick a switch branch, and both branches run the same storage permission
 * check.
 */
public final class OtherDownloadDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OtherDownloadActivity activity;

    public OtherDownloadDialogListener(OtherDownloadActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 : {
                PermissionUtil.hasStoragePermissions(activity);
                return;
            }
            default: {
                PermissionUtil.hasStoragePermissions(activity);
                return;
            }
        }
    }
}
