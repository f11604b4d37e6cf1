/*
 * Shows the student's weekly class timetable as one swipeable tab per day. onCreate requests the
 * timetable for the stored child id with the tag "onlineClass". onResponse builds one fragment per
 * returned day, passes it that day's detail list, and opens the tab whose day name matches today.
 * When the server reports success but returns no days, the pager is hidden and a no-data text is
 * shown instead.
 */
package com.tech.nletmulti.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.ClassTimeTableFragment;
import com.tech.nletmulti.model.TimeTableModel;

import app.adapter.TabPagerAdapter;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.TimeTableCallback;
import listener.ResponseListener;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ClassTimeTableActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.txtNoData)
    public TextView txtNoData;
    public PrefsManager sessionManager;
    /**
     * Starts empty so that the size check in onResponse still works when the server sends no data.
     */
    public ArrayList<TimeTableModel.Data> timeTableData;
    /**
     * Today's weekday name in the device locale, e.g. "Monday" in an English locale. It is matched
     * against the server's day names ignoring case, so in another language no tab may match.
     */
    public String currentDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_time_table_activity);
        ButterKnife.bind(this, getWindow().getDecorView());

        sessionManager = new PrefsManager(this);
        timeTableData = new ArrayList<>();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Class Timetable");

        currentDay = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.LONG, Locale.getDefault());

        // Without network only a toast appears, and the pager stays empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String childId = sessionManager.getChildId();
            Call<TimeTableModel> call = requestHelper.apiService.getStudentTimetable(childId);
            requestHelper.progressDialog.show();
            call.enqueue(new TimeTableCallback(requestHelper, "onlineClass"));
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
    public void onResponse(Object response, Object tag) {
        // The tag is not checked; every response is cast to TimeTableModel.
        TimeTableModel timeTableModel = (TimeTableModel) response;
        // A response other than "1" changes nothing on screen and shows no message.
        if (timeTableModel.getResponse().equalsIgnoreCase("1")) {
            // A null data field keeps the current list, which is empty on first load, instead of
            // replacing it.
            if (timeTableModel.getData() != null) {
                timeTableData = timeTableModel.getData();
            }
            if (timeTableData.size() != 0) {
                tabLayout.setVisibility(View.VISIBLE);
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

                // Fragments and titles are appended in server order, so tab i shows
                // timeTableData.get(i). The adapter is set and the tabs are linked on each pass of
                // the loop.
                for (int i = 0; i < timeTableData.size(); i++) {
                    ClassTimeTableFragment fragment = new ClassTimeTableFragment(this, timeTableData.get(i).getDetail());
                    String title = timeTableData.get(i).getDay();
                    adapter.fragments.add(fragment);
                    adapter.titles.add(title);

                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                }

                // Every day is scanned and the last match wins. With today Tuesday and days
                // Monday, Tuesday, Wednesday, the pager opens at index 1. With no match it stays
                // on the first tab.
                for (int i = 0; i < timeTableData.size(); i++) {
                    if (currentDay.equalsIgnoreCase(timeTableData.get(i).getDay())) {
                        viewPager.setCurrentItem(i);
                    }
                }
            } else {
                viewPager.setVisibility(View.GONE);
                txtNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
