/*
 * Shows the signed-in student's leave records in a list and lets the user open a record's document
 * or start a new leave application. loadLeaves checks connectivity, shows the shared progress
 * dialog and enqueues a request keyed by the stored student session id. The request's callback is
 * tagged "leave", and onResponse accepts only that tag before it fills the RecyclerView or shows a
 * "No Leave" message. leaveList is shared between onResponse and onItemClick, which looks rows up
 * by adapter position. The list is requested in onCreate and again in every onRestart, and an
 * "Apply" menu item opens LeaveApplyActivity.
 */
package com.tech.nletmulti.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.LeaveModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.LeaveAdapter;

import app.core.LeaveCallback;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;
import core.NetworkUtils;

import app.listeners.LeaveListDialogClickListener;

import retrofit2.Call;

import app.listener.ItemClickListener;
import listener.ResponseListener;

public class LeaveListActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {

    /**
     * Starts as an empty list in onCreate and is replaced only when a "1" response carries
     * non-null data, so a response with null data keeps the rows shown before.
     */
    public ArrayList<LeaveModel.DataItem> leaveList;
    public PrefsManager session;

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    public final void loadLeaves() {
        // With no network the user gets a toast and no request is made, so the list keeps its
        // previous contents.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestHelper helper = new RequestHelper(this);
        String studentSessionId = session.getStudentSessionId();

        Call<LeaveModel> call = helper.apiService.getStudentLeave(studentSessionId);
        helper.progressDialog.show();
        // The tag "leave" must match the string onResponse compares against, or the result is
        // ignored.
        call.enqueue(new LeaveCallback(helper, "leave"));
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // Responses with any other tag, and responses whose code is not "1", change nothing on
        // screen.
        if (tag.equals("leave")) {
            LeaveModel leaveModel = (LeaveModel) response;
            if (leaveModel.getResponse().equals("1")) {
                if (leaveModel.getData() != null) leaveList = leaveModel.getData();
                if (leaveList.size() != 0) {
                    // Caching as many item views as there are rows keeps each row's view alive
                    // once built, so it is not rebound when it scrolls back into view.
                    recyclerviewCommon.setItemViewCacheSize(leaveList.size());
                    recyclerviewCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    // A fresh layout manager and adapter are set on every successful load, so each
                    // reload rebuilds the list; the activity is passed as the ItemClickListener
                    // that receives onItemClick.
                    recyclerviewCommon.setAdapter(new LeaveAdapter(this, leaveList, this));
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                } else {
                    recyclerviewCommon.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                    tvNodata.setText("No Leave");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());

        //initialize variables
        leaveList = new ArrayList<>();
        session = new PrefsManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Leave");
        loadLeaves();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds an item with id 1, the value onOptionsItemSelected matches to open
        // LeaveApplyActivity.
        menu.add(0, 1, 0, "Apply")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                startActivity(new Intent(this, LeaveApplyActivity.class));
                return true;
            case android.R.id.home:
                // After finishing, control still falls through to the superclass handler below.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes leaveList directly, so it must match the adapter built from the same
        // list in onResponse.
        String url = leaveList.get(position).getDoc();
        String name = "leave_" + leaveList.get(position).getId();

        // When PermissionUtil.hasStoragePermissions returns false, nothing more happens in this
        // method.
        if (PermissionUtil.hasStoragePermissions(this)) {
            try {
                String date = leaveList.get(position).getDate();
                try {
                    // The date is cut to at most its first 10 characters: for id 7 and a
                    // 19-character date the name becomes "leave_7_" plus those 10 characters, and
                    // a null date gives "leave_7_".
                    name = name + "_" + (date != null ? date.substring(0, Math.min(date.length(), 10)) : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The file goes under the "Leave/" path with the built name; any exception while
                // building the name or starting the download shows the generic error toast
                // instead.
                new PdfDownloader(url, this, "Leave/" + name, true);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDownloadClick(int position) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a denial with a non-empty result array is handled: request code 201 rechecks the
        // write permission and passes 0 to LeaveListDialogClickListener, while 202 rechecks the
        // read permission and passes 1.
        if (requestCode == 201 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                int currentVersion = Build.VERSION.SDK_INT;
                // The dialog appears only on API level M or above, and only if the permission is
                // still not granted at this point.
                if (currentVersion >= Build.VERSION_CODES.M && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.showPermissionDialog(new LeaveListDialogClickListener(this, 0), this);
                }
            }
        } else if (requestCode == 202 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                int currentVersion = Build.VERSION.SDK_INT;
                if (currentVersion >= Build.VERSION_CODES.M && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.showPermissionDialog(new LeaveListDialogClickListener(this, 1), this);
                }
            }

        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads whenever the activity returns from the stopped state, for example after coming
        // back from LeaveApplyActivity.
        loadLeaves();
    }
}
