/*
 * Shows a student's online class timetable as one tab per day. onCreate binds the views and reads
 * today's weekday name. When a network is present, it requests the timetable for the stored child
 * id with the tag "onlineClass". onResponse builds one fragment per returned day in a tab pager
 * and selects the tab whose day matches today. An empty list shows the no-data text instead, and a
 * response code other than "1" only shows the server's message.
 */
package com.tech.nletmulti.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.OnlineTimeTableFragment;
import com.tech.nletmulti.model.OnlineClassTimeTableModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.adapter.TabPagerAdapter;

import core.NetworkUtils;
import app.core.OnlineClassTimeTableCallback;
import app.core.PrefsManager;
import app.core.RequestHelper;

import retrofit2.Call;

import listener.ResponseListener;

public class OnlineClassTimeTableActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.txtNoData)
    public TextView txtNoData;

    public PrefsManager session;
    public String currentDay;
    public RequestHelper presenter;
    /**
     * Set to an empty list in onCreate, so the size check in onResponse still works when the
     * server sends no data. Only a non-null server list replaces it.
     */
    public ArrayList<OnlineClassTimeTableModel.Data> timeTables;

    @Override
    public void onResponse(Object response, Object tag) {
        try {
            OnlineClassTimeTableModel classTimeTableModel = (OnlineClassTimeTableModel) response;
            // Only a response code of "1", compared ignoring case, counts as success; any other
            // code goes to the toast branch.
            if (classTimeTableModel.getResponse().equalsIgnoreCase("1")) {

                if (classTimeTableModel.getData() != null) {
                    timeTables = classTimeTableModel.getData();
                }
                if (timeTables.size() != 0) {
                    tabLayout.setVisibility(View.VISIBLE);
                    TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
                    OnlineTimeTableFragment fragment;
                    String tabName;
                    for (int i = 0; i < timeTables.size(); i++) {
                        // Each fragment gets its day's name and detail list, and the same day name
                        // is the tab title, so fragment i, tab i and timeTables entry i stay
                        // aligned.
                        fragment = new OnlineTimeTableFragment(OnlineClassTimeTableActivity.this, timeTables.get(i).getDay(), timeTables.get(i).getDetail());
                        tabName = timeTables.get(i).getDay();
                        pagerAdapter.fragments.add(fragment);
                        pagerAdapter.titles.add(tabName);
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                    }
                    for (int i = 0; i < timeTables.size(); i++) {
                        // currentDay is a full weekday name in the device locale, such as
                        // "Monday", so a tab is chosen only when the server's day text matches it
                        // ignoring case. With no match the pager stays on its first tab.
                        if (currentDay.equalsIgnoreCase(timeTables.get(i).getDay())){
                            viewPager.setCurrentItem(i);
                        }
                    }
                } else {
                    viewPager.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                }
            } else {
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                Toast.makeText(this, "" + classTimeTableModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, including a response of another type, is only logged and leaves the
            // screen as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_time_table_activity);
        // The views must be bound before anything below touches them, and the fields are public so
        // OnlineClassTimeTableActivity_ViewBinding can assign them.
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        presenter = new RequestHelper(this);
        timeTables = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Online Class");

        // Read once at creation, so a screen left open past midnight still selects the previous
        // day.
        currentDay = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.LONG, Locale.getDefault());

        if (NetworkUtils.isNetworkAvailable(this)) {
            String childId = session.getChildId();
            Call<OnlineClassTimeTableModel> call = presenter.apiService.getStudentTimetableforOnlineclass(childId);
            // The progress dialog is shown before the call is queued; the callback receives the
            // presenter, which was built with this activity, and the tag "onlineClass".
            presenter.progressDialog.show();
            call.enqueue(new OnlineClassTimeTableCallback(presenter, "onlineClass"));
        } else
            Toast.makeText(OnlineClassTimeTableActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing from the request when the screen goes away
        // before the reply arrives.
        presenter.dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
