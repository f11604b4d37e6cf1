package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tech.nletmulti.activity.StudentUploadHomework;
import com.tech.nletmulti.model.BaseModel;

import app.core.BaseCallback;
import app.core.NetworkUtils;
import app.core.RequestHelper;
import app.validation.ValidationUtils;
import p9.b_2;
import w8.f0_2;
import w8.y_2;
import w8.z_2;
import x8.c_2;

/**
 * Button handler for the homework upload screen. The upload path sends nothing unless the remark
 * passes ValidationUtils.isValid.
 */
public final class UploadHomeworkClickListener implements View.OnClickListener {
   public final int mode;
   public final StudentUploadHomework activity;

   public UploadHomeworkClickListener( StudentUploadHomework activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   // mode 0 uploads the homework, any other mode opens the attachment chooser
   @Override
   public final void onClick(View it) {

            StudentUploadHomework activity = this.activity ;
            if (mode != 0) {
               activity.showAttachmentDialog();
               return;
            }
            if (ValidationUtils.isValid(activity.edtRemark)) {
               z_2.c_2 body = null;
               // A file part is built only when documentPath is set. photoFile is used when
               // present; otherwise imageBytes must be non-null. The part is named "file" and uses
               // documentPath as the filename.
               if (activity.documentPath != null) {
                  f0_2 requestBody = null;
                  if (activity.photoFile != null) {
                     y_2.a_2 companion = y_2.f;
                     requestBody = f0_2.c(activity.photoFile, y_2.a_2.b("/*"));



                  } else {
                     byte[] bytes = activity.imageBytes;
                     y_2.a_2 companion = y_2.f;
                     y_2 mediaType = y_2.a_2.b("/*");
                     int length = bytes.length;
                     c_2.c(bytes.length, 0, length);
                     f0_2 requestBody1 = new f0_2.a_2.a(bytes, mediaType, length, 0);
                     requestBody = requestBody1;
                  }

                  body = z_2.c_2.a("file", activity.documentPath, requestBody);

               }

               // The network is checked after any file part is built. When offline, a toast is
               // shown and nothing is sent.
               if (NetworkUtils.isNetworkAvailable(activity)) {
                  RequestHelper helper = new RequestHelper(activity);
                  String text = (activity.edtRemark).getText().toString();
                  // The remark is trimmed. The homework id and session user id are sent as they
                  // are, each as a text/plain part.
                  String remark = text.trim();
                  String homeworkId = activity.homeworkId;
                  String staffId = activity.session.getUserId();
                  y_2.a_2 companion = y_2.f;
                  y_2 mediaType = y_2.a_2.b("text/plain");
                  f0_2.a_2 requestBodyCompanion = f0_2.a_5;
                  f0_2 remarkRb = requestBodyCompanion.a(remark, mediaType);
                  f0_2 homeworkRb = requestBodyCompanion.a(homeworkId, y_2.a_2.b("text/plain"));
                  f0_2 staffRB = requestBodyCompanion.a(staffId, y_2.a_2.b("text/plain"));
                  // body stays null when no document was chosen, so the upload can go without a
                  // file part.
                  b_2<BaseModel> apiCall = helper.apiService.uploadHomework(remarkRb, homeworkRb, staffRB, body);

                  // The dialog is shown before the call is queued, and BaseCallback is tagged
                  // "upload".
                  helper.progressDialog.show();
                  apiCall.z(new BaseCallback(helper, "upload"));
               } else {
                  Context context = activity;
                  CharSequence message = "No Internet Connection";

                  Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

                  toast.show();
               }
            }

   }

}
