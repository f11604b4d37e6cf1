/*
 * Loads the notification board from the server when the screen opens and hands the reply to
 * NotificationBoardCallback, which is given this activity. Student logins query by child id with
 * the type "student", and others by user id with "parent". When this screen is the only one in its
 * task, leaving by back or Up first starts MainActivity in a new, cleared task.
 */
package com.tech.nletmulti.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.NotificationBoardModel;

import app.api.SchoolApiService;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.listeners.NotificationBoardCallback;

import config.ApiConfig;

import api.ServiceLocator;

import core.NetworkUtils;
import app.core.PrefsManager;

public class NotificationActivity extends AppCompatActivity {
    public PrefsManager prefs;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * Created empty in onCreate, before the request is queued.
     */
    public ArrayList<NotificationBoardModel.Data> notificationList;
    /**
     * Set up in onCreate as non-cancelable and shown just before the request is queued; it is not
     * dismissed anywhere in this class.
     */
    public ProgressDialog progressDialog;
    public SchoolApiService apiService;


    /**
     * Back is dispatched first; if this screen was the root of its task, MainActivity is started
     * in a new, cleared task before this one finishes.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();

        if (isTaskRoot()) {
            Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());

        prefs = new PrefsManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notification");
        ButterKnife.bind(this, getWindow().getDecorView());
        prefs = new PrefsManager(this);
        // DOMAIN is static and shared: it is set from the saved base URL before the API client is
        // built here, and MainActivity also reads it to build image URLs.
        ApiConfig.DOMAIN = prefs.getBaseUrl();

        notificationList = new ArrayList<>();

        apiService = ServiceLocator.getClient(this).create(SchoolApiService.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading!");
        progressDialog.setMessage("Please wait ... ");
        progressDialog.setCancelable(false);

        // Offline, only a toast appears: no request is made and the list stays empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            retrofit2.Call<NotificationBoardModel> call;
            if (prefs.isStudentLogin()){
                call = apiService.getNotification(prefs.getChildId(),"student");
            }
            else {
                call = apiService.getNotification(String.valueOf(prefs.getUserId()),"parent");
            }

            progressDialog.show();

            call.enqueue(new NotificationBoardCallback(this));

        } else {
            Toast.makeText(NotificationActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up behaves like back: a root screen first opens MainActivity in a cleared task, and the
        // item still goes on to the superclass.
        if (id == android.R.id.home) {
            if (isTaskRoot()) {
                Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
}
