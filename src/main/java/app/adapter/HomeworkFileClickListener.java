/*
 * Handles clicks on a homework row by kind. Kinds 0 and 1 pass the position to the adapter
 * listener's onItemClick or onDownloadClick. Any other kind downloads the reply document with
 * PdfDownloader under "Homework/" once storage permission is confirmed. In that download branch,
 * owner.listener must be a StudentHomeworkActivity, and the position indexes its homeworkList.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.StudentHomeworkActivity;

import app.core.PdfDownloader;
import app.core.PermissionUtil;

public final class HomeworkFileClickListener implements View.OnClickListener {
    // 0: item click, 1: download click, otherwise: download the reply document
    public final int kind;
    public final HomeworkAdapter owner;
    public final int position;

    public HomeworkFileClickListener(HomeworkAdapter adapter, int position, int kind) {
        this.kind = kind;
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                owner.listener.onItemClick(position);
                return;
            case 1:
                owner.listener.onDownloadClick(position);
                return;
            default: {
                StudentHomeworkActivity activity = (StudentHomeworkActivity) owner.listener;
                String document = activity.homeworkList.get(position).getDocument1();
                // The file name starts as "Hw_reply_" plus the entry's id.
                String fileName = "Hw_reply_" + activity.homeworkList.get(position).getId();
                // Without storage permission, nothing is downloaded and no message is shown.
                if (PermissionUtil.hasStoragePermissions(activity)) {
                    try {
                        String name = activity.homeworkList.get(position).getName();
                        try {
                            // The name is cut to at most 8 characters. With id 42, name
                            // "Mathematics" and document "x/files/sheet.pdf", the result is
                            // "Hw_reply_42_Mathemat_sheet". A null name gives "Hw_reply_42_".
                            fileName = fileName + "_" + (name != null ? name.substring(0, Math.min(name.length(), 8)) : "");
                            // The part between the last '/' and the last '.' is appended. If the
                            // last '.' comes before the last '/', as in "a.b/c", substring throws.
                            // The inner catch then keeps the name built so far.
                            if (document.contains("/") && document.contains(".")) {
                                fileName = fileName + "_" + document.substring(document.lastIndexOf('/') + 1,
                                        document.lastIndexOf('.')).replace("/", "_");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The inner catch means a naming failure does not stop the download. This
                        // outer catch covers anything thrown from here, including by
                        // PdfDownloader, and reports it with a toast.
                        new PdfDownloader(document, activity, "Homework/" + fileName, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, activity.getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
