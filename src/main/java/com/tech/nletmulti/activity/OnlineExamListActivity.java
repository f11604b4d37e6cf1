/*
 * Lists the student's online exams and routes a tapped exam to its description or its report.
 * loadExams requests the exams for the stored student session with the tag "onlineExam", and the
 * swipe-refresh listener is handed this activity. onResponse stops the refresh spinner and fills a
 * vertical list whose adapter reports taps back to onItemClick. onItemClick uses the exam's
 * publish flag and remaining attempts to choose between a snackbar, a description fragment pushed
 * on the back stack, and the report activity. Back and up navigation start MainActivity in a
 * cleared task when this screen is its task's root.
 */
package com.tech.nletmulti.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.OnlineExamDescriptionFragment;
import com.tech.nletmulti.model.OnlineExamListModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.OnlineExamListAdapter;

import core.NetworkUtils;
import app.core.OnlineExamListCallback;
import app.core.PrefsManager;
import app.core.RequestHelper;

import retrofit2.Call;

import app.listener.ItemClickListener;
import listener.ResponseListener;

import refresh.ExamRefreshListener;

public class OnlineExamListActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerView;
    @BindView(R.id.tvNodata)
    public TextView tvNoData;

    /**
     * Starts empty so onResponse's size check works before any data arrives; only a non-null
     * server list replaces it. onItemClick indexes it by adapter position.
     */
    public ArrayList<OnlineExamListModel.ExamList> examList;
    public PrefsManager session;
    public RequestHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_list);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        presenter = new RequestHelper(this);
        examList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Online Exam");
        // The refresh listener receives this activity, and onResponse turns the spinner off again.
        mSwipeRefreshLayout.setOnRefreshListener(new ExamRefreshListener(this));
        loadExams();
    }

    /**
     * Without a network only a toast is shown and nothing is queued or retried. Otherwise the
     * progress dialog is shown before the call is queued.
     */
    public final void loadExams() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String studentSessionId = session.getStudentSessionId();
            Call<OnlineExamListModel> call = presenter.apiService.getExamDetails(studentSessionId);
            presenter.progressDialog.show();
            call.enqueue(new OnlineExamListCallback(presenter, "onlineExam"));
        } else {
            Toast.makeText(OnlineExamListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResponse(Object response, Object tag) {
        // Stops the swipe spinner first, so it ends whatever the outcome.
        mSwipeRefreshLayout.setRefreshing(false);
        // No try/catch here, so a response of another type or a null response code throws.
        OnlineExamListModel examListModel = (OnlineExamListModel) response;
        if (examListModel.getResponse().equalsIgnoreCase("1")) {
            // A null list keeps the previous list, so a refresh that returns no list redraws the
            // exams already held.
            if (examListModel.getExam_list() != null)
                examList = examListModel.getExam_list();

            if (examList.size() != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // The activity is passed both as context and as the ItemClickListener, which is
                // how taps reach onItemClick.
                OnlineExamListAdapter mAdapter = new OnlineExamListAdapter(OnlineExamListActivity.this, OnlineExamListActivity.this, examList);
                recyclerView.setAdapter(mAdapter);
                tvNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("No Exam Available");
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // A failure code is shown the same way as an empty list.
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("No Exam Available");
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isTaskRoot()) {
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }
        // finish runs for every menu item, not only the up arrow. For the up arrow on the task
        // root, MainActivity is first started in a new task that clears this one.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getFragmentManager();
        // Checks the platform FragmentManager's back stack. When that stack is empty,
        // AppCompatActivity's super.onBackPressed pops the support back stack that onItemClick
        // adds to, or finishes the activity.
        if (manager.getBackStackEntryCount() > 0) {
            Log.i("MainActivity", "popping backstack");
            manager.popBackStack();
        } else {
            Log.i("MainActivity", "nothing on backstack, calling super");
            super.onBackPressed();
        }
        // If, after the back press, this is still its task's root, MainActivity is started in a
        // new cleared task and this screen finishes.
        if (isTaskRoot()) {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }


    @Override
    public void onDownloadClick(int position) {

    }

    @Override
    public void onItemClick(int position) {
        // Remaining attempts default to 0, so missing, empty or unparsable counts mean none are
        // left. For example, attempt "3" and counter "1" leave 2.
        int extraAttempt = 0;
        try {
            if (examList.get(position).getCounter() != null && !examList.get(position).getCounter().isEmpty() && examList.get(position).getAttempt() != null && !examList.get(position).getAttempt().isEmpty()) {
                int attempt = Integer.parseInt(examList.get(position).getAttempt());
                int counter = Integer.parseInt(examList.get(position).getCounter());
                extraAttempt = attempt - counter;
            }
        } catch (Exception e) {
            // unparsable counts leave no remaining attempts
        }

        // With publish_result "0" and no attempts left, a snackbar blocks the exam. With "0" and
        // attempts left, the description fragment opens. Any other publish_result value opens the
        // report screen.
        if (examList.get(position).getPublish_result().equals("0") && extraAttempt <= 0) {
            Snackbar.make(findViewById(android.R.id.content), "You have reached total attempt.", Snackbar.LENGTH_SHORT).show();
        } else if (examList.get(position).getPublish_result().equals("0")) {
            Fragment newFragment = new OnlineExamDescriptionFragment();
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            // The exam's id, name, question count, duration and description go to the fragment as
            // string arguments under these keys.
            bundle.putString("examId", examList.get(position).getId());
            bundle.putString("examName", examList.get(position).getExam());
            bundle.putString("totalQuestion", examList.get(position).getTotal_questions());
            bundle.putString("examTime", examList.get(position).getDuration());
            bundle.putString("examDescription", examList.get(position).getDescription());
            newFragment.setArguments(bundle);
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_out_up, R.anim.slide_in_down);
            // Replaces whatever R.id.container holds, and the back-stack entry lets a back press
            // undo the replacement.
            transaction.replace(R.id.container, newFragment);
            // add to the back stack with an empty name
            transaction.addToBackStack("");
            transaction.commit();
        } else {
            // The report screen receives the exam's id and name as extras.
            startActivity(new Intent(this, OnlineExamReportActivity.class).putExtra("examId", examList.get(position).getId()).putExtra("examName", examList.get(position).getExam()));
        }
    }


}
