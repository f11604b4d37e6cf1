/*
 * Dialog button handler for the homework upload source: mode 0 runs the activity's camera
 * permission check and any other mode its storage check, ignoring the button index and any result.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tech.nletmulti.activity.StudentUploadHomework;

public final class UploadHomeworkDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final StudentUploadHomework activity;

   public UploadHomeworkDialogClickListener( StudentUploadHomework activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {

      switch (mode) {
         case 0:
            activity.checkCameraPermission();
            return;
         default:
            activity.checkStoragePermission();
            return;
      }

   }

}
