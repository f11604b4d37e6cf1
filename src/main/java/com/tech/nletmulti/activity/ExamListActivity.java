/*
 * Lists exam schedules for the class and section stored in preferences. onCreate binds views and
 * sets up the toolbar. When online, it builds a RequestHelper, shows its progress dialog and
 * enqueues getExamList with an ExamCallback tagged "examList". When offline, it only shows a
 * toast. onResponse casts the result to ExamModel and shows either the schedule list or a no-exam
 * message. Back and Up both return to MainActivity in a fresh task when this screen is the task
 * root.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ExamCallback;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import listener.ResponseListener;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.adapter.ExamScheduleAdapter;
import com.tech.nletmulti.model.ExamModel;

import java.util.ArrayList;

import retrofit2.Call;

public class ExamListActivity extends AppCompatActivity implements ResponseListener {

  @BindView(R.id.recyclerviewCommon)
  public RecyclerView recyclerviewCommon;

  public PrefsManager sessionManager;

  /**
   * Holds the schedules from the last successful response. The adapter keeps this same list.
   */
  public ArrayList<ExamModel.Data.ExamSchedule> examSchedules;

  @BindView(R.id.tvNodata)
  public TextView tvNodata;

  /**
   * super runs first, then MainActivity is started only when no other activity sits below this
   * one, so the user never backs out of the app from here.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (isTaskRoot()) {
      Intent intent = new Intent(ExamListActivity.this, MainActivity.class);
      // CLEAR_TASK takes effect only together with NEW_TASK. Together they replace the whole task
      // with a new MainActivity.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comman_recycle);
    ButterKnife.bind(this, getWindow().getDecorView());

    sessionManager = new PrefsManager(ExamListActivity.this);
    examSchedules = new ArrayList<>();
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setTitle("Exam List");

    if (NetworkUtils.isNetworkAvailable(ExamListActivity.this)) {
      // The helper built from this activity supplies both the API service and the progress dialog
      // used below.
      RequestHelper requestHelper = new RequestHelper(this);
      String classId = sessionManager.getClassId();
      String sectionId = sessionManager.getSectionId();
      Call<ExamModel> apiCall = requestHelper.apiService.getExamList(classId, sectionId);
      // The dialog is shown before the call is enqueued.
      requestHelper.progressDialog.show();
      // The "examList" tag is handed to the callback.
      apiCall.enqueue(new ExamCallback(requestHelper, "examList"));
    } else {
      Toast.makeText(ExamListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onResponse(Object data, Object tag) {
    ExamModel examModel = (ExamModel) data;
    // Only "1", in any case, counts as success. Otherwise the server's own message is shown.
    if (examModel.getResponse().equalsIgnoreCase("1")) {

      // getData() is used without a null check, so a success response must carry a data object.
      examSchedules = examModel.getData().getExamSchedule();

      if (examSchedules.size() != 0) {
        LinearLayoutManager examLayoutManager = new LinearLayoutManager(ExamListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerviewCommon.setLayoutManager(examLayoutManager);
        // The divider follows the list's vertical orientation. Each successful response adds
        // another decoration.
        DividerItemDecoration dividerListItem = new DividerItemDecoration(recyclerviewCommon.getContext(),
            examLayoutManager.getOrientation());
        recyclerviewCommon.addItemDecoration(dividerListItem);
        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
        recyclerviewCommon.setBackgroundColor(Color.WHITE);
        ExamScheduleAdapter examScheduleAdapter = new ExamScheduleAdapter(ExamListActivity.this, examSchedules);
        recyclerviewCommon.setAdapter(examScheduleAdapter);


        tvNodata.setVisibility(View.GONE);
        recyclerviewCommon.setVisibility(View.VISIBLE);
      } else {
        // The same text view is reused with a screen-specific message.
        tvNodata.setText("No exam available");
        tvNodata.setVisibility(View.VISIBLE);
        recyclerviewCommon.setVisibility(View.GONE);
      }


    } else {
      Toast.makeText(ExamListActivity.this, examModel.getMsg(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Same logic as onBackPressed, so Up and Back behave alike when this screen was opened as
      // the root.
      if (isTaskRoot()) {
        Intent intent = new Intent(ExamListActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      }
      finish();
    }

    // The result of the superclass call is returned even after the item has been handled.
    return super.onOptionsItemSelected(item);
  }

}
