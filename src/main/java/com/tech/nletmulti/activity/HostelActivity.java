/*
 * Lists hostels in a vertical RecyclerView. When a network is available, onCreate enqueues the
 * hostel list request through a RequestHelper and shows its progress dialog until the
 * HotelCallback delivers the result. onResponse then either binds the list to HostelAdapter or
 * shows a "No Hostel Found" message. A response with any code other than "1" only shows the server
 * message in a toast.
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
import com.tech.nletmulti.model.HotelModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.HostelAdapter;
import retrofit2.Call;
import listener.ResponseListener;
import app.core.HotelCallback;
import core.NetworkUtils;
import app.core.RequestHelper;

public class HostelActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * Replaced by the response list in onResponse; the empty list created in onCreate is what
     * exists before then.
     */
    public ArrayList<HotelModel.Data> hostels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);

        // Binds recyclerviewCommon and tvNodata through HostelActivity_ViewBinding, which needs
        // setContentView to have run first.
        ButterKnife.bind(this, getWindow().getDecorView());
        getSharedPreferences("MY_PREFS_NAME", 100).edit();
        getSharedPreferences("MY_PREFS_NAME", 100);

        hostels = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Hostel");

        if (NetworkUtils.isNetworkAvailable(this)) {
            // The helper is local, so this activity keeps no reference to it after the request is
            // enqueued.
            RequestHelper presenter = new RequestHelper(this);
            Call<HotelModel> call = presenter.apiService.getHostelList();
            presenter.progressDialog.show();
            call.enqueue(new HotelCallback(presenter, "hostel"));
        } else {
            Toast.makeText(HostelActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object body, Object tag) {
        HotelModel model = (HotelModel) body;
        // "1" marks success and is compared ignoring case; any other code is reported with the
        // model's message and leaves the views unchanged.
        if (model.getResponse().equalsIgnoreCase("1")) {
            hostels = model.getData();

            if (hostels.size() != 0) {
                LinearLayoutManager llm = new LinearLayoutManager(HostelActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(llm);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                HostelAdapter adapter = new HostelAdapter(HostelActivity.this, hostels);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Hostel Found");
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(HostelActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The up arrow finishes the activity; super still handles the item.
        if (itemId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
