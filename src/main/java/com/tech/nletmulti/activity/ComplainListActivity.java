/*
 * Lists the student's complaints and shows either a complaint's description or its reply in a
 * dialog. loadComplaints requests the list for the stored child id. onResponse then fills the
 * RecyclerView through ComplaintAdapter, with this activity as its ItemClickListener, or shows a
 * no-data text. Row clicks reported through onItemClick and onDownloadClick index the same
 * complaints list that the adapter received. The toolbar menu opens ComplaintActivity, and
 * onRestart reloads the list when the user comes back.
 */
package com.tech.nletmulti.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ComplainListModel;

import app.adapter.ComplaintAdapter;
import app.core.ComplainListCallback;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.listeners.DialogDismissListener;
import app.listener.ItemClickListener;
import listener.ResponseListener;
import retrofit2.Call;

import java.util.ArrayList;

public class ComplainListActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    public PrefsManager sessionManager;
    /**
     * Shared by onResponse and both click handlers. Click positions index into it, so it must stay
     * the list the current adapter shows; each reload replaces both together.
     */
    public ArrayList<ComplainListModel.Data> complaints;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());

        sessionManager = new PrefsManager(this);
        complaints = new ArrayList<>();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Complain");

        loadComplaints();
    }

    /**
     * Called from onCreate and onRestart. Each call creates a new RequestHelper and shows its
     * progress dialog before enqueueing.
     */
    public final void loadComplaints() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String childId = sessionManager.getChildId();
            Call<ComplainListModel> call = requestHelper.apiService.complaintList(childId);
            requestHelper.progressDialog.show();
            // The "complain" tag is not checked in onResponse.
            call.enqueue(new ComplainListCallback(requestHelper, "complain"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        ComplainListModel complainListModel = (ComplainListModel) response;
        if (complainListModel.getResponse().equalsIgnoreCase("1")) {
            // A null data field becomes an empty list so that the size check and the click
            // handlers never work on null.
            complaints = complainListModel.getData();
            if (complaints == null) {
                complaints = new ArrayList<>();
            }
            if (complaints.size() != 0) {
                // The layout manager, the animator and a new adapter are set on every successful
                // load, including reloads from onRestart.
                final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                ComplaintAdapter complaintAdapter = new ComplaintAdapter(this, complaints, this);

                recyclerviewCommon.setAdapter(complaintAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Complain");
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            // On failure the previously shown list stays as it was and only the server's message
            // is shown.
            Toast.makeText(this, complainListModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders the body as HTML, so markup such as <b> becomes styling. The dialog closes on back
     * or an outside tap because it is cancelable, or through the close icon, whose
     * DialogDismissListener receives the dialog. Callers check that the text is neither null nor
     * empty first.
     */
    @SuppressLint("SetTextI18n")
    public void showDescriptionDialog(String complaintType, String description) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_description);
        dialog.setCancelable(true);
        TextView tvTitle = dialog.findViewById(R.id.txtTitle);
        TextView tvDescription = dialog.findViewById(R.id.txtDescription);
        ImageView ivClose = dialog.findViewById(R.id.ivClear);

        tvTitle.setText(complaintType);
        tvDescription.setText(Html.fromHtml(description));
        ivClose.setOnClickListener(new DialogDismissListener(dialog, 0));

        dialog.show();
    }

    @Override
    public void onItemClick(int pos) {
        // pos must be a valid index into complaints. A null or empty description shows a toast
        // instead of an empty dialog.
        if (complaints.get(pos).getDescription() != null && !complaints.get(pos).getDescription().isEmpty())
            showDescriptionDialog(complaints.get(pos).getComplaint_type(), complaints.get(pos).getDescription());
        else
            Toast.makeText(this, "No Complain Found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadClick(int pos) {
        // Shows the action-taken text under the complaint type as title, with the same null and
        // empty check as onItemClick.
        if (complaints.get(pos).getAction_taken() != null && !complaints.get(pos).getAction_taken().isEmpty())
            showDescriptionDialog(complaints.get(pos).getComplaint_type(), complaints.get(pos).getAction_taken());
        else
            Toast.makeText(this, "No Reply Found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_complaint, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // Coming back from ComplaintActivity triggers onRestart, which reloads the list.
                startActivity(new Intent(this, ComplaintActivity.class));
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadComplaints();
    }
}
