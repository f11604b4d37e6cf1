/*
 * Shows the notifications saved in the local database from the past seven days and deletes older
 * rows while reading them. Opening the screen resets both the in-memory and the saved unread
 * counts to zero before anything is read. Each saved date string is parsed with the date-time
 * format first and the slash date format second. The rows that are kept go to
 * NotificationCounterAdapter in reverse of the DAO's order; if none are kept, a no-data message is
 * shown.
 */
package com.tech.nletmulti.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.firebase.MyFirebaseMessagingService;
import com.tech.nletmulti.notification.NotificationDatabase;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.adapter.NotificationCounterAdapter;

import model.NotificationItem;

import app.core.DateFormats;
import app.core.PrefsManager;

public class NotificationCounterActivity extends AppCompatActivity {
    public PrefsManager prefs;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * Every row the DAO returns, loaded once in onCreate.
     */
    public List<NotificationItem> allNotifications;
    /**
     * Rows dated within the last seven days, kept in DAO order.
     */
    public List<NotificationItem> recentNotifications;
    public NotificationDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());
        prefs = new PrefsManager(this);
        allNotifications = new ArrayList<>();
        recentNotifications = new ArrayList<>();
        database = NotificationDatabase.getDatabase(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Recent Notification");

        MyFirebaseMessagingService.notificationCount = 0;
        prefs.setNotificationCount(0);

        try {

            // Create a Calendar object and set it to the current date
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            // Subtract 7 days from the current date to get 1 week ago
            calendar.add(Calendar.DAY_OF_YEAR, -7);

            // Get the Date object for 1 week ago
            Date oneWeekAgo = calendar.getTime();

            allNotifications.addAll(database.getNotificationDao().getAllNotifications());

            if (allNotifications.size() != 0) {


                for (int i = 0; i < allNotifications.size(); i++) {

                    Date notificationDate = null;
                    try {
                        // If the fallback parse also fails, its ParseException reaches the outer
                        // catch; that ends the loop and skips building the list, so the views keep
                        // their layout state.
                        notificationDate = DateFormats.dateTimeFormat.parse(allNotifications.get(i).date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        notificationDate = DateFormats.slashDateFormat.parse(allNotifications.get(i).date);
                    }

                    if (notificationDate != null) {
                        if (notificationDate.before(oneWeekAgo)) {
                            // The row is deleted by passing its raw date string to the DAO.
                            database.getNotificationDao().deleteByDate(allNotifications.get(i).date);
                        } else
                            recentNotifications.add(allNotifications.get(i));
                    }

                }

            }
            if (recentNotifications.size() != 0) {
                ArrayList<NotificationItem> listToSet = new ArrayList<>(recentNotifications);
                if (listToSet.size() != 0) {
                    // Reversed so the DAO's last row appears at the top.
                    Collections.reverse(listToSet);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                    recyclerviewCommon.setLayoutManager(mLayoutManager);
                    recyclerviewCommon.setBackgroundColor(Color.WHITE);
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());


                    NotificationCounterAdapter adapter = new NotificationCounterAdapter(this, listToSet);
                    recyclerviewCommon.setAdapter(adapter);


                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                }

            } else {
                // Also reached when every stored row was older than the cutoff and was deleted.
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Recent Notification");
                recyclerviewCommon.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            // Any failure, database errors included, is printed and the screen keeps its layout
            // defaults.
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up only finishes, returning to whichever screen opened this one.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
