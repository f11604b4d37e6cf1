/*
 * Handles choice-dialog taps for three screens, chosen by constructor. The complaint and leave
 * screens pass an options array and react to the tapped label. The login screen passes a user id
 * and sends a logout request. Each constructor sets kind, context and payload together, so the
 * casts in onClick agree.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.tech.nletmulti.activity.ComplaintActivity;
import com.tech.nletmulti.activity.LeaveApplyActivity;
import com.tech.nletmulti.activity.LoginActivity;
import core.NetworkUtils;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object context;
    /**
     * Holds either the CharSequence options array shown in the dialog or, for login, the user id
     * String.
     */
    public final Object payload;

    public ChoiceDialogListener(ComplaintActivity activity, CharSequence[] options) {
        kind = 0;
        context = activity;
        payload = options;
    }

    public ChoiceDialogListener(LeaveApplyActivity activity, CharSequence[] options) {
        kind = 1;
        context = activity;
        payload = options;
    }

    public ChoiceDialogListener(LoginActivity activity, String userId) {
        kind = 2;
        context = activity;
        payload = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ComplaintActivity activity = (ComplaintActivity) context;
                CharSequence[] options = (CharSequence[]) payload;
                // which indexes the options array, and the tapped label is matched as text. The
                // labels here must equal the array's entries exactly, and an unmatched label does
                // nothing.
                if (options[which].equals("Take Photo")) {
                    // The camera opens only when checkCameraPermission returns true.
                    if (activity.checkCameraPermission()) {
                        activity.openCamera();
                    }
                } else if (options[which].equals("Choose from Gallery")) {
                    // Both gallery arms send the same ACTION_PICK intent for external images
                    // through the activity's galleryLauncher.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.galleryLauncher.launch(intent, null);
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                LeaveApplyActivity activity = (LeaveApplyActivity) context;
                CharSequence[] options = (CharSequence[]) payload;
                if (options[which].equals("Take Photo")) {
                    if (activity.checkCameraPermission()) {
                        // The leave screen takes its photo through dispatchTakePictureIntent
                        // rather than openCamera.
                        activity.dispatchTakePictureIntent();
                    }
                } else if (options[which].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.galleryLauncher.launch(intent, null);
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                LoginActivity activity = (LoginActivity) context;
                String userId = (String) payload;
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // LogoutCallback clears the session and retries login when the response is 1.
                    activity.apiService.logoutRemoveToken(userId).enqueue(new LogoutCallback(activity));
                } else {
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed whether or not a request was sent.
                dialog.dismiss();
                break;
            }
        }
    }
}
