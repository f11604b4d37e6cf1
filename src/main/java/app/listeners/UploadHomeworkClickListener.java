/*
 * Click handler for the homework upload screen. A non-zero mode only opens the attachment chooser.
 * Mode 0 needs a valid remark and wraps the chosen image or document as an optional file part.
 * When online, it sends the trimmed remark, the homework id and the session user id as plain-text
 * parts through homeWorkSubmit, showing the progress dialog and passing the reply to BaseCallback.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tech.nletmulti.activity.StudentUploadHomework;
import com.tech.nletmulti.model.BaseModel;

import app.core.BaseCallback;
import core.NetworkUtils;
import app.core.RequestHelper;
import app.validation.ValidationUtils;
import retrofit2.Call;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class UploadHomeworkClickListener implements View.OnClickListener {
   public final int mode;
   public final StudentUploadHomework activity;

   public UploadHomeworkClickListener( StudentUploadHomework activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   // mode 0 uploads the homework, any other mode opens the attachment chooser
   @Override
   public final void onClick(View view) {

            if (mode != 0) {
               activity.showAttachmentDialog();
               return;
            }
            // Only the remark is validated; an upload with no attachment is still sent.
            if (ValidationUtils.isValid(activity.edtRemark)) {
               // Null when no file was picked, and then null is passed as the file part.
               MultipartBody.Part body = null;
               // A file part is built only when fileName is set. imageFile is used when
               // present; otherwise fileBytes must be non-null. The part is named "file" and uses
               // fileName as the filename.
               if (activity.fileName != null) {
                  RequestBody requestBody = null;
                  if (activity.imageFile != null) {
                     requestBody = RequestBody.create(activity.imageFile, MediaType.parse("/*"));



                  } else {
                     requestBody = RequestBody.create(activity.fileBytes, MediaType.parse("/*"));
                  }

                  body = MultipartBody.Part.createFormData("file", activity.fileName, requestBody);

               }

               if (NetworkUtils.isNetworkAvailable(activity)) {
                  RequestHelper helper = new RequestHelper(activity);
                  String remark = activity.edtRemark.getText().toString().trim();
                  String homeworkId = activity.homeworkId;
                  // The numeric user id from the session is sent as its decimal text.
                  String studentId = String.valueOf(activity.session.getUserId());
                  RequestBody remarkRb = RequestBody.create(remark, MediaType.parse("text/plain"));
                  RequestBody homeworkRb = RequestBody.create(homeworkId, MediaType.parse("text/plain"));
                  RequestBody studentRb = RequestBody.create(studentId, MediaType.parse("text/plain"));
                  Call<BaseModel> apiCall = helper.apiService.homeWorkSubmit(remarkRb, homeworkRb, studentRb, body);

                  helper.progressDialog.show();
                  apiCall.enqueue(new BaseCallback(helper, "upload"));
               } else {
                  // Offline, nothing is sent and the built file part is dropped.
                  Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
               }
            }

   }

}
