/*
 * Shows a disciplinary report as a list. onCreate binds views, builds the API service and a
 * progress dialog, and, only when a network is available, requests the month list through a
 * DisciplinaryMonthCallback that holds this activity. onResponse casts its data to
 * DisciplinaryModel. A response of "1" either fills the recycler view with a DisciplinaryAdapter
 * or, when the list is empty, shows a no-report message. Any other response shows a generic error
 * toast.
 */
package com.tech.nletmulti.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.DisciplinaryAdapter;
import app.api.SchoolApiService;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.listeners.DisciplinaryMonthCallback;
import listener.ResponseListener;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.DisciplinaryModel;

import java.util.ArrayList;
import java.util.Calendar;

import api.ServiceLocator;

public class DisciplinaryActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Created in onCreate from the client that ServiceLocator returns for this context.
     */
    public SchoolApiService apiService;

    /**
     * Start empty, not null, after onCreate.
     */
    public ArrayList<String> monthLabels;
    public ArrayList<String> monthIds;
    /**
     * Calendar months are zero-based, so January gives 0 and December gives 11.
     */
    public int currentMonth;

    @BindView(R.id.spinner_month)
    public Spinner spinnerMonth;

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * Replaced by the server list on a successful response. It starts empty, so a null data field
     * leads to the no-report branch.
     */
    public ArrayList<DisciplinaryModel.Data> disciplinaryList;
    public PrefsManager sessionManager;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disciplinary);
        // Binding through the decor view lets ButterKnife find the views declared in
        // activity_disciplinary, including the three bound fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        sessionManager = new PrefsManager(DisciplinaryActivity.this);
        apiService = ServiceLocator.getClient(this).create(SchoolApiService.class);

        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back.
        progressDialog = new ProgressDialog(DisciplinaryActivity.this);
        progressDialog.setTitle("Loading!");
        progressDialog.setMessage("Please wait ... ");
        progressDialog.setCancelable(false);

        disciplinaryList = new ArrayList<>();
        monthLabels = new ArrayList<String>();
        monthIds = new ArrayList<String>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.disciplinary_report));

        currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        // When offline nothing is requested and no message is shown, so the screen stays empty.
        if (NetworkUtils.isNetworkAvailable(DisciplinaryActivity.this)) {
            // The callback gets this activity, which acts as the ResponseListener whose onResponse
            // handles the result.
            apiService.monthlist().enqueue(new DisciplinaryMonthCallback(DisciplinaryActivity.this));
        }

    }
    @Override
    public void onResponse(Object data, Object tag) {
        DisciplinaryModel disciplinaryModel = (DisciplinaryModel) data;
        // The status check ignores case, so "1" is the only value that counts as success.
        if (disciplinaryModel.getResponse().equalsIgnoreCase("1")) {
            // A null data field keeps the current list instead of clearing it.
            if (disciplinaryModel.getData() != null)
                disciplinaryList = disciplinaryModel.getData();


            if (disciplinaryList.size() != 0) {
                // The white background is set only when there are rows to show.
                recyclerviewCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColor));
                LinearLayoutManager layoutManager = new LinearLayoutManager(DisciplinaryActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                DisciplinaryAdapter disciplinaryAdapter = new DisciplinaryAdapter(disciplinaryList);
                recyclerviewCommon.setAdapter(disciplinaryAdapter);

                // Exactly one of the two views is visible after each successful response.
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setText("No Report Available");
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }

        } else {
            // Any non-"1" response shows this fixed string, not a message from the server.
            Toast.makeText(DisciplinaryActivity.this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow closes the screen, but the item still goes on to the superclass.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
