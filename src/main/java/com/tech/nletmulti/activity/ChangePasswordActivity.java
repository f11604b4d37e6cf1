/*
 * Lets a signed-in user change their PIN and, once the server accepts the change, logs them out on
 * the server, wipes the stored session and sends them to the login screen. onCreate sets up the
 * layout, the toolbar, the optional school logo and the save button. Every network result comes
 * into onResponse, which branches on its tag. A "password" result with code 1 enqueues a logout
 * request tagged "logout", which matches the second branch. That branch clears the session only
 * when the server reports success.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ChangePasswordModule;
import com.tech.nletmulti.model.LogoutModel;

import app.core.LogoutCallback;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.listeners.ActivityClickListener;
import listener.ResponseListener;
import retrofit2.Call;

public class ChangePasswordActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.oldPinEdt)
    public EditText oldPinEdt;
    @BindView(R.id.newPinEdt)
    public EditText newPinEdt;
    @BindView(R.id.confirmPinEdt)
    public EditText confirmPinEdt;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.ivLogo)
    public ImageView ivLogo;

    /**
     * Session store that supplies the logo URL and user id and is wiped on logout. It is created
     * in onCreate, so it is null before then.
     */
    public PrefsManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must run after setContentView, because the bound views are looked up in the decor view
        // and do not exist before the layout is set.
        ButterKnife.bind(this, getWindow().getDecorView());

        sessionManager = new PrefsManager(this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because the toolbar was just installed as the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Change Password");

        // The logo is loaded only when a URL is stored; otherwise ivLogo keeps whatever the layout
        // gives it.
        if (sessionManager.getSchoolLogo() != null) {
            Picasso.get()
                    .load(sessionManager.getSchoolLogo())
                    .into(ivLogo);
        }

        btnSave.setOnClickListener(new ActivityClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // Only the "password" and "logout" tags are handled; a response with any other tag is
        // ignored.
        if (tag.equals("password")) {
            ChangePasswordModule changePasswordModule = (ChangePasswordModule) response;
            // Here success is the int 1, while the logout branch compares the string "1". A
            // successful change does not finish the screen but starts a server logout.
            if (changePasswordModule.getResponse() == 1) {
                // Without network, the accepted change is followed only by a toast, and the user
                // stays signed in on this device.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    RequestHelper requestHelper = new RequestHelper(this);
                    // The numeric user id is sent as text, e.g. 42 becomes "42".
                    String userId = String.valueOf(sessionManager.getUserId());
                    Call<LogoutModel> call = requestHelper.apiService.logoutRemoveToken(userId);
                    // Shown before enqueueing so that it covers the whole request.
                    requestHelper.progressDialog.show();
                    call.enqueue(new LogoutCallback(requestHelper, "logout"));
                } else {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A rejected change keeps the user on this screen and shows the server's message.
                Toast.makeText(this, changePasswordModule.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (tag.equals("logout")) {
            LogoutModel logoutModel = (LogoutModel) response;
            // Compared as a string ignoring case, so "1" is the only success value.
            if (logoutModel.getResponse().equalsIgnoreCase("1")) {
                // Clear the stored session before returning to the login screen
                sessionManager.setUserId(0);
                sessionManager.editor.putString("userName", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("childId", "");
                sessionManager.editor.apply();
                sessionManager.setUserImage(null);
                sessionManager.setStudentImage(null);
                sessionManager.editor.putString("studentName", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("studentSessionId", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("sectionId", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("classId", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("phone", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("fatherName", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("currencySign", "");
                sessionManager.editor.apply();
                sessionManager.setStudentLogin(false);
                sessionManager.editor.putString("FcmToken", "");
                sessionManager.editor.apply();
                sessionManager.editor.putString("sessionId", "");
                sessionManager.editor.apply();
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                // pressing back on the login screen cannot return to signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // On a failed logout the session is left untouched and the server's message is
                // shown.
                Toast.makeText(this, logoutModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
