/*
 * Lists the student's consent letters and opens ConsentAcceptActivity for any letter not yet
 * accepted. loadConsents requests the letters for the session's class, section and student
 * session, and onResponse fills the RecyclerView or shows the no-data text. The adapter reports
 * row taps and download taps back through ItemClickListener. onRestart reloads so the list
 * reflects an answer given on the accept screen, and denied storage permissions lead to an
 * explanation dialog in onRequestPermissionsResult.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ConsentListModel;

import java.util.ArrayList;

import app.listeners.ConsentListDialogListener;

import app.adapter.ConsentAdapter;

import app.listener.ItemClickListener;
import listener.ResponseListener;

import retrofit2.Call;

import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;
import core.NetworkUtils;
import app.core.ConsentListCallback;

public class ConsentListActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {
    public PrefsManager session;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * Rows in adapter order; positions from onItemClick and onDownloadClick index this list, and
     * it is only ever replaced as a whole on a response.
     */
    public ArrayList<ConsentListModel.Data> consentList;

    /**
     * Needs session to be set first, which onCreate does before calling it.
     */
    public final void loadConsents() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper rh = new RequestHelper(this);
            String classId = session.getClassId();
            String sectionId = session.getSectionId();
            String studentSessionId = session.getStudentSessionId();
            Call<ConsentListModel> call = rh.apiService.getStudentConcerLetter(classId, sectionId, studentSessionId);
            rh.progressDialog.show();
            call.enqueue(new ConsentListCallback(rh, "consent"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Status "1" marks an accepted letter; a null or other status lets the user open it.
        if (consentList.get(position).getStatus() != null && consentList.get(position).getStatus().equalsIgnoreCase("1")) {
            Snackbar.make(this, findViewById(android.R.id.content), "Already Accepted...", Snackbar.LENGTH_SHORT).show();
        } else {
            // The position is sent as a string because ConsentAcceptActivity reads it with
            // getStringExtra and parses it. There the letter's id finds it in a freshly fetched list.
            startActivity(new Intent(this, ConsentAcceptActivity.class)
                    .putExtra("title", consentList.get(position).getTitle())
                    .putExtra("concernId", consentList.get(position).getAssign_concern_latter_id())
                    .putExtra("concernPosition", position + ""));
        }
    }

    @Override
    public void onResponse(Object responseBody, Object tag) {
        // Every response here comes from loadConsents, so the tag is not checked and the body is
        // always treated as a consent list.
        ConsentListModel consentModel = (ConsentListModel) responseBody;
        if (consentModel.getResponse().equalsIgnoreCase("1")) {
            if (consentModel.getData() != null) {
                // A null data field keeps the previous list, so such a reload shows the earlier
                // rows or the empty state again.
                consentList = consentModel.getData();
            }
            if (consentList.size() != 0) {

                // The layout manager, divider, animator and adapter are set on every non-empty
                // successful response, including each reload from onRestart.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.addItemDecoration(new DividerItemDecoration(recyclerviewCommon.getContext(), mLayoutManager.getOrientation()));
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                recyclerviewCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColor));

                // The activity is passed as the click listener, so taps come back to onItemClick
                // and onDownloadClick.
                ConsentAdapter adapter = new ConsentAdapter(this, consentList, this);
                recyclerviewCommon.setAdapter(adapter);

                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);

            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
                tvNodata.setText("No Consent Letter");
            }
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());

        session = new PrefsManager(this);
        consentList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Consent Letter");

        loadConsents();

    }

    @Override
    public void onRestart() {
        // Runs when returning from another screen, such as after answering a letter, so statuses
        // are fetched again.
        super.onRestart();
        loadConsents();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDownloadClick(int position) {

        // The file name is the last path segment plus the two characters before the last slash,
        // with slashes turned into underscores. E.g. ".../uploads/ab/letter.pdf": the start index
        // falls two before the last slash, giving "ab/letter.pdf", then "ab_letter.pdf".
        String link = consentList.get(position).getLink_download();
        int exten = link.lastIndexOf('/')-2;
        String name =    link.substring(exten);
        name = name.replace("/", "_");

        // When PermissionUtil reports no storage permission, the tap does nothing further here.
        if(PermissionUtil.hasStoragePermissions(this))
        {
            try
            {
                // Constructing the downloader is the only step; an exception thrown from the
                // constructor shows the generic error toast.
                new PdfDownloader(link, this, name, false);
            }catch (Exception e){e.printStackTrace();
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 201 checks write access and 202 read access; only a denial with the permission still
        // missing shows the dialog, with ConsentListDialogListener mode 0 or 1, and a grant needs
        // no action here.
        if (requestCode == 201) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED)
                        PermissionUtil.showPermissionDialog(new ConsentListDialogListener(this, 0), this);
            }
        } else if (requestCode == 202) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED)
                        PermissionUtil.showPermissionDialog(new ConsentListDialogListener(this, 1), this);
            }
        }

    }

}
