/*
 * Handles the two buttons of the sign-up form. Kind 0 returns to LoginActivity. Any other kind
 * checks the student name, mobile length, class choice and an optional email, and when all pass
 * and a network is present it sends saveEnquiry with the trimmed fields and the chosen class id.
 * The request runs through a RequestHelper whose progress dialog is shown before enqueue, and a
 * BaseDataCallback tagged "signUp" receives the result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tech.nletmulti.activity.LoginActivity;
import com.tech.nletmulti.activity.SignUpActivity;
import com.tech.nletmulti.model.BaseModel;

import java.util.regex.Pattern;

import app.core.BaseDataCallback;
import core.NetworkUtils;
import app.core.RequestHelper;
import app.validation.ValidationUtils;
import retrofit2.Call;

public final class SignUpClickListener implements View.OnClickListener {
    public final int kind;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 : {
                // Back to login
                // CLEAR_TOP closes the activities above an existing LoginActivity in the task
                // instead of stacking another login on top.
                activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return;
            }
            default: {
                // Validate the form and sign up
                // Checks run in order and stop at the first failure, so only one error shows at a
                // time.
                boolean valid = ValidationUtils.isValid(activity.edtStudentName);
                if (valid) {
                    EditText edtMobile = activity.edtMobile;
                    String mobile = edtMobile.getText().toString().trim();
                    // Length is counted on the trimmed text, so 10 to 13 characters pass: a
                    // 10-character entry passes and a 14-character one fails. The characters
                    // themselves are not checked.
                    if (mobile.length() < 10 || mobile.length() > 13) {
                        edtMobile.setError("Invalid Number");
                        edtMobile.requestFocus();
                        valid = false;
                    } else if (activity.spinnerClass.getSelectedItem().equals("Class")) {
                        Toast.makeText(activity, "Please select class", Toast.LENGTH_SHORT).show();
                        valid = false;
                    } else if (!activity.edtEmail.getText().toString().trim().isEmpty()) {
                        EditText edtEmail = activity.edtEmail;
                        String emailText = edtEmail.getText().toString().trim();
                        if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                                .matcher(emailText).matches()) {
                            edtEmail.setError("Enter valid email");
                            edtEmail.requestFocus();
                            valid = false;
                        }
                    }
                }

                // The fields are read again from the views here, trimmed the same way as during
                // the checks.
                if (valid) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        RequestHelper request = new RequestHelper(activity);
                        String name = activity.edtStudentName.getText().toString().trim();
                        String phone = activity.edtMobile.getText().toString().trim();
                        String father = activity.edtGuardianName.getText().toString().trim();
                        String email = activity.edtEmail.getText().toString().trim();
                        // classIds is indexed by spinner position, so it must keep the same order
                        // as the spinner's items.
                        String classId = activity.classIds.get(activity.spinnerClass.getSelectedItemPosition());
                        Call<BaseModel> call = request.apiService.saveEnquiry(name, phone, father, email, classId);
                        // The dialog is shown before enqueue so that it is up while the request is
                        // pending.
                        request.progressDialog.show();
                        call.enqueue(new BaseDataCallback(request, "signUp"));
                    } else {
                        // Without a network the form stays as entered and only a toast is shown.
                        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
