/*
 * Lists a child's assignments and lets the user read an item's note or download its file. onCreate
 * requests getAssignmentDetail for the child id from PrefsManager through a RequestHelper, which
 * it keeps in presenter so that onDestroy can reach its progress dialog. onResponse stores the
 * returned list in materials, which the click handlers then index by row position. onDownloadClick
 * builds a file name from the item and passes the URL to PdfDownloader when storage permission is
 * held. onRequestPermissionsResult reopens a permission dialog when request 201 or 202 comes back
 * denied.
 */
package com.tech.nletmulti.activity;

import android.Manifest;
import android.app.ProgressDialog;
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
import java.util.Map;

import app.listeners.DialogOpenFileClickListener;
import app.adapter.StudyMaterialAdapter;
import api.ServiceLocator;
import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.StudyMaterialCallback;
import app.listener.ItemClickListener;
import listener.ResponseListener;
import retrofit2.Call;
import app.api.SchoolApiService;

public class AssignmentActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    public PrefsManager session;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    /**
     * Starts empty in onCreate, so the size check in onResponse works when the server sends no
     * data; onItemClick and onDownloadClick index this list by position.
     */
    public ArrayList<StudyMaterialModel.Data> materials;



    public DescriptionDialog noteDialog;
    /**
     * Stays null when onCreate found no network; onDestroy checks for that before using its
     * dialog.
     */
    public RequestHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        noteDialog = new DescriptionDialog(this);
        materials=new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Assignment");
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            presenter = requestHelper;
            String childId = String.valueOf(session.getChildId());
            Call<StudyMaterialModel> mCall = requestHelper.apiService.getAssignmentDetail(childId);
            requestHelper.progressDialog.show();
            // The "assignment" tag goes with the callback, but onResponse here ignores the tag.
            mCall.enqueue(new StudyMaterialCallback(requestHelper, "assignment"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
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
    public void onResponse(Object object, Object tag) {
        StudyMaterialModel response = (StudyMaterialModel) object;
        // Only a response code of "1" in any case fills the list; any other code shows the
        // server's msg as a toast.
        if (response.getResponse().equalsIgnoreCase("1")) {
            // A null data keeps the current list, which on the first reply is the empty one from
            // onCreate, so the no-data text appears instead of the list.
            if(response.getData()!=null){
                materials = response.getData();}if (materials.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(linearLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                StudyMaterialAdapter adapter = new StudyMaterialAdapter(this, materials, this);
                recyclerviewCommon.setAdapter(adapter);
                // Both views are set on every reply, because an earlier reply may have left the
                // other one visible.
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);

            } else {
                tvNodata.setText("No Assignment Available");
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownloadClick(int pos) {

        String base_file_url =materials.get(pos).getFile();
        // The name starts from the item id, e.g. id 42 gives Ass_42.
        String filename = "Ass_" + materials.get(pos).getId();

        // The download goes ahead only when PermissionUtil reports storage permission; otherwise
        // this method does nothing more.
        if (PermissionUtil.hasStoragePermissions(this)) {
            try {

                String title=materials.get(pos).getTitle();
                // Worked example: title "Homework Sheet" and URL ending "/files/maths.pdf" give
                // Ass_42_Homework_maths, since the title is cut to 8 characters and the URL part
                // between the last '/' and the last '.' is appended.
                try {
                    String titleNew="";
                    // A null title gives an empty segment, so the name still gets its underscore,
                    // e.g. Ass_42_.
                    if(title!=null)
                        titleNew=title.substring(0, Math.min(title.length(), 8));

                    filename=filename+"_"+titleNew;
                    if ((base_file_url.contains("/")) && (base_file_url.contains("."))) {
                        String m_InputFileName = base_file_url.substring(base_file_url.lastIndexOf('/') + 1, base_file_url.lastIndexOf('.'));
                        m_InputFileName = m_InputFileName.replace("/", "_");
                        filename = filename + "_" + m_InputFileName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Exceptions thrown while constructing PdfDownloader reach the outer catch and
                // show the generic error toast; the file path is "Download Material/" plus the
                // built name.
                new PdfDownloader(base_file_url, AssignmentActivity.this, "Download Material/" + filename, true);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (noteDialog != null)
            noteDialog.dismissDialog();
        SchoolApiService apiService = ServiceLocator.getClient(this).create(SchoolApiService.class);
        // Without a request, presenter is null and a new dialog is built that is never showing, so
        // the dismiss below can only act on the RequestHelper's dialog.
        ProgressDialog progressDialog = presenter != null ? presenter.progressDialog : new ProgressDialog(this);
        progressDialog.setTitle("Loading!");
        progressDialog.setMessage("Please wait ... ");
        progressDialog.setCancelable(false);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onItemClick(int pos) {

        // A null note and an empty note both count as missing and give a toast instead of the
        // dialog.
        if (materials.get(pos).getNote() != null && !materials.get(pos).getNote().isEmpty()) {
            noteDialog.showDescription (materials.get(pos).getTitle(),materials.get(pos).getNote());
        } else {
            Toast.makeText(this, "No Description Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is checked against write permission and 202 against read permission; each reopens
        // the explanation dialog, passing index 0 or 1 to DialogOpenFileClickListener.
        if (requestCode == 201) {
            // An empty grantResults, which Android delivers when the request is interrupted, is
            // skipped, as is a granted first result.
            if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                // The runtime permission check applies only from Marshmallow on, where permissions
                // are granted at run time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        PermissionUtil.showPermissionDialog(new DialogOpenFileClickListener(this, 0), this);

                    }

                }

            }

        } else if (requestCode == 202) {
            if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        PermissionUtil.showPermissionDialog(new DialogOpenFileClickListener(this, 1), this);

                    }

                }

            }
        }
    }




}
