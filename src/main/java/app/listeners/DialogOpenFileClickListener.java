/*
 * Handles a dialog button press in one of two ways, chosen by the constructor. The
 * AssignmentActivity constructor's modes 0 and 1 both request storage permissions. The
 * PdfDownloader constructor fixes mode 2, which opens the downloader's file in an external viewer.
 * target holds whichever object was given, and each branch casts it back to the type its
 * constructor stores.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.core.PdfDownloader;
import app.core.PermissionUtil;
import com.tech.nletmulti.activity.AssignmentActivity;

/**
 * Dialog button listener: asks for permissions in AssignmentActivity, or opens a downloaded file.
 */
public final class DialogOpenFileClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    public DialogOpenFileClickListener(AssignmentActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    public DialogOpenFileClickListener(PdfDownloader pdfDownloader) {
        this.mode = 2;
        this.target = pdfDownloader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                PermissionUtil.hasStoragePermissions((AssignmentActivity) target);
                break;
            case 1:
                PermissionUtil.hasStoragePermissions((AssignmentActivity) target);
                break;
            default: {
                PdfDownloader pdfDownloader = (PdfDownloader) target;
                Intent intent;
                // From Android N on, the file is shared as a content URI from the FileProvider
                // registered under the package name plus ".provider", with read permission granted
                // to the viewer; setFlags replaces any earlier flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(pdfDownloader.context,
                            pdfDownloader.context.getPackageName() + ".provider", pdfDownloader.file);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    // Older versions pass a file URI with a MIME type looked up from the
                    // extension, so "notes.pdf" gives "pdf" and then "application/pdf". The intent
                    // is wrapped in a chooser started in a new task.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(pdfDownloader.file.getName()));
                    viewIntent.setDataAndType(Uri.fromFile(pdfDownloader.file), type);
                    intent = Intent.createChooser(viewIntent, "Open File");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // If no installed app can handle the intent, the user sees a toast instead of the
                // exception escaping.
                try {
                    pdfDownloader.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(pdfDownloader.context, "No Application available to view file",
                            Toast.LENGTH_SHORT).show();
                    Log.i("re==", "onPostExecute: " + e.getMessage());
                }
                break;
            }
        }
    }
}
