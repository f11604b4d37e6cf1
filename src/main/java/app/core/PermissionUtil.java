/*
 * Static helpers for storage-permission prompts. showPermissionDialog shows the access message,
 * with OK wired to the caller's listener and a Cancel that only closes the dialog.
 * hasStoragePermissions checks write access (below Q only), then read access. It requests the
 * first missing permission and returns false, and it returns true only when neither check fails.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tech.gyandeepschool.R;

public class PermissionUtil {
    public static void showPermissionDialog(DialogInterface.OnClickListener listener, Context context) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getString(R.string.access_file_msg)).setPositiveButton("OK", listener).setNegativeButton("Cancel", null).show();
    }

    public static boolean hasStoragePermissions(Context context) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // The context must be an Activity. Request codes 201 and 202 let the result handler
            // tell the write request from the read request.
            androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 201);

            return false;
        }
        // Only one permission is requested per call, so a caller missing both gets the write
        // request first and the read request on a later call.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 202);
            return false;
        }
        return true;
    }
}
