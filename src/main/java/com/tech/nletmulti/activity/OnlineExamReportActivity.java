/*
 * Shows the published result of one online exam. onCreate reads the exam id and title from the
 * launching intent and, when a network is available, shows the request helper's progress dialog
 * and queues a report request for that exam and the student session id stored in PrefsManager.
 * onResponse takes the reply as an OnlineExamReportModel, writes the answer counts and a
 * percentage score into the header views, and fills the RecyclerView with the per-question results
 * through ExamReportAdapter. questionResults is created in onCreate before the request is queued,
 * so onResponse can read its size even when the reply carries no data.
 */
package com.tech.nletmulti.activity;

import android.annotation.SuppressLint;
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
import com.tech.nletmulti.model.OnlineExamReportModel;

import java.util.ArrayList;

import retrofit2.Call;

import app.adapter.ExamReportAdapter;

import core.NetworkUtils;
import app.core.OnlineExamReportCallback;
import app.core.PrefsManager;
import app.core.RequestHelper;

import listener.ResponseListener;

public class OnlineExamReportActivity extends AppCompatActivity implements ResponseListener {
    public PrefsManager session;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerView;
    @BindView(R.id.tvNodata)
    public TextView tvNoData;
    @BindView(R.id.txtScore)
    public TextView txtScore;
    @BindView(R.id.txtNotAttempted)
    public TextView txtNotAttempted;
    @BindView(R.id.txtCorrectAns)
    public TextView txtCorrectAns;
    @BindView(R.id.txtWrongAns)
    public TextView txtWrongAns;
    /**
     * Starts as an empty list from onCreate and is replaced by the server's list when the reply
     * carries data; onResponse reads its size to decide whether to show the list.
     */
    public ArrayList<OnlineExamReportModel.Data.QuestionResult> questionResults;

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Object response, Object tag) {
        // The argument is cast without a check, so it must be an OnlineExamReportModel; the tag is
        // not consulted.
        OnlineExamReportModel examReportModel = (OnlineExamReportModel) response;
        if (examReportModel.getResponse().equalsIgnoreCase("1")) {
            if (examReportModel.getData() != null) {
                questionResults = examReportModel.getData().getQuestion_result();
                txtCorrectAns.setText("CORRECT ANSWER : " + examReportModel.getData().getCorrect_ans());
                txtNotAttempted.setText("NOT ATTEMPTED : " + examReportModel.getData().getNot_att_ans());
                txtWrongAns.setText("WRONG ANSWER : " + examReportModel.getData().getWrong_ans());
                String scorePercent = "N/A";
                try {
                    // Both marks must be present and non-empty, otherwise the score stays "N/A".
                    // Integer arithmetic truncates: 47 of 60 gives 4700 / 60 = 78.
                    if (examReportModel.getData().getMrks_obtain() != null && !examReportModel.getData().getMrks_obtain().isEmpty() && examReportModel.getData().getTotal_mrks() != null && !examReportModel.getData().getTotal_mrks().isEmpty()) {
                        int marksObtain = Integer.parseInt(examReportModel.getData().getMrks_obtain());
                        int total = Integer.parseInt(examReportModel.getData().getTotal_mrks());
                        scorePercent = String.valueOf((marksObtain * 100) / total);
                    }
                    txtScore.setText("SCORE (%): " + scorePercent);
                } catch (Exception e) {
                    // A non-numeric mark throws NumberFormatException and a total of "0" throws
                    // ArithmeticException; both skip the setText above, so txtScore keeps its
                    // earlier text.
                    e.printStackTrace();
                }
            }
            // When data was null this is still the empty list from onCreate; an empty list changes
            // neither view's visibility.
            if (questionResults.size() != 0) {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                ExamReportAdapter reportAdapter = new ExamReportAdapter(OnlineExamReportActivity.this, questionResults);
                recyclerView.setAdapter(reportAdapter);
                tvNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Any response code other than "1" hides the list and shows the no-data message
            // instead.
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNoData.setText("No Question Available");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_report);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        session = new PrefsManager(this);
        questionResults = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getIntent().getExtras() != null ? getIntent().getExtras().getString("examName") : "Exam Report");
        String examId = getIntent().getExtras().getString("examId");
        // Without a network nothing is requested, so the screen keeps its layout defaults and only
        // a toast explains why.
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String studentSessionId = session.getStudentSessionId();
            Call<OnlineExamReportModel> responseCall = requestHelper.apiService.viewExamPublishReport(examId, studentSessionId);
            requestHelper.progressDialog.show();
            responseCall.enqueue(new OnlineExamReportCallback(requestHelper, "onlineExam"));
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen; the event still goes on to the superclass, whose
                // result is returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
