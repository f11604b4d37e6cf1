/*
 * Shows the subject list for the child id kept in PrefsManager. onCreate sets up the toolbar and
 * the shared recycler layout. When a network is available, it shows the progress dialog and queues
 * the subject request with a SubjectCallback tagged "subject"; offline it only shows a toast. The
 * reply arrives in onResponse, which fills the list through SubjectAdapter, shows the "No Subject
 * Available" text, or toasts the server message.
 */
package com.tech.nletmulti.activity;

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
import com.tech.nletmulti.model.SubjectModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.SubjectAdapter;

import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.SubjectCallback;

import retrofit2.Call;

import listener.ResponseListener;

public class SubjectActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    public PrefsManager prefsManager;

    /**
     * Starts empty and is replaced by the server list; it stays empty when a successful reply
     * carries no data.
     */
    public ArrayList<SubjectModel.Data> subjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);

        // Binds the annotated view fields from the decor view; it must run after setContentView so
        // the ids exist.
        ButterKnife.bind(this, getWindow().getDecorView());
        prefsManager = new PrefsManager(this);
        subjects = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Subject");


        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String childId = String.valueOf(prefsManager.getChildId());
            Call<SubjectModel> call = requestHelper.apiService.getStudentSubjectList(childId);
            // Shown before the call is queued so that it covers the whole wait for the reply.
            requestHelper.progressDialog.show();
            call.enqueue(new SubjectCallback(requestHelper, "subject"));

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // The tag is not checked, so the cast relies on this activity only queueing SubjectModel
        // requests.
        SubjectModel subjectModel = (SubjectModel) response;
        // Only a response code of "1", in any letter case, is a success; any other value toasts
        // the server message and leaves the list untouched.
        if (subjectModel.getResponse().equalsIgnoreCase("1")) {
            if (subjectModel.getData() != null) {
                subjects = subjectModel.getData();
            }
            // Example: a success reply with null data leaves the list empty, so the no-data text
            // replaces the recycler.
            if (subjects.size() != 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(SubjectActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                SubjectAdapter subjectAdapter = new SubjectAdapter(this, subjects);
                recyclerviewCommon.setAdapter(subjectAdapter);

                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);

            } else {
                tvNodata.setText("No Subject Available");
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);

            }
        } else {
            Toast.makeText(this, subjectModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item still goes to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
