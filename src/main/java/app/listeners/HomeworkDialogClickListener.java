/*
 * Dialog button handler for the student homework screen; any button, in any mode, only runs the
 * shared storage permission check on the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import app.core.PermissionUtil;
import com.tech.nletmulti.activity.StudentHomeworkActivity;

import java.util.Objects;

public final class HomeworkDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final StudentHomeworkActivity activity;

   public HomeworkDialogClickListener( StudentHomeworkActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {

            // Throws NullPointerException when built with a null activity.
            Objects.requireNonNull(activity);
            PermissionUtil.hasStoragePermissions(activity);

   }

}
