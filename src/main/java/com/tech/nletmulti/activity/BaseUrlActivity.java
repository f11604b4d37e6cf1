/*
 * Asks for a school code and turns it into the API base URL that later screens use. onCreate
 * builds the shared Retrofit in ServiceLocator once, from the directory URL in preferences, and
 * attaches listeners holding this activity to the submit button and the Enter key.
 * validateSchoolCode sends the code; on response "1" it stores the returned base URL and logo,
 * prepares a Retrofit builder for that URL and opens LoginActivity. onStart and onResume check for
 * app updates through Play Core.
 */
package com.tech.nletmulti.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.listeners.AppUpdateListener;
import app.listeners.BaseUrlClickListener;
import app.listeners.EnterKeyListener;
import api.ServiceLocator;
import com.google.android.play.core.appupdate.AppUpdateManager;
import retrofit2.converter.gson.GsonConverterFactory;
import core.NetworkUtils;
import app.core.PrefsManager;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import app.api.SchoolApiService;
import config.ApiConfig;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class BaseUrlActivity extends AppCompatActivity {
    @BindView(R.id.edt_schoolCode)
    public EditText etSchoolCode;

    @BindView(R.id.btn_Submit)
    public Button btnSubmit;

    public ProgressDialog progressDialog;

    public SchoolApiService apiService;

    public PrefsManager session;


    public Context context;
    public AppUpdateManager appUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new PrefsManager(this);

        setContentView(R.layout.activity_base_url);
        ButterKnife.bind(this, getWindow().getDecorView());
        context = this;


        // BODY level logs full request and response bodies for every call made with this client.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connections time out after 30 seconds and reads after one minute; this client is used
        // only if the shared Retrofit is created here.
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(1, TimeUnit.MINUTES);
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(loggingInterceptor);



        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient Gson accepts slightly malformed JSON from the server.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        // The shared Retrofit is built only when it is still unset; if it is already set, the
        // directory URL and the client configured here are not used.
        if (ServiceLocator.retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The directory URL comes from preferences, with a fixed default when the key is
            // absent.
            retrofitBuilder.baseUrl(session.prefs.getString("directoryUrl", "https://api.example/"));
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(clientBuilder.build());
            // Replies reach the callback on the main thread, as Retrofit does on a device.
            retrofitBuilder.callbackExecutor(ServiceLocator.mainThread);
            ServiceLocator.retrofit = retrofitBuilder.build();
        }

        apiService = ServiceLocator.retrofit.create(SchoolApiService.class);

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading!");
        progressDialog.setMessage("Please wait ... ");
        progressDialog.setCancelable(false);


        // Submit starts in the enabled state the layout gives it; the watcher below changes that
        // state only once the text is edited.
        btnSubmit.setOnClickListener(new BaseUrlClickListener(this, BaseUrlClickListener.MODE_VALIDATE_SCHOOL));

        etSchoolCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input keeps the button disabled, e.g. "  " trims to empty.
                btnSubmit.setEnabled(!etSchoolCode.getText().toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSchoolCode.setOnKeyListener(new EnterKeyListener(this));


    }


    @Override
    public void onResume() {
        super.onResume();
        // onStart has already created appUpdateManager, because onStart always runs before
        // onResume. The listener registered here gets MODE_IMMEDIATE, the one from onStart
        // MODE_FLEXIBLE.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                TaskExecutors.MAIN_THREAD, new AppUpdateListener(this, AppUpdateListener.MODE_IMMEDIATE));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new AppUpdateManager is created on every start and replaces the previous one.
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                TaskExecutors.MAIN_THREAD, new AppUpdateListener(this, AppUpdateListener.MODE_FLEXIBLE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled; a result other than RESULT_OK is logged and the screen
        // stays.
        if (requestCode == 11) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("re==", "onActivityResult: app download failed");
            }
        }
    }

    public final void validateSchoolCode(String schoolCode) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Call<JsonObject> call=apiService.getbaseUrl(schoolCode);
            progressDialog.show();
           call.enqueue(new Callback<JsonObject>() {
               @Override
               public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                   // The dialog closes before any check, so it also closes for unsuccessful HTTP
                   // codes, where nothing else happens.
                   progressDialog.dismiss();
                   if (response.isSuccessful()) {
                       JsonObject jsonObject = response.body();
                       // The reply is expected to carry response, plus data and logo when response
                       // is 1, or msg otherwise; getAsString is called on each of them directly.
                       if (jsonObject.get("response").getAsString().equalsIgnoreCase("1")) {
                           // The same base URL goes to three places: ApiConfig, preferences so
                           // that it persists across launches, and ServiceLocator.baseUrl for
                           // building clients.
                           ApiConfig.baseUrl = jsonObject.get("data").getAsString();
                           session.editor.putString("baseUrl", jsonObject.get("data").getAsString());
                           session.editor.apply();
                           ServiceLocator.baseUrl = jsonObject.get("data").getAsString();


                           // A new builder aimed at the school's URL is stored in
                           // ServiceLocator.retrofitBuilder; ServiceLocator.retrofit itself is not
                           // replaced here.
                           Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                           retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                           retrofitBuilder.baseUrl(ServiceLocator.baseUrl);
                           OkHttpClient.Builder clientBuilder = ServiceLocator.clientBuilder;
                           // If the shared client builder is null, this throws after the base URL
                           // has been stored but before the logo is saved and LoginActivity opens.
                           Objects.requireNonNull(clientBuilder);
                           retrofitBuilder.client(clientBuilder.build());
                           ServiceLocator.retrofitBuilder = retrofitBuilder;

                           session.editor.putString("schoolLogo", jsonObject.get("logo").getAsString());
                           session.editor.apply();

                           startActivity(new Intent(BaseUrlActivity.this, LoginActivity.class));
                           // finish removes this screen, so pressing back from the login screen
                           // does not return to code entry.
                           finish();
                       } else {
                           Toast.makeText(BaseUrlActivity.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                       }
                   }
               }

               @Override
               public void onFailure(Call<JsonObject> call, Throwable t) {
                   // String.valueOf turns a null message into the text "null" instead of failing.
                   Toast.makeText(BaseUrlActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                   progressDialog.dismiss();
               }
           });

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }
}
