/*
 * Shows syllabus entries for the stored child id and acts on taps from each row. onCreate builds
 * the toolbar, the shared recycler layout and a DescriptionDialog. It then queues the syllabus
 * request with a StudyMaterialDataCallback tagged "syllabus" behind the progress dialog.
 * onResponse hands the materials list to StudyMaterialAdapter, and row taps then reach
 * onDownloadClick and onItemClick, which index that same list by position.
 * onRequestPermissionsResult reacts to denied storage requests, and onDestroy closes the dialogs.
 */
package com.tech.nletmulti.activity;

import android.Manifest.permission;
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
import com.tech.nletmulti.model.StudyMaterialModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.listeners.SyllabusDialogClickListener;

import app.adapter.StudyMaterialAdapter;

import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.StudyMaterialDataCallback;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

import app.listener.ItemClickListener;
import listener.ResponseListener;

/**
 * Lists syllabus files for the stored child id. The download button saves the file, and the
 * description button shows the item's note.
 */
public class SyllabusActivity extends AppCompatActivity implements ResponseListener,
        ItemClickListener {

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    public PrefsManager prefsManager;

    /**
     * Row positions from the adapter index into this list, so it must stay the same list the
     * adapter was given.
     */
    public ArrayList<StudyMaterialModel.Data> materials;

    public DescriptionDialog descriptionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);

        ButterKnife.bind(this, getWindow().getDecorView());
        prefsManager = new PrefsManager(this);
        materials = new ArrayList<>();
        // Created once here and reused for every description tap; onDestroy dismisses it.
        descriptionDialog = new DescriptionDialog(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Syllabus");

        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String childId = prefsManager.getChildId();
            Call<StudyMaterialModel> call = requestHelper.apiService.getSyllabus(childId);
            requestHelper.progressDialog.show();
            call.enqueue(new StudyMaterialDataCallback(requestHelper, "syllabus"));

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        StudyMaterialModel materialModel = (StudyMaterialModel) response;
        // Only a response code of "1", in any letter case, is a success; otherwise the server
        // message is toasted and the list is left as it was.
        if (materialModel.getResponse().equalsIgnoreCase("1")) {
            if (materialModel.getData() != null) {
                materials = materialModel.getData();
            }
            // With null data the list keeps its earlier contents, so on the first reply it stays
            // empty and the "No Syllabus" text is shown.
            if (materials.size() != 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(SyllabusActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                // The activity is passed as the click listener, so description and download taps come
                // back to onItemClick and onDownloadClick.
                StudyMaterialAdapter studyMaterialAdapter = new StudyMaterialAdapter(this, materials, this);
                recyclerviewCommon.setAdapter(studyMaterialAdapter);

                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Syllabus");
                recyclerviewCommon.setVisibility(View.GONE);

            }
        } else {
            Toast.makeText(this, materialModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDownloadClick(int pos) {
        String url = materials.get(pos).getFile();
        // The base name always starts with "syl_" and the item id; the rest is added only when
        // storage permission is held.
        String fileName = "syl_" + materials.get(pos).getId();

        // Without storage permission this method does nothing further.
        if (PermissionUtil.hasStoragePermissions(this)) {

            try {
                String title = materials.get(pos).getTitle();
                // Example: id 12, title "Chapter One" and url ".../files/notes.pdf" give
                // "syl_12_Chapter _notes". The title is cut to 8 characters, and the url part runs
                // from after the last slash to before the last dot.
                try {
                    // File name: id, first characters of the title and the name part of the file url
                    String titlePart = title != null ? title.substring(0,
                            Math.min(title.length(), 8)) : "";
                    fileName += "_" + titlePart;
                    // If the last dot comes before the last slash, as in a host name with no file
                    // extension, substring throws. The inner catch keeps the name built so far,
                    // and the download still goes ahead.
                    if (url.contains("/") && url.contains(".")) {
                        fileName += "_" + url.substring(url.lastIndexOf('/') + 1,
                                url.lastIndexOf('.')).replace("/", "_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The file is requested under a "Download Material" path with the built name; any
                // exception here shows the generic error toast instead.
                new PdfDownloader(url, this, "Download Material" +
                        "/" + fileName, true);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SyllabusActivity.this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(int pos) {
        // The dialog shows the title as heading and the note as body; a null or empty note only
        // gives a toast.
        if (materials.get(pos).getNote() != null && !materials.get(pos).getNote().isEmpty()) {
            descriptionDialog.showDescription(materials.get(pos).getTitle()
                    , materials.get(pos).getNote());
        } else {
            Toast.makeText(this, "No Description Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These codes are compared with the result's request code, so they must match the codes
        // used when asking for write and read storage access.
        final int write_permission_request_code = 201;
        final int read_permission_request_code = 202;
        if (requestCode == write_permission_request_code) {
            // Only a denied first result leads on. The permission is checked again and, if still
            // not granted, the permission dialog opens with a listener built with 0 for write
            // access.
            if (grantResults.length>0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    boolean granted= ContextCompat.checkSelfPermission(this,
                            permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED   ;
                    if(!granted){
                        SyllabusDialogClickListener clickListener=new SyllabusDialogClickListener(this,0);
                        PermissionUtil.showPermissionDialog(clickListener,this);
                    }
                }
            }
        } else if (requestCode == read_permission_request_code) {
            // Same handling for read access, except that the listener is built with 1 instead of
            // 0.
            if (grantResults.length>0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    boolean granted= ContextCompat.checkSelfPermission(this,
                            permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED   ;
                    if(!granted){
                        SyllabusDialogClickListener clickListener=new SyllabusDialogClickListener(this,1);
                        PermissionUtil.showPermissionDialog(clickListener,this);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the description dialog so it is not left showing on the destroyed activity's
        // window.
        if (descriptionDialog != null) {
            descriptionDialog.dismissDialog();
        }
        // Asks a new RequestHelper for this activity to dismiss the progress.
        new RequestHelper(this).dismissProgress();
    }

}
