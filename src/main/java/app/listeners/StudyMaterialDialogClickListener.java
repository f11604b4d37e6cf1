package app.listeners;

import android.content.DialogInterface;

import app.core.PermissionUtil;
import com.tech.nletmulti.activity.StudyMaterialActivity;

/**
 * Dialog button listener that asks for permissions in StudyMaterialActivity.
 */
public final class StudyMaterialDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final StudyMaterialActivity activity;

    public StudyMaterialDialogClickListener(StudyMaterialActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Every type, including unknown ones, asks for permissions in the activity. Which button was
     * pressed (which) is ignored, so the response is the same for all.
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
