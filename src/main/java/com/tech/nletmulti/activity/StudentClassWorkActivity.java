/*
 * Lists the current child's classwork from the server and lets the user read an item's description
 * or download its attachment. onCreate sends one request for the child id saved in PrefsManager,
 * showing the progress dialog. onResponse fills classworks, which onItemClick and onDownloadClick
 * index by adapter position. Back and the toolbar home button both open MainActivity in a fresh
 * task when this activity is the task root. That can happen when SplashScreenActivity opens it
 * from a notification and finishes.
 */
package com.tech.nletmulti.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudentClassworkModule;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.ClassworkAdapter;

import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.StudentClassworkCallback;

import app.listeners.ClassWorkDialogClickListener;

import retrofit2.Call;

import app.listener.ItemClickListener;
import listener.ResponseListener;

import androidx.core.content.ContextCompat;

public class StudentClassWorkActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    public PrefsManager session;
    public DescriptionDialog descriptionDialog;
    public RequestHelper presenter;
    /**
     * Replaced by the server list on a "1" response; the positions passed to the click methods
     * index into it.
     */
    public ArrayList<StudentClassworkModule.Data.StudentClassWork> classworks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        classworks = new ArrayList<>();
        descriptionDialog = new DescriptionDialog(this);
        presenter = new RequestHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Classwork");
        if (NetworkUtils.isNetworkAvailable(StudentClassWorkActivity.this)) {
            String childId = session.getChildId();
            Call<StudentClassworkModule> call = presenter.apiService.getStudentClasswork(childId);
            // The dialog is shown just before the call is queued, and onDestroy dismisses it
            // through dismissProgress.
            presenter.progressDialog.show();
            call.enqueue(new StudentClassworkCallback(presenter, "classwork"));
        } else {
            Toast.makeText(StudentClassWorkActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // The response is cast without checking the tag; in this activity the listener is only given the
        // "classwork" request.
        StudentClassworkModule studentClassworkModule = (StudentClassworkModule) response;
        // The code is compared ignoring case. Any other value only shows the server's msg and
        // leaves the list and empty-state text untouched.
        if (studentClassworkModule.getResponse().equalsIgnoreCase("1")) {
            classworks = studentClassworkModule.getData().getClassworklist();
            // The RecyclerView and tvNodata are switched in opposite ways, so exactly one of them
            // is visible after a successful response.
            if (classworks.size() != 0) {
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                // This activity is passed as the adapter's ItemClickListener, so row clicks come
                // back here by position.
                ClassworkAdapter adapter = new ClassworkAdapter(this, classworks, this);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Classwork Found");
                recyclerviewCommon.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(StudentClassWorkActivity.this, studentClassworkModule.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Both null and empty descriptions lead to the toast instead of an empty dialog.
        if (classworks.get(pos).getDescription() != null && !classworks.get(pos).getDescription().isEmpty()) {
            descriptionDialog.showDescription(classworks.get(pos).getName(), classworks.get(pos).getDescription());
        } else {
            Toast.makeText(this, "No Description Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK makes MainActivity the root of a cleared task, so leaving
            // this root screen does not exit the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDownloadClick(int pos) {
        final boolean isDownloadImage = true;
        String attachment = classworks.get(pos).getDocument();
        // For id 42, a name "Mathematics Ex" and an attachment ending in "/files/sheet1.pdf", the
        // steps below build "Cw_42_Mathemat_sheet1".
        String name = new StringBuilder().append("Cw_").append(classworks.get(pos).getId()).toString();

        if (PermissionUtil.hasStoragePermissions(this)) {
            try {
                String classworkName = classworks.get(pos).getName();
                try {
                    String namePart = "";
                    if (classworkName != null) {
                        // At most the first 8 characters are kept. A null name adds an empty part,
                        // giving "Cw_42_" before any file part.
                        namePart = classworkName.substring(0, Math.min(classworkName.length(), 8));
                    }
                    name = name + "_" + namePart;
                    // Takes the text between the last '/' and the last '.'. If the last dot comes
                    // before the last slash, substring throws, and the inner catch keeps the name
                    // built so far.
                    if (attachment.contains("/") && attachment.contains(".")) {
                        name = name + "_" + attachment.substring(attachment.lastIndexOf('/') + 1, attachment.lastIndexOf('.')).replace("/", "_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The file is named under "Classwork/", and the image flag is always true here.
                // When hasStoragePermissions returns false, this method downloads nothing.
                new PdfDownloader(attachment, this, "Classwork/" + name, isDownloadImage);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing both dialogs here keeps neither attached to the window of a destroyed
        // activity.
        if (descriptionDialog != null) {
            descriptionDialog.dismissDialog();
        }
        presenter.dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
        // After the home handling, the result still comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 201 goes with WRITE_EXTERNAL_STORAGE and listener argument 0; code 202 goes
            // with READ_EXTERNAL_STORAGE and argument 1. An empty grantResults, as from a
            // cancelled request, shows nothing.
            case 201:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The dialog appears only on API 23 or higher, and only if the permission
                        // is still not granted when checked again.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            PermissionUtil.showPermissionDialog(new ClassWorkDialogClickListener(this, 0), this);
                        }
                    }
                }
                break;
            case 202:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            PermissionUtil.showPermissionDialog(new ClassWorkDialogClickListener(this, 1), this);
                        }
                    }
                }
                break;
        }
    }

}
