/*
 * Drives a two-level attachment chooser for homework upload. Mode 0 handles the first list: a
 * document choice launches a content picker limited to PDFs, an image choice opens a second list
 * handled by a new instance in mode 1, and cancel closes the dialog. Mode 1 opens the camera when
 * permission is reported granted, or launches the gallery image picker.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.tech.nletmulti.activity.StudentUploadHomework;

import java.util.Objects;

/**
 * List dialog handler. which indexes choices, and a choice is matched by its exact text, so these
 * labels must match the arrays that build the dialog. Any other label does nothing.
 */
public final class UploadSourceDialogListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final StudentUploadHomework activity;
   public final CharSequence[] choices;

   public UploadSourceDialogListener( StudentUploadHomework activity, CharSequence[] choices, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.choices = choices;
   }

   // mode 0 chooses between document and image, any other mode between camera and gallery
   @Override
   public final void onClick(DialogInterface dialog, int which) {

         Objects.requireNonNull(activity);
         switch (mode) {
            case 0:
               if (choices[which].equals("Select Document")) {
                  Intent intent= new Intent();
                  intent.setType("application/pdf");
                  intent.setAction(Intent.ACTION_GET_CONTENT);
                  intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  // Launched through the activity's documentLauncher; no launch options are
                  // passed.
                  activity.documentLauncher.launch(intent, null);
               } else if (choices[which].equals("Select Image")) {
                  // The same array is both shown as the items and given to the new listener, so
                  // which in mode 1 indexes the labels the user saw.
                  CharSequence[] options = new CharSequence[]{"Take Photo", "Choose from Gallery", "Cancel"};
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setTitle("Add Photo!");
                  builder.setItems(options, new UploadSourceDialogListener(activity, options, 1));

                  builder.show();
               } else if (choices[which].equals("Cancel")) {
                  dialog.dismiss();
               }
               return;
            default:
               if (choices[which].equals("Take Photo")) {
                  // If the check returns false, nothing more happens on this click.
                  if (activity.checkCameraPermission()) {
                     activity.openCamera();
                  }
               } else if (choices[which].equals("Choose from Gallery")) {
                  // Picks from shared external image storage and is launched through the
                  // activity's galleryLauncher.
                  Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                  activity.galleryLauncher.launch(intent, null);
               } else if (choices[which].equals("Cancel")) {
                  dialog.dismiss();
               }
               return;
         }

   }

}
