/*
 * Lists PTM timeline entries for the student's current session and lets the user read or download
 * each one. onCreate binds views and prepares the session, an empty list and a DescriptionDialog.
 * It then shows the progress dialog and enqueues a PtmCallback for the session id. onResponse
 * replaces timelineList with the server list in reverse order and gives it to a PtmAdapter, with
 * this activity as click listener. Clicks come back through onItemClick and onDownloadClick, which
 * index timelineList by position.
 */
package com.tech.nletmulti.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.PtmModel;

import app.adapter.PtmAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.listener.ItemClickListener;
import listener.ResponseListener;
import androidx.core.content.ContextCompat;
import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.PtmCallback;
import app.core.RequestHelper;
import app.listeners.PtmDialogListener;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Collections;

public class PtmActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {
    /**
     * Created in onCreate and dismissed in onDestroy; onItemClick shows the tapped entry's title
     * and description in it.
     */
    public DescriptionDialog detailDialog;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    public PrefsManager session;
    /**
     * Empty until a successful reply replaces it. The positions passed to onItemClick and
     * onDownloadClick index this list in its reversed order.
     */
    public ArrayList<PtmModel.Data.TimelineData> timelineList;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    @Override
    public void onResponse(Object response, Object tag) {
        // The tag is not checked, so every reply delivered here is cast to PtmModel.
        PtmModel ptmModel = (PtmModel) response;
        if (ptmModel.getResponse().equalsIgnoreCase("1")) {
            this.timelineList = ptmModel.getData().getTimelineList();
            if (this.timelineList.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                this.recyclerviewCommon.setLayoutManager(linearLayoutManager);
                this.recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                // Reverses the list in place before the adapter gets it. A server order of A, B, C
                // is shown as C, B, A, and position 0 then means C in the click handlers.
                Collections.reverse(this.timelineList);
                this.recyclerviewCommon.setAdapter(new PtmAdapter(this, this.timelineList, this));
                // An empty list shows tvNodata in place of the list.
                this.tvNodata.setVisibility(View.GONE);
                this.recyclerviewCommon.setVisibility(View.VISIBLE);
                return;
            }
            // A successful reply with no entries hides the list and shows the no-data text.
            this.tvNodata.setVisibility(View.VISIBLE);
            this.recyclerviewCommon.setVisibility(View.GONE);
            return;
        }
        // A response other than "1" shows the server's msg and leaves both views as they are.
        Toast.makeText(this, ptmModel.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());
        this.session = new PrefsManager(this);
        this.timelineList = new ArrayList<>();
        this.detailDialog = new DescriptionDialog(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("PTM");
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String sessionId = this.session.getStudentSessionId();
            Call<PtmModel> call = requestHelper.apiService.getStudentPtm(sessionId);
            requestHelper.progressDialog.show();
            // The "nav_ptm" tag is not read by onResponse.
            call.enqueue(new PtmCallback(requestHelper, "nav_ptm"));
            return;
        }
        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.detailDialog != null) {
            this.detailDialog.dismissDialog();
        }
        new RequestHelper(this).dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onItemClick(int position) {
        this.detailDialog.showDescription(this.timelineList.get(position).getTitle(), this.timelineList.get(position).getDescription());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PtmDialogListener permissionListener;
        // Only the first grant result is checked. For request 201 denied on API 23 or above, the
        // dialog opens with PtmDialogListener argument 0 if write storage permission is still
        // missing. Request 202 works the same way with read storage permission and argument 1.
        // Every other case, including an empty result array or a grant, returns without a dialog.
        if (requestCode == 201 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionListener = new PtmDialogListener(this, 0);
            } else {
                return;
            }
        } else if (requestCode != 202 || grantResults.length <= 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            permissionListener = new PtmDialogListener(this, 1);
        }
        PermissionUtil.showPermissionDialog(permissionListener, this);
    }

    @Override
    public void onDownloadClick(int position) {
        // The file name is "ptm_" plus the student id, then an underscore and at most 8 characters
        // of the title. Student id 42 with the title "Parent Teacher Meet" gives "ptm_42_Parent
        // T", the title "PTM" gives "ptm_42_PTM", and a null title gives "ptm_42_".
        String document = this.timelineList.get(position).getDocument();
        String fileName = "ptm_" + this.timelineList.get(position).getStudent_id();
        // If storage permissions are missing, this method does nothing, and no request for them is
        // made here.
        if (PermissionUtil.hasStoragePermissions(this)) {
            try {
                String title = this.timelineList.get(position).getTitle();
                try {
                    // Appends at most the first 8 characters of the title to the file name.
                    fileName = fileName + "_" + (title != null ? title.substring(0, Math.min(title.length(), 8)) : "");
                } catch (Exception e) {
                    // A failure while adding the title is only logged, and the download still
                    // starts with the shorter name.
                    e.printStackTrace();
                }
                new PdfDownloader(document, this, fileName, true);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception thrown while creating the PdfDownloader ends here with the generic
                // error message.
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
