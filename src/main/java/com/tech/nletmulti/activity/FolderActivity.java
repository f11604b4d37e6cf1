/*
 * Lists image folders fetched from the server and opens GalleryActivity for the tapped folder.
 * onCreate binds the views, sets up the toolbar and, when a network is available, sends the folder
 * request through RequestHelper. The reply comes back to onResponse tagged "folder", which stores
 * folderDetails and builds the list. onItemClick reads the same folderDetails by position, so
 * clicks always index into the list the adapter was given.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.FolderNameModule;

import app.adapter.FolderAdapter;
import app.core.FolderNameCallback;
import core.NetworkUtils;
import app.core.RequestHelper;
import app.listener.ItemClickListener;
import listener.ResponseListener;

import java.util.ArrayList;

import retrofit2.Call;

public class FolderActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    /**
     * Starts empty and is replaced by the server's folder list; the click handler looks up folders
     * in it by position.
     */
    public ArrayList<FolderNameModule.FolderDetail> folderDetails;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());

        getSharedPreferences("MY_PREFS_NAME", 100).edit();
        getSharedPreferences("MY_PREFS_NAME", 100);
        folderDetails = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Folder");


        // Without a network, no request is made and the list stays as laid out, with only a toast
        // shown.
        if (NetworkUtils.isNetworkAvailable(FolderActivity.this)) {

            RequestHelper requestHelper = new RequestHelper(this);
            // RequestHelper supplies both the API service and the progress dialog that is shown
            // while the request runs.
            Call<FolderNameModule> call = requestHelper.apiService.getImageFolders();
            requestHelper.progressDialog.show();
            // The "folder" tag given to the callback is the one onResponse checks, so the two
            // strings must stay equal.
            call.enqueue(new FolderNameCallback(requestHelper, "folder"));

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FolderActivity.this.finish();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(Object response, Object tag) {

        if (tag.equals("folder")) {
            FolderNameModule folderNameModule = (FolderNameModule) response;
            // A "response" of "1" means success; otherwise the server's message is shown as a
            // toast and the list is not touched.
            if (folderNameModule.getResponse().equalsIgnoreCase("1")) {
                folderDetails = folderNameModule.getFolderDetail();

                // An empty folder list hides the RecyclerView and shows "No Folder Found" in its
                // place.
                if (folderDetails.size() != 0) {
                    recyclerviewCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColor));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FolderActivity.this,
                            LinearLayoutManager.VERTICAL, false);
                    recyclerviewCommon.setLayoutManager(linearLayoutManager);
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerviewCommon.getContext(),
                            linearLayoutManager.getOrientation());
                    // A divider is added each time this branch runs.
                    recyclerviewCommon.addItemDecoration(dividerItemDecoration);

                    FolderAdapter folderAdapter = new FolderAdapter
                            (FolderActivity.this, folderDetails, FolderActivity.this);
                    recyclerviewCommon.setAdapter(folderAdapter);

                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                } else {

                    tvNodata.setVisibility(View.VISIBLE);
                    tvNodata.setText("No Folder Found");
                    recyclerviewCommon.setVisibility(View.GONE);

                }
            } else {
                Toast.makeText(this, folderNameModule.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(FolderActivity.this, GalleryActivity.class);
        // GalleryActivity receives the tapped folder's id under the extra key "folderId".
        intent.putExtra("folderId", folderDetails.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onDownloadClick(int position) {

    }
}
