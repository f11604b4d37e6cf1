/*
 * Dialog button handler for the student class work screen: whichever button is pressed and
 * whatever mode it holds, it only runs the shared storage permission check on the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import app.core.PermissionUtil;
import com.tech.nletmulti.activity.StudentClassWorkActivity;

import java.util.Objects;

public final class ClassWorkDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final StudentClassWorkActivity activity;

   public ClassWorkDialogClickListener( StudentClassWorkActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {


            // Throws NullPointerException when the listener was built with a null activity.
            Objects.requireNonNull(activity);
            PermissionUtil.hasStoragePermissions(activity);


   }

}
