/*
 * Signs a student or parent in and sends them to the next screen. A login tap passes field
 * validation, then attemptLogin sends the credentials, saves the typed username on any successful
 * HTTP reply and hands the body to handleLogin. When the server reports success and a login count
 * of 0, handleLogin stores the user's details in PrefsManager and calls registerToken.
 * registerToken posts a generated id and, once the server answers "1", opens MainActivity for
 * students or SelectChildrenActivity for parents; a non-zero count runs a user status check
 * instead. Separately, onStart and onResume query the app update manager, and onCreate requests
 * the messaging token.
 */
package com.tech.nletmulti.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.BaseModel;
import com.tech.nletmulti.model.LoginModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.UUID;

import app.api.SchoolApiService;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;

import retrofit2.Response;
import retrofit2.Call;

import app.listeners.ChoiceDialogListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.EnterKeyListener;
import app.listeners.LoginAppUpdateListener;
import app.listeners.LoginClickListener;
import app.listeners.UserStatusCallback;

import forms.TextFieldUtil;
import app.validation.ValidationUtils;

import core.NetworkUtils;
import app.core.PrefsManager;

import config.ApiConfig;

import api.ServiceLocator;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnLogin) public Button btnLogin;
    @BindView(R.id.txtCopyright) public TextView txtCopyright;
    @BindView(R.id.etUsername) public EditText etUsername;
    @BindView(R.id.etPassword) public EditText etPassword;
    @BindView(R.id.ivSchoolLogo) public ImageView ivSchoolLogo;
    @BindView(R.id.txtSignUp) public TextView txtSignUp;
    @BindView(R.id.txtChangeCode) public TextView txtChangeCode;

    public PrefsManager session;
    public SchoolApiService apiService;
    /**
     * Created on the first registerToken call and reused for later calls on this activity
     * instance.
     */
    public String uuid;
    public ProgressDialog progressDialog;
    public AppUpdateManager appUpdateManager;

    @Override
    @OnClick
    public void onClick(View v) {
        // Only the login button is handled; the generated view binding wires onClick to it.
        switch (v.getId()) {
            case R.id.btnLogin:
                // Login is attempted only when ValidationUtils.isValid accepts both fields.
                if (ValidationUtils.isValid(etUsername) && ValidationUtils.isValid(etPassword)) {
                    attemptLogin();
                }
                break;
        }
    }

    /**
     * Builds a two-button dialog: "Log out" runs ChoiceDialogListener with the given user id, and
     * "Cancel" uses LOGIN_DISMISS.
     */
    public static void showLogoutDialog(LoginActivity activity, String title, String message, String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Log out", new ChoiceDialogListener(activity, userId));
        builder.setNegativeButton("Cancel", DismissDialogClickListener.LOGIN_DISMISS);
        builder.show();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        apiService = ServiceLocator.getClient(this).create(SchoolApiService.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading!");
        progressDialog.setMessage("Please wait ... ");
        progressDialog.setCancelable(false);

        // ApiConfig.baseUrl is a static field, so the stored base URL is visible to any code that
        // reads it after this screen opens.
        ApiConfig.baseUrl = session.getBaseUrl();
        // Picasso rejects an empty path, so the logo is loaded only when a non-empty one is
        // stored.
        if (!session.getSchoolLogo().isEmpty())
            Picasso.get().load(session.getSchoolLogo()).into(ivSchoolLogo, null);
        // Pre-fills the username saved under "EditTextUserName", the same key attemptLogin writes
        // after a successful HTTP reply.
        etUsername.setText(session.prefs.getString("EditTextUserName", ""));
        // The year comes from the device clock each time the screen is created.
        txtCopyright.setText("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + getResources().getString(R.string.copyright));
        //firebase token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new LoginAppUpdateListener(this, 0));

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables login only while the trimmed password is non-empty; this runs only when
                // the text changes, so the starting state comes from the layout.
                btnLogin.setEnabled(!etPassword.getText().toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPassword.setOnKeyListener(new EnterKeyListener(this));
        txtChangeCode.setOnClickListener(new LoginClickListener(this, LoginClickListener.MODE_BACK_TO_BASE_URL));

        // For one specific package name the sign-up link is shown and the change-code link hidden;
        // other packages keep the visibility set in the layout.
        if(getPackageName().equalsIgnoreCase("com.ticspl.titon")) {
            txtSignUp.setVisibility(View.VISIBLE);
            txtChangeCode.setVisibility(View.GONE);
        }
        SpannableString signUpText = new SpannableString("New user? Register");
        signUpText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtSignUp.setText(signUpText);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
        // hides the tap background.
        txtSignUp.setMovementMethod(LinkMovementMethod.getInstance());
        txtSignUp.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on onStart having already assigned appUpdateManager, which the activity
        // lifecycle guarantees before onResume.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginAppUpdateListener(this, 1));
    }



    @Override
    public void onStart() {
        super.onStart();
        // Created here so onResume, which always follows onStart, can use it; each start makes a
        // new manager and runs the mode 2 check.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginAppUpdateListener(this, 2));
    }

    public void attemptLogin() {
        String userName = TextFieldUtil.getText(etUsername);
        String userPassword = etPassword.getText().toString().trim();

        Call<LoginModel> call = apiService.login(userName, userPassword);
        progressDialog.show();
        call.enqueue(new retrofit2.Callback<LoginModel>() {
            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // A network failure only dismisses the dialog and shows no message to the user.
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                progressDialog.dismiss();
                // A non-2xx reply is dropped without a message; on success the username is read
                // again, so the value saved is what the field holds when the reply arrives.
                if (response.isSuccessful()) {
                    String enteredName = TextFieldUtil.getText(etUsername);
                    session.editor.putString("EditTextUserName", enteredName);
                    session.editor.apply();
                    handleLogin(response.body());
                }
            }
        });

    }
    public final void registerToken(String userID, String tag) {
        if (uuid == null) uuid = UUID.randomUUID().toString();
        // The id is saved as the messaging token before the network check, so it is stored even
        // when offline and no request is sent.
        session.setFcmToken(uuid);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        apiService.saveUserAccessToken(userID, uuid).enqueue(new retrofit2.Callback<BaseModel>() {
            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (response.isSuccessful()) {
                    BaseModel baseModel = response.body();
                    // The tag picks the next screen: "tokenStudent" opens MainActivity and
                    // "tokenParent" opens SelectChildrenActivity, each only when the server
                    // answers "1", and finish removes the login screen from the back stack.
                    if (tag.equals("tokenStudent")) {
                        if (baseModel.getResponse().equals("1")) {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }
                    } else if (tag.equals("tokenParent"))
                        if (baseModel.getResponse().equals("1")) {
                            startActivity(new Intent(LoginActivity.this, SelectChildrenActivity.class));
                            finish();
                        }

                }
            }
        });
    }
    private void handleLogin(Object body) {
        try {
            LoginModel loginModel = (LoginModel) body;
            // Any other response code, including null, shows the server message, or the generic
            // error string when that message is null.
            if (loginModel.getResponse() != null && loginModel.getResponse().equalsIgnoreCase("1")) {
                // A login count of 0 takes the first-sign-in path; a non-zero count with user data
                // goes to the status check below.
                if (loginModel.getUser_data() != null && loginModel.getUser_data().getLogin_count() == 0) {
                    // The role is compared ignoring case, and a null or any non-student role takes
                    // the parent path.
                    if (loginModel.getRole() != null && loginModel.getRole().equalsIgnoreCase("student")) {
                        session.setChildId(loginModel.getUser_data().getStudent_id());
                        session.setStudentName(loginModel.getUser_data().getName());
                        session.setStudentLogin(true);
                        session.setStudentImage(loginModel.getUser_data().getImage());
                        registerToken(loginModel.getUser_data().getUser_id(), "tokenStudent");
                    } else {
                        // A parent with no children sees only the snackbar, but the user id,
                        // image, school name, currency and session below are still stored.
                        if (loginModel.getParent_childs() != null && loginModel.getParent_childs().size() != 0) {
                            session.setUserName(loginModel.getUser_data().getUsername());
                            session.setStudentLogin(false);
                            registerToken(loginModel.getUser_data().getUser_id(), "tokenParent");
                        } else
                            Snackbar.make(findViewById(android.R.id.content), "No children found please contact your administrator.", Snackbar.LENGTH_SHORT).show();
                    }
                    // registerToken has already been called before this parse; if the user id is
                    // not a number, NumberFormatException skips the remaining stores and is caught
                    // below.
                    session.setUserId(Integer.parseInt(loginModel.getUser_data().getUser_id()));
                    session.setUserImage(loginModel.getUser_data().getImage());
                    session.editor.putString("schoolName", loginModel.getUser_data().getSch_name());
                    session.editor.apply();
                    session.setCurrencySign(loginModel.getUser_data().getCurrency_symbol());
                    session.setSessionId(loginModel.getUser_data().getSession_id());

                } else if (loginModel.getUser_data() != null) {
                    String userId = loginModel.getUser_data().getUser_id();
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        apiService.checkUserStatus(userId, "").enqueue(new UserStatusCallback(this));
                    } else
                        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(this, loginModel.getMsg() == null ? getString(R.string.somthing_wrong) : loginModel.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 11, a result other than RESULT_OK is only logged.
        if (requestCode == 11) {
            if (resultCode != RESULT_OK) {
                Log.e("re==", "onActivityResult: app download failed");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }
}
