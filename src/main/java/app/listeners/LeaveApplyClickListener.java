package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tech.nletmulti.activity.LeaveApplyActivity;
import com.tech.nletmulti.model.BaseModel;

import app.core.BaseResultCallback;
import app.core.NetworkUtils;
import app.core.RequestHelper;
import app.validation.ValidationUtils;
import p9.b_2;
import w8.f0_2;
import w8.y_2;
import w8.z_2;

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
                  activity.selectImage();
               }
               return;
            }
               // Both dates must pass validation, but the description is not checked.
               if(ValidationUtils.isValid(activity.edtFrom) && ValidationUtils.isValid(activity.edtTo)) {

                  z_2.c_2 photoPart = null;
                  if (activity.photoFile != null) {
                     y_2.a_2 companion = y_2.f;
                     f0_2 requestFile = f0_2.c(activity.photoFile, y_2.a_2.b("image/*"));
                     photoPart = z_2.c_2.a("file", activity.photoFile.getName(), requestFile);
                  }

                  if (NetworkUtils.isNetworkAvailable(activity)) {

                     String studentID = activity.session.getStudentId();


                     RequestHelper helper = new RequestHelper(activity);

                     y_2.a_2 companion = y_2.f;
                     y_2 mediaType = y_2.a_2.b("text/plain");
                     f0_2.a_2 requestBodyCompanion = f0_2.a_5;
                     f0_2 studentRb = requestBodyCompanion.a(studentID, mediaType);
                     // The from date is sent as typed, while the to date and description are
                     // trimmed.
                     f0_2 fromRb = requestBodyCompanion.a(activity.edtFrom.getText().toString(), y_2.a_2.b("text/plain"));
                     f0_2 toRb = requestBodyCompanion.a(activity.edtTo.getText().toString().trim(), y_2.a_2.b("text/plain"));
                     f0_2 descriptionRb = requestBodyCompanion.a(activity.edtDescription.getText().toString().trim(), y_2.a_2.b("text/plain"));
                     b_2<BaseModel> apiCall = helper.apiService.applyLeave(studentRb, fromRb, toRb, descriptionRb, photoPart);
                     // The dialog is shown before the call is queued, and BaseResultCallback is
                     // tagged "applyLeave". When offline, only a toast appears.
                     helper.progressDialog.show();
                     apiCall.z(new BaseResultCallback(helper, "applyLeave"));

                  } else {
                     Context context = activity;
                     CharSequence message = "No Internet Connection";
                     Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                     toast.show();
                  }
               }

   }

}
