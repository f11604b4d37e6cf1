/*
 * Shows video materials for the stored child id. onCreate sets up the toolbar, the shared recycler
 * layout and a DescriptionDialog. It then queues the video list request with a
 * StudyMaterialResultCallback tagged "material" behind the progress dialog, or toasts when
 * offline. onResponse passes the materials list to StudyMaterialAdapter, so row taps index that
 * same list in onDownloadClick and onItemClick.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.net.Uri;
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

import app.adapter.StudyMaterialAdapter;

import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.StudyMaterialResultCallback;

import retrofit2.Call;

import app.listener.ItemClickListener;
import listener.ResponseListener;

/**
 * Lists video materials for the stored child id. The see-video button hands the item's url to
 * whatever app handles ACTION_VIEW, and the description button shows the item's note.
 */
public class VideoMaterialActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    public PrefsManager prefsManager;

    /**
     * Replaced by the server list on a successful reply with data; otherwise it keeps its earlier
     * contents.
     */
    public ArrayList<StudyMaterialModel.Data> materials;

    public DescriptionDialog descriptionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        prefsManager = new PrefsManager(this);

        ButterKnife.bind(this, getWindow().getDecorView());
        materials = new ArrayList<>();

        descriptionDialog = new DescriptionDialog(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Video");

        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String childId = prefsManager.getChildId();
            Call<StudyMaterialModel> call = requestHelper.apiService.videoList(childId);
            requestHelper.progressDialog.show();
            call.enqueue(new StudyMaterialResultCallback(requestHelper, "material"));

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        StudyMaterialModel materialModel = (StudyMaterialModel) response;
        // Only "1", in any letter case, counts as success; any other code toasts the server
        // message and leaves the screen unchanged.
        if (materialModel.getResponse().equalsIgnoreCase("1")) {
            if (materialModel.getData() != null) {
                materials = materialModel.getData();
            }
            // An empty list, or null data on the first reply, shows "No Material Available" in
            // place of the recycler.
            if (materials.size() != 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(VideoMaterialActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                // The activity is the click listener, so taps are routed to onItemClick and
                // onDownloadClick.
                StudyMaterialAdapter studyMaterialAdapter = new StudyMaterialAdapter(this, materials, this);
                recyclerviewCommon.setAdapter(studyMaterialAdapter);

                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);

            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
                tvNodata.setText("No Material Available");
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
        try {
            // Uses the item's url field rather than its file field, and trims surrounding spaces
            // before the check.
            String url = materials.get(pos).getUrl();
            url = url.trim();
            if (url.contains("http")) {
                // ACTION_VIEW lets any app registered for the link, such as a browser, open it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // A null url, or no app able to open the link, ends here, and the tap has no visible
            // effect beyond the stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // A null or empty note gives a toast; otherwise the dialog shows the title and the note.
        if (materials.get(pos).getNote() != null && !materials.get(pos).getNote().isEmpty()) {
            descriptionDialog.showDescription(materials.get(pos).getTitle()
                    , materials.get(pos).getNote());
        } else {
            Toast.makeText(this, "No Description Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the description dialog so it does not outlive the activity's window.
        if (descriptionDialog != null) {
            descriptionDialog.dismissDialog();
        }
        // Asks a new RequestHelper for this activity to dismiss the progress.
        new RequestHelper(this).dismissProgress();
    }
}
