/*
 * Downloads a file from a URL into a folder named after the app under the public Downloads
 * directory, then offers to open it. All the work starts in the constructor: it cleans the name,
 * picks an extension from the URL, checks write permission on older Android, and then either
 * offers an existing file or enqueues a DownloadManager request. A receiver waits for that
 * request's completion broadcast, matched by downloadId, and calls openFile, whose dialog hands
 * this object to DialogOpenFileClickListener.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.tech.gyandeepschool.R;

import java.io.File;

import app.listeners.DialogOpenFileClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DismissDialogListener;
import android.view.ContextThemeWrapper;

public class PdfDownloader {
    public final String url;
    public String fileName;
    public final Context context;
    public final File file;
    public final boolean overwrite;
    public final ProgressDialog progressDialog;
    /** The id DownloadManager gave this download's request. */
    public long downloadId;

    public PdfDownloader(String url, Context context, String name, boolean overwrite) {
        // Every character other than letters, digits, dot, hyphen and slash becomes an underscore.
        // For example, "Fee Receipt (May)" becomes "Fee_Receipt__May_", and a slash survives, so
        // it still separates path segments.
        String newName = name.replaceAll("[^a-zA-Z0-9.\\-/]", "_");
        this.url = url;
        this.context = context;
        this.fileName = newName;
        this.overwrite = overwrite;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Downloading.....");
        // The first matching substring test wins, so a URL holding both ".pdf" and ".png" gets
        // ".pdf". URLs containing "Concernletter" or "pdfdownload" are also treated as PDFs, and
        // ".jpeg" is not caught by the ".jpg" test.
        if (url.contains(".pdf") || url.contains("Concernletter") || url.contains("pdfdownload")) {
            fileName = newName + ".pdf";
        } else if (url.contains(".docx")) {
            fileName = newName + ".docx";
        } else if (url.contains(".xlsx")) {
            fileName = newName + ".xlsx";
        } else if (url.contains(".jpg")) {
            fileName = newName + ".jpg";
        } else if (url.contains(".jpeg")) {
            fileName = newName + ".jpeg";
        } else if (url.contains(".png")) {
            fileName = newName + ".png";
        } else {
            // With no match, the given name is dropped, so every such download uses the same
            // extensionless path.
            fileName = "no_name";
        }

        // The existence check below relies on this path matching the destination set on the
        // request, so the two must change together.
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + context.getResources().getString(R.string.app_name) + File.separator + fileName);
        if (!url.isEmpty()) {
            // Below Android Q, writing to public storage needs WRITE_EXTERNAL_STORAGE. Without it,
            // only a message is shown; nothing is downloaded and the permission is not requested
            // here.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen));
                alertDialogBuilder.setMessage(context.getString(R.string.access_file_msg)).setPositiveButton("OK", DismissDialogListener.plainDismiss).show();
            } else {
                // When the file exists and overwrite is true, the existing file is offered and no
                // download starts; in every other case the file is downloaded.
                if (file.exists() && overwrite) {
                    openFile();
                } else {
                    try {
                        // The progress dialog stays up until the receiver handles this download's
                        // broadcast, or the catch below closes it.
                        progressDialog.show();
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setTitle(fileName);
                        request.setDescription("Downloading file please wait...");
                        request.setMimeType("*/*");
                        request.allowScanningByMediaScanner();
                        request.setAllowedOverMetered(true);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, context.getResources().getString(R.string.app_name) + "/" + fileName);

                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        // The id is stored before the receiver is registered, so every broadcast
                        // the receiver handles is compared against this request.
                        downloadId = downloadManager.enqueue(request);

                        // ACTION_DOWNLOAD_COMPLETE fires for every DownloadManager download,
                        // whatever its outcome, so the receiver checks its id and status.
                        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        // Concatenating with "" turns a null exception message into the text
                        // "null" instead of passing null.
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // An empty URL starts no download, but the file path above has already been built from
            // it.
            Toast.makeText(context, "Empty file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores other downloads' broadcasts. Unregisters itself after this download's, on the same
     * context it was registered on, so later completions do not reopen the dialog.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no id extra yields the default -1.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The outer context is used, the same one the receiver was registered on, rather than
            // the context passed to onReceive.
            DownloadManager downloadManager = (DownloadManager) PdfDownloader.this.context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            // Success needs a cursor, a row for this id and a status of STATUS_SUCCESSFUL; the
            // short-circuit skips reading the column when there is no row.
            boolean successful = cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            // The cursor is closed before either branch returns.
            if (cursor != null) {
                cursor.close();
            }
            if (!successful) {
                // A failed or cancelled download leaves no complete file to offer.
                Toast.makeText(PdfDownloader.this.context, "Download failed", Toast.LENGTH_SHORT).show();
                PdfDownloader.this.context.unregisterReceiver(downloadReceiver);
                return;
            }
            // The open dialog is shown before unregistering; both branches end by unregistering.
            openFile();
            PdfDownloader.this.context.unregisterReceiver(downloadReceiver);
        }
    };

    /**
     * The context must be an Activity for the permission request. On Android M and later, without
     * READ_EXTERNAL_STORAGE this call only requests it with request code 101, and no dialog
     * appears. The same dialog is shown in the other two branches: "Cancel" sits on the positive
     * button and "Open" on the negative one.
     */
    public final void openFile() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                } else {
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen));
                    alertDialogBuilder.setTitle("Downloaded!  ").setMessage("File saved in Download Directory.")
                            .setPositiveButton("Cancel", DismissDialogClickListener.DEFAULT_DISMISS)
                            .setNegativeButton("Open", new DialogOpenFileClickListener(this)).show();
                }
            } else {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen));
                alertDialogBuilder.setTitle("Downloaded!  ").setMessage("File saved in Download Directory.")
                        .setPositiveButton("Cancel", DismissDialogClickListener.DEFAULT_DISMISS)
                        .setNegativeButton("Open", new DialogOpenFileClickListener(this)).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No Application available to view this file", Toast.LENGTH_SHORT).show();
        }
    }
}
