/*
 * Shows the selected child's homework as a list and handles each row's actions. onCreate requests
 * the homework for the child id in PrefsManager, using the tag "homework". onResponse fills
 * homeworkList and builds a HomeworkAdapter whose listeners point back at this activity. Row taps
 * return here: onItemClick shows the description, onDownloadClick saves the attachment under
 * "Homework/", and the attachment and submit callbacks pass the adapter and position to
 * click-listener objects. Storage denials under codes 201 and 202 bring up an explanatory dialog,
 * and back or up starts MainActivity when this screen is the task root.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudentHomeworkModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.HomeworkAdapter;
import app.adapter.HomeworkFileClickListener;
import app.adapter.HomeworkUploadClickListener;

import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.HomeworkCallback;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;

import app.listeners.HomeworkDialogClickListener;

import app.listener.ItemClickListener;
import app.listener.ItemDownloadListener;
import listener.ResponseListener;

import retrofit2.Call;

/**
 * Lists the homework of the selected child. A row shows its description, downloads its
 * attachment or the teacher's reply, and opens StudentUploadHomework to submit it.
 */
public class StudentHomeworkActivity extends AppCompatActivity implements ResponseListener, ItemClickListener,
        ItemDownloadListener {

    /**
     * Both views are assigned by StudentHomeworkActivity_ViewBinding from activity_comman_recycle,
     * and they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    public PrefsManager session;
    public DescriptionDialog descriptionDialog;
    /**
     * presenter supplies the apiService for the request and the progressDialog shown while it
     * runs; onDestroy dismisses that dialog through it.
     */
    public RequestHelper presenter;
    /**
     * Null until onResponse receives a non-empty list. onItemAttachmentClicked and
     * onSubmitHomework dereference it, and they can only be reached from rows that exist after
     * that point.
     */
    public HomeworkAdapter adapter;

    /**
     * The rows of the list. HomeworkFileClickListener and HomeworkUploadClickListener read the
     * homework at a row's position from here.
     */
    public ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        // Binding looks views up in the decor view, so it has to come after setContentView or the
        // required views are not found.
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        homeworkList = new ArrayList<>();
        descriptionDialog = new DescriptionDialog(this);
        presenter = new RequestHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // depend on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Homework");
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The request is keyed on the child id stored in preferences.
            Call<StudentHomeworkModel> call = presenter.apiService.getStudentHomework(session.getChildId());
            // The progress dialog is shown before the call is queued; if the screen closes first,
            // onDestroy still dismisses it through the presenter.
            presenter.progressDialog.show();
            call.enqueue(new HomeworkCallback(presenter, "homework"));
        } else {
            // When offline, no request is made, onResponse never runs and the list is never
            // configured.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // The cast assumes the homework call is the only one answered through this listener; the
        // tag is not checked.
        StudentHomeworkModel model = (StudentHomeworkModel) response;
        // Only the string "1" counts as success, compared ignoring case. Any other value shows the
        // server's msg as a toast and leaves the screen as it was.
        if (model.getResponse().equalsIgnoreCase("1")) {
            // This replaces the empty list created in onCreate, and the adapter below is given
            // this same object.
            homeworkList = model.getData().getHomeworklist();
            if (homeworkList.size() != 0) {
                recyclerviewCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                // The adapter has no constructor; both lists start as the same list, so a row's
                // position is also its position in homeworkList.
                adapter = new HomeworkAdapter();
                adapter.context = this;
                adapter.homeworkList = homeworkList;
                adapter.filteredList = homeworkList;
                adapter.listener = this;
                adapter.itemListener = this;
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                // An empty homework list hides the RecyclerView and shows "No Homework Found" in
                // its place.
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Homework Found");
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // A null or empty description shows a toast instead of the dialog.
        if (homeworkList.get(pos).getDescription() != null && !homeworkList.get(pos).getDescription().isEmpty()) {
            // The row name is the dialog's title and the description is its body.
            descriptionDialog.showDescription(homeworkList.get(pos).getName(), homeworkList.get(pos).getDescription());
        } else {
            Toast.makeText(this, "No Description Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownloadClick(int pos) {
        String document = homeworkList.get(pos).getDocument();
        // Example: id 42, name "Mathematics", document ".../files/ex6.pdf" gives "Hw_42_Mathemat_ex6".
        String fileName = "Hw_" + homeworkList.get(pos).getId();
        // Without storage permission nothing is downloaded and nothing is shown.
        if (PermissionUtil.hasStoragePermissions(this)) {
            try {
                String name = homeworkList.get(pos).getName();
                try {
                    // The name is cut to its first 8 characters. A null name adds only the
                    // separator, so id 42 gives "Hw_42_" before the document part.
                    fileName = fileName + "_" + (name != null ? name.substring(0, Math.min(name.length(), 8)) : "");
                    // The document part is the last path segment without its extension. If the
                    // last '.' comes before the last '/', substring throws; the inner catch logs
                    // it and the download still starts with the name built so far.
                    if (document.contains("/") && document.contains(".")) {
                        fileName = fileName + "_" + document.substring(document.lastIndexOf('/') + 1,
                                document.lastIndexOf('.')).replace("/", "_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The saved name carries the "Homework/" folder prefix. Any exception while
                // starting the download is caught by the outer block and shown as the generic
                // error toast.
                new PdfDownloader(document, this, "Homework/" + fileName, true);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads the teacher's reply (document1) of the row.
     */
    @Override
    public void onItemAttachmentClicked(int position) {
        // The listener is built and fired at once, with the adapter and row position it needs,
        // rather than attached to a view.
        new HomeworkFileClickListener(adapter, position, 2).onClick(recyclerviewCommon);
    }

    /**
     * Opens StudentUploadHomework for the row.
     */
    @Override
    public void onSubmitHomework(String document, int position) {
        // The row is taken from adapter.filteredList, which is the same list as homeworkList here,
        // so position means the same row in both.
        new HomeworkUploadClickListener(adapter, adapter.filteredList.get(position), position).onClick(recyclerviewCommon);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already begins finishing this activity; the task-root check and the
        // explicit finish after it still run.
        super.onBackPressed();
        // Opened from a notification this screen is the task root, so MainActivity is started to
        // keep the app open.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and drops
            // anything left in the old one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled like back, with the same task-root check, but the result still comes from
        // super.
        if (item.getItemId() == android.R.id.home) {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is write storage and 202 read storage, the codes PermissionUtil requests with. The
        // listener gets 0 for write and 1 for read.
        switch (requestCode) {
            case 201:
                // Only a denial is acted on; a grant does nothing here, so the user has to tap
                // download again. An empty grantResults, as when the request is interrupted, is
                // ignored.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // On API 23 and later, where runtime permissions exist, the permission is
                    // checked again, so the dialog appears only while it is still missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            PermissionUtil.showPermissionDialog(new HomeworkDialogClickListener(this, 0), this);
                        }
                    }
                }
                break;
            case 202:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            PermissionUtil.showPermissionDialog(new HomeworkDialogClickListener(this, 1), this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed here, because a dialog still showing after its activity is
        // destroyed leaks its window.
        if (descriptionDialog != null) {
            descriptionDialog.dismissDialog();
        }
        presenter.dismissProgress();
    }
}
