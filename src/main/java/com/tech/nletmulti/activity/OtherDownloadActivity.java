/*
 * Lists downloadable study material for the child id stored in PrefsManager. onCreate queues the
 * request with the "other" tag; onResponse fills the list through StudyMaterialAdapter, which gets
 * this activity as its click listener, and both click handlers index materials with the adapter
 * position. A row click shows the item's note in a DescriptionDialog, and a download click hands
 * the file URL to PdfDownloader under a "Download Material/" name built from the item's id, title
 * and file name. onRequestPermissionsResult reopens a permission dialog when a storage permission
 * is denied, and onDestroy dismisses the note dialog.
 */
package com.tech.nletmulti.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudyMaterialModel;

import java.util.ArrayList;

import app.listeners.OtherDownloadDialogListener;

import app.adapter.StudyMaterialAdapter;

import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.StudyMaterialListCallback;

import retrofit2.Call;

import app.listener.ItemClickListener;
import listener.ResponseListener;

public class OtherDownloadActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {
    public PrefsManager session;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    /**
     * Created once in onCreate and reused for every row; onDestroy dismisses it.
     */
    public DescriptionDialog noteDialog;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * Empty until onResponse replaces it with the server list; the adapter and the click handlers
     * all use this same list.
     */
    public ArrayList<StudyMaterialModel.Data> materials;

    @Override
    public void onResponse(Object response, Object tag) {
        StudyMaterialModel materialResponse = (StudyMaterialModel) response;
        if (materialResponse.getResponse().equalsIgnoreCase("1")) {
            // When data is null the empty list from onCreate remains and the "No Download
            // Available" message is shown.
            if (materialResponse.getData() != null)
                materials = materialResponse.getData();

            if (materials.size() != 0) {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                StudyMaterialAdapter studyMaterialAdapter = new StudyMaterialAdapter(this, materials, this);
                recyclerviewCommon.setAdapter(studyMaterialAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
                tvNodata.setText("No Download Available");
            }
        } else {
            // For a failure code the server's message is toasted and the views keep their layout
            // state.
            Toast.makeText(this, materialResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        session = new PrefsManager(this);

        materials = new ArrayList<>();
        noteDialog = new DescriptionDialog(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Other Download");
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String childId = session.getChildId();
            Call<StudyMaterialModel> call = requestHelper.apiService.getOtherList(childId);
            requestHelper.progressDialog.show();
            call.enqueue(new StudyMaterialListCallback(requestHelper, "other"));
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the note dialog here keeps it from outliving the activity window; a fresh
        // RequestHelper is then asked to dismiss progress.
        if (noteDialog != null)
            noteDialog.dismissDialog();
        new RequestHelper(this).dismissProgress();
    }


    @Override
    public void onItemClick(int position) {
        // A null or empty note shows a toast instead of an empty dialog.
        if (materials.get(position).getNote() != null && !materials.get(position).getNote().isEmpty()) {
            noteDialog.showDescription(materials.get(position).getTitle(), materials.get(position).getNote());
        } else
            Toast.makeText(this, "No Description Available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadClick(int position) {
        String downloadUrl = materials.get(position).getFile();

        String prefix = "od_";
        String suffix = String.valueOf(materials.get(position).getId());
        String nameFromUrl = prefix + suffix;
        if (PermissionUtil.hasStoragePermissions(this)) {
            try {
                String title = materials.get(position).getTitle();
                try {
                    // Name: od_ + id + _ + up to 8 title characters, then _ + the URL's last
                    // segment without extension; id 12, title Physics Notes and …/uploads/ch1.pdf
                    // give od_12_Physics _ch1, and a null title gives od_12__ch1.
                    nameFromUrl += "_" + (title != null ? title.substring(0, Math.min(title.length(), 8)) : "");
                    if (downloadUrl.contains("/") && downloadUrl.contains(".")) {
                        String substring = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.lastIndexOf('.'));
                        nameFromUrl += "_" + substring.replace("/", "_");
                    }
                } catch (Exception e) {
                    // If the last dot precedes the last slash, substring throws and this catch
                    // keeps the name built so far.
                    e.printStackTrace();
                }
                new PdfDownloader(downloadUrl, this, "Download Material/" + nameFromUrl, true);
            } catch (Exception e) {
                // Failures raised while starting the download are logged and shown with the
                // generic error string.
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 201 is checked against WRITE_EXTERNAL_STORAGE and 202 against
        // READ_EXTERNAL_STORAGE; the dialog listener gets 0 or 1 to match.
        switch (requestCode) {
            case 201: {
                // An empty result array skips this block and falls through into case 202, whose
                // own length check also fails, so nothing happens.
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Even after a denial the current state is rechecked, and if the
                            // permission is already held no dialog appears. Below API 23 a denial
                            // is ignored.
                            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            PermissionUtil.showPermissionDialog(new OtherDownloadDialogListener(this, 0), this);
                        }
                    }
                    return;
                }
            }
            case 202: {
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            PermissionUtil.showPermissionDialog(new OtherDownloadDialogListener(this, 1), this);
                        }
                    }
                    return;
                }
            }
        }
    }
}
