/*
 * Lists the study material of the child in the session and acts on row taps. onCreate requests the
 * list with the tag "studyMaterial". onResponse keeps it in materials and hands it to
 * StudyMaterialAdapter, so positions from onItemClick and onDownloadClick index materials
 * directly. Video rows open their link in another app and other rows start a PdfDownloader.
 * Storage denials under codes 201 and 202 bring up a permission dialog with a
 * StudyMaterialDialogClickListener.
 */
package com.tech.nletmulti.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudyMaterialModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.StudyMaterialAdapter;
import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.StudyMaterialResultCallback;
import app.listener.ItemClickListener;
import app.listeners.StudyMaterialDialogClickListener;
import listener.ResponseListener;
import retrofit2.Call;

/**
 * Lists the study material of the session's child, with file download, a video link for Video
 * rows and a note dialog per item.
 */
public class StudyMaterialActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreate from activity_comman_recycle, the same layout the
     * homework list uses.
     */
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    public PrefsManager session;

    /**
     * Starts empty and is replaced by the server list in onResponse. The adapter gets that same
     * list, so row positions index it directly.
     */
    public ArrayList<StudyMaterialModel.Data> materials;

    public DescriptionDialog noteDialog;

    public RequestHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        noteDialog = new DescriptionDialog(this);
        materials = new ArrayList<>();
        presenter = new RequestHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Study Material");
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Requested by the child id stored in the session, as the other download lists are.
            Call<StudyMaterialModel> call = presenter.apiService.getStudyMaterial(session.getChildId());
            // The progress dialog is shown before the call is queued; onDestroy dismisses it
            // through the presenter if the screen closes first.
            presenter.progressDialog.show();
            call.enqueue(new StudyMaterialResultCallback(presenter, "studyMaterial"));
        } else {
            // When offline, nothing is requested and the list is never set up.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // The cast relies on the study material call being the only one answered here; the tag is
        // not checked.
        StudyMaterialModel model = (StudyMaterialModel) response;
        // Success is the string "1", compared ignoring case; otherwise the server's msg is shown
        // as a toast.
        if (model.getResponse().equalsIgnoreCase("1")) {
            materials = model.getData();
            if (materials.size() != 0) {
                recyclerviewCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                recyclerviewCommon.setAdapter(new StudyMaterialAdapter(this, materials, this));
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                // An empty list hides the RecyclerView and shows this text in its place.
                tvNodata.setText("No Study Material Available");
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // A null or empty note gives a toast instead of an empty dialog.
        if (materials.get(pos).getNote() != null && !materials.get(pos).getNote().isEmpty()) {
            // The material's title heads the dialog, and its note is the body.
            noteDialog.showDescription(materials.get(pos).getTitle(), materials.get(pos).getNote());
        } else {
            Toast.makeText(this, "No Description Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The download button and, on Video rows, the see-video button. A Video row opens its url; any
     * other row downloads its file to "Download Material/Sm_<id>_<title8>_<file>".
     */
    @Override
    public void onDownloadClick(int pos) {
        StudyMaterialModel.Data material = materials.get(pos);
        // A null type never counts as Video, so such rows take the download path.
        if (material.getType() != null && material.getType().equalsIgnoreCase("Video")) {
            // A non-blank url wins. A null or blank url falls back to the file field, which is
            // then opened as the link.
            String url = material.getUrl() != null && !material.getUrl().trim().isEmpty() ? material.getUrl() : material.getFile();
            // The test is only whether "http" occurs anywhere in the trimmed value; a bare host
            // name fails and gives the Invalid Url toast.
            if (url != null && url.trim().contains("http")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
                } catch (Exception e) {
                    // An exception such as ActivityNotFoundException, raised when no app can open
                    // the link, is logged and nothing is shown.
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
            }
            // Video rows end here and never reach the download code.
            return;
        }
        String url = material.getFile();
        String fileName = "Sm_" + material.getId();
        // Without storage permission nothing is downloaded and no message is shown.
        if (PermissionUtil.hasStoragePermissions(this)) {
            try {
                String title = material.getTitle();
                try {
                    // For example, id 7, title "Chapter One Notes" and a file ending "/ch1.pdf"
                    // give "Sm_7_Chapter _ch1"; the first eight characters keep the space.
                    fileName = fileName + "_" + (title != null ? title.substring(0, Math.min(title.length(), 8)) : "");
                    // Both checks pass even when the last '.' comes before the last '/'. Then
                    // substring throws, the inner catch logs it and the download starts with the
                    // shorter name.
                    if (url.contains("/") && url.contains(".")) {
                        fileName = fileName + "_" + url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')).replace("/", "_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception while starting PdfDownloader is caught and reported with the
                // generic error string.
                new PdfDownloader(url, this, "Download Material/" + fileName, true);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is write storage and 202 read storage, the codes PermissionUtil requests with. The
        // listener gets 0 for write and 1 for read.
        if (requestCode == 201) {
            // Only a denial is handled; a grant does nothing, so the user taps the row again to
            // download.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // On API 23 and later the permission is checked once more, so the dialog appears
                // only while it is still missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtil.showPermissionDialog(new StudyMaterialDialogClickListener(this, 0), this);
                    }
                }
            }
        } else if (requestCode == 202) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtil.showPermissionDialog(new StudyMaterialDialogClickListener(this, 1), this);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing both the note dialog and the progress dialog here keeps either one from
        // outliving the activity's window.
        if (noteDialog != null) {
            noteDialog.dismissDialog();
        }
        presenter.dismissProgress();
    }
}
