/*
 * Click handler for the leave application form. A non-zero mode opens the image picker once
 * storage permission is reported granted. Mode 0 needs valid from and to fields and wraps the
 * optional photo as a multipart part. When online, it sends the student session id, dates and
 * description as plain-text parts through applyLeave, showing the progress dialog and handing the
 * reply to BaseResultCallback.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tech.nletmulti.activity.LeaveApplyActivity;
import com.tech.nletmulti.model.BaseModel;

import app.core.BaseResultCallback;
import core.NetworkUtils;
import app.core.RequestHelper;
import app.validation.ValidationUtils;
import retrofit2.Call;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class LeaveApplyClickListener implements View.OnClickListener {
   public final int mode;
   public final LeaveApplyActivity activity;

   public LeaveApplyClickListener( LeaveApplyActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   // mode 0 submits the leave request, any other mode picks an attachment
   @Override
   public final void onClick(View view) {

            if (mode != 0) {
               // When the check returns false the picker stays closed and the click does nothing
               // more.
               if (activity.checkStoragePermission()) {
                  activity.showImagePickerDialog();
               }
               return;
            }
               // Only the two dates are validated; an empty description is still sent.
               if(ValidationUtils.isValid(activity.edtFrom) && ValidationUtils.isValid(activity.edtTo)) {

                  // Stays null without a chosen photo, and null is then passed to applyLeave as
                  // the file part.
                  MultipartBody.Part photoPart = null;
                  if (activity.photoFile != null) {
                     RequestBody requestFile = RequestBody.create(activity.photoFile, MediaType.parse("image/*"));
                     photoPart = MultipartBody.Part.createFormData("file", activity.photoFile.getName(), requestFile);
                  }

                  if (NetworkUtils.isNetworkAvailable(activity)) {

                     String studentSessionId = activity.session.getStudentSessionId();


                     RequestHelper helper = new RequestHelper(activity);

                     RequestBody studentRb = RequestBody.create(studentSessionId, MediaType.parse("text/plain"));
                     RequestBody fromRb = RequestBody.create(activity.edtFrom.getText().toString(), MediaType.parse("text/plain"));
                     // The from date is sent as typed, while the to date and description are
                     // trimmed.
                     RequestBody toRb = RequestBody.create(activity.edtTo.getText().toString().trim(), MediaType.parse("text/plain"));
                     RequestBody descriptionRb = RequestBody.create(activity.edtDescription.getText().toString().trim(), MediaType.parse("text/plain"));
                     Call<BaseModel> apiCall = helper.apiService.applyLeave(studentRb, fromRb, toRb, descriptionRb, photoPart);
                     helper.progressDialog.show();
                     apiCall.enqueue(new BaseResultCallback(helper, "applyLeave"));

                  } else {
                     // Offline, nothing is sent and the built photo part is dropped.
                     Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                  }
               }

   }

}
