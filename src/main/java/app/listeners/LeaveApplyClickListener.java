package app.listeners;

import android.content.Context;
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

/**
 * Button handler for the leave form, covering both the submit action and the attachment picker.
 */
public final class LeaveApplyClickListener implements View.OnClickListener {
   public final int mode;
   public final LeaveApplyActivity activity;

   public LeaveApplyClickListener( LeaveApplyActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   // mode 0 submits the leave request, any other mode picks an attachment
   @Override
   public final void onClick(View it) {

            LeaveApplyActivity activity = this.activity ;

            if (mode != 0) {
               // The picker opens only when storage permission is already held.
               if (activity.checkStoragePermission()) {
                  activity.showImagePickerDialog();
               }
               return;
            }
               // Both dates must pass validation, but the description is not checked.
               if(ValidationUtils.isValid(activity.edtFrom) && ValidationUtils.isValid(activity.edtTo)) {

                  MultipartBody.Part photoPart = null;
                  if (activity.photoFile != null) {
                     MediaType.Companion companion = MediaType.Companion;
                     RequestBody requestFile = RequestBody.create(activity.photoFile, MediaType.parse("image/*"));
                     photoPart = MultipartBody.Part.createFormData("file", activity.photoFile.getName(), requestFile);
                  }

                  if (NetworkUtils.isNetworkAvailable(activity)) {

                     String studentID = activity.session.getStudentSessionId();


                     RequestHelper helper = new RequestHelper(activity);

                     MediaType.Companion companion = MediaType.Companion;
                     MediaType mediaType = MediaType.parse("text/plain");
                     RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
                     RequestBody studentRb = requestBodyCompanion.create(studentID, mediaType);
                     // The from date is sent as typed, while the to date and description are
                     // trimmed.
                     RequestBody fromRb = requestBodyCompanion.create(activity.edtFrom.getText().toString(), MediaType.parse("text/plain"));
                     RequestBody toRb = requestBodyCompanion.create(activity.edtTo.getText().toString().trim(), MediaType.parse("text/plain"));
                     RequestBody descriptionRb = requestBodyCompanion.create(activity.edtDescription.getText().toString().trim(), MediaType.parse("text/plain"));
                     Call<BaseModel> apiCall = helper.apiService.applyLeave(studentRb, fromRb, toRb, descriptionRb, photoPart);
                     // The dialog is shown before the call is queued, and BaseResultCallback is
                     // tagged "applyLeave". When offline, only a toast appears.
                     helper.progressDialog.show();
                     apiCall.enqueue(new BaseResultCallback(helper, "applyLeave"));

                  } else {
                     Context context = activity;
                     CharSequence message = "No Internet Connection";
                     Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                     toast.show();
                  }
               }

   }

}
