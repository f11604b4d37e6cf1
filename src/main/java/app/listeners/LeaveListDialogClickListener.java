package app.listeners;

import android.content.DialogInterface;

import app.core.PermissionUtil;
import com.tech.nletmulti.activity.LeaveListActivity;

/**
 * Dialog button listener that asks for permissions in LeaveListActivity.
 */
public final class LeaveListDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final LeaveListActivity activity;

    public LeaveListDialogClickListener(LeaveListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * All type values lead to the same permission request in the activity. The button index which
     * plays no part in the outcome.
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
