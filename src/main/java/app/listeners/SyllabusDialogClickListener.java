package app.listeners;

import android.content.DialogInterface;

import app.core.PermissionUtil;
import com.tech.nletmulti.activity.SyllabusActivity;

/**
 * Dialog button listener that asks for permissions in SyllabusActivity.
 */
public final class SyllabusDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final SyllabusActivity activity;

    public SyllabusDialogClickListener(SyllabusActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Whatever the type, the click asks for permissions in the activity. The pressed button's
     * index which is never read here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                PermissionUtil.hasStoragePermissions(activity);
                break;
            default:
                PermissionUtil.hasStoragePermissions(activity);
                break;
        }
    }
}
