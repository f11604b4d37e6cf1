/*
 * Lists class videos and opens or downloads them. onCreate requests the online-class list for the
 * class and section ids kept in PrefsManager; onResponse keeps only entries that have a video URL,
 * in server order, in videos and hands that same list to OnlineVideoAdapter. Both click handlers
 * receive an adapter position and index videos with it, so they stay aligned because they share
 * that list. A row click plays YouTube links in YoutubeActivity or opens other http links with
 * ACTION_VIEW, and a download click passes the entry's document URL to PdfDownloader with a name
 * under "Online Video/".
 */
package com.tech.nletmulti.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import com.tech.nletmulti.adapter.OnlineVideoAdapter;
import com.tech.nletmulti.model.OnlineClassModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

import app.core.OnlineClassCallback;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;

import app.listener.ItemClickListener;
import listener.ResponseListener;

public class OnlineVideoActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {
    public PrefsManager session;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * videos is the filtered subset of examData shown on screen; positions from the adapter refer
     * to videos, not examData.
     */
    public ArrayList<OnlineClassModel.ExamData> videos, examData;

    @Override
    public void onItemClick(int position) {
        String videoUrl = videos.get(position).getVideo_url();
        String videoId = null;
        if (videoUrl != null && !videoUrl.isEmpty()) {
            // Extracts the YouTube video id from the url
            String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
            // The lookbehind accepts the text after youtu.be/, watch?v=, /videos/ or embed/ and
            // stops at #, & or ?; for a watch?v=abc123&t=10 link the id is abc123.
            Pattern compiledPattern = Pattern.compile(regex);
            Matcher matcher = compiledPattern.matcher(videoUrl);
            if (matcher.find()) {
                videoId = matcher.group();
            }

            // A URL with no recognised id is opened with ACTION_VIEW only if it contains "http",
            // otherwise the click does nothing; an exception from starting the viewer is caught
            // and only logged.
            if (videoId != null) {
                startActivity(new Intent(OnlineVideoActivity.this, YoutubeActivity.class).putExtra("videoId", videoId));
            } else {
                if (videoUrl.contains("http")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(this, "Invalid url...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(Object response, Object tag) {
        OnlineClassModel classSchedule = (OnlineClassModel) response;

        // A response code other than "1" leaves both views untouched.
        if (classSchedule.getResponse().equalsIgnoreCase("1")) {
            // With no exam_data the list created in onCreate stays, so the loop runs zero times
            // and the "No class schedule" message appears.
            if (classSchedule.getExam_data() != null)
                examData = classSchedule.getExam_data();

            // Only entries with a non-empty video URL are copied, so entries with URLs at indexes
            // 0, 2 and 4 become videos 0, 1 and 2.
            for (int i = 0; i < examData.size(); i++) {
                if (examData.get(i).getVideo_url() != null && !examData.get(i).getVideo_url().isEmpty()) {
                    videos.add(examData.get(i));
                }
            }

            if (videos.size() != 0) {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerviewCommon.setLayoutManager(mLayoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                recyclerviewCommon.setBackgroundColor(Color.WHITE);
                OnlineVideoAdapter onlineVideoAdapter = new OnlineVideoAdapter(videos, this);
                recyclerviewCommon.setAdapter(onlineVideoAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No class schedule");
                recyclerviewCommon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        session = new PrefsManager(this);
        // Both lists are created before the request is queued, so onResponse can append to videos
        // and fall back to an empty examData.
        examData = new ArrayList<>();
        videos = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Online Video");
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String classId = session.getClassId();
            String sectionId = session.getSectionId();
            Call<OnlineClassModel> call = requestHelper.apiService.getOnlineClass(classId, sectionId);
            requestHelper.progressDialog.show();
            call.enqueue(new OnlineClassCallback(requestHelper, "onlineClass"));
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDownloadClick(int position) {
        String downloadUrl = videos.get(position).getDoc();
        String prefix = "doc_";

        // The file name starts as doc_ plus the subject id and gains the URL's last segment
        // without extension; for …/files/notes.pdf and subject 7 it becomes doc_7_notes.
        String suffix = String.valueOf(videos.get(position).getSubject_id());

        String nameFromUrl = prefix + suffix;

        // Without storage permission the click does nothing here.
        if (PermissionUtil.hasStoragePermissions(this)) {
            try {

                // If the last dot comes before the last slash, substring throws; this inner catch
                // keeps the shorter name and lets the download go ahead.
                try {
                    if (downloadUrl.contains("/") && downloadUrl.contains(".")) {
                        String substring = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.lastIndexOf('.'));
                        nameFromUrl += "_" + substring.replace("/", "_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new PdfDownloader(downloadUrl, this, "Online Video/" + nameFromUrl, false);

            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
