/*
 * Shows the schedule of one exam. The exam id and note come from the launching intent, and the
 * child, class and section ids come from preferences. When online, onCreate shows the
 * RequestHelper's progress dialog and enqueues getExamSchedule with an ExamScheduleCallback tagged
 * "getExamSchedule". onResponse shows the rows through ExamScheduleDetailAdapter, or the no-data
 * view when there are none. An info menu item opens the exam note in a DescriptionDialog, or shows
 * a toast when the note is missing.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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

import app.core.ExamScheduleCallback;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import listener.ResponseListener;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ExamScheduleModel;

import java.util.ArrayList;

import app.adapter.ExamScheduleDetailAdapter;

import app.core.DescriptionDialog;

import retrofit2.Call;

public class ExamScheduleDetailActivity extends AppCompatActivity implements ResponseListener {

  
  @BindView(R.id.recyclerviewCommon)
  public RecyclerView recyclerviewCommon;

  @BindView(R.id.tvNodata)
  public TextView tvNodata;

  public ArrayList<ExamScheduleModel.Data> scheduleList;
  public PrefsManager sessionManager;
  /**
   * Both come from the launching intent and are null when the extras were not supplied. A null
   * examId is still passed to the request.
   */
  public String examId,examNote;

  @Override
  public void onBackPressed() {
    // finish() is called after the superclass has already handled the back press.
    super.onBackPressed();
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comman_recycle);
    ButterKnife.bind(this, getWindow().getDecorView());

    sessionManager = new PrefsManager(ExamScheduleDetailActivity.this);
    scheduleList = new ArrayList<>();

    Intent intent = getIntent();
    examId = intent.getStringExtra("exam_id");
    // examNote is read only by the info menu item.
    examNote = intent.getStringExtra("exam_note");


    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setTitle("Exam Schedule");

    if (NetworkUtils.isNetworkAvailable(ExamScheduleDetailActivity.this)) {
      RequestHelper requestHelper = new RequestHelper(this);
      String childId = sessionManager.getChildId();
      String classId = sessionManager.getClassId();
      String sectionId = sessionManager.getSectionId();
      // The request takes four ids in order: child, class and section from preferences, then the
      // exam from the intent.
      Call<ExamScheduleModel> apiCall = requestHelper.apiService.getExamSchedule(childId,classId,sectionId,examId);
      requestHelper.progressDialog.show();
      // The tag "getExamSchedule" goes with the callback. The dialog is shown just before the call
      // is enqueued.
      apiCall.enqueue(new ExamScheduleCallback(requestHelper, "getExamSchedule"));
    } else {
      Toast.makeText(ExamScheduleDetailActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onResponse(Object data, Object tag) {
    ExamScheduleModel scheduleModel = (ExamScheduleModel) data;
    // Success means a response of "1" in any case. Any other value shows the server's message, and
    // the list is left as it was.
    if (scheduleModel.getResponse().equalsIgnoreCase("1")) {

      // getData() replaces the list directly. A null value would fail at the size check.
      scheduleList = scheduleModel.getData();

      if (scheduleList.size() != 0) {
        LinearLayoutManager scheduleLayoutManager=new LinearLayoutManager(ExamScheduleDetailActivity.this,LinearLayoutManager.VERTICAL,false);
        recyclerviewCommon.setLayoutManager(scheduleLayoutManager);
        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
        ExamScheduleDetailAdapter scheduleAdapter = new ExamScheduleDetailAdapter(ExamScheduleDetailActivity.this, scheduleList);
        recyclerviewCommon.setAdapter(scheduleAdapter);

        tvNodata.setVisibility(View.GONE);
        recyclerviewCommon.setVisibility(View.VISIBLE);
      } else {
        // No text is set here, so the no-data view shows whatever text the layout gives it.
        tvNodata.setVisibility(View.VISIBLE);
        recyclerviewCommon.setVisibility(View.GONE);
      }


    } else {
      Toast.makeText(ExamScheduleDetailActivity.this, scheduleModel.getMsg(), Toast.LENGTH_SHORT).show();
    }
  }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_info, menu);
        // Inflating main_info adds the item with id mybutton that onOptionsItemSelected handles.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up closes the screen without the task-root check used by the exam list.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        else if (id == R.id.mybutton) {
            // A null or empty note only shows a toast, so the dialog never opens blank.
            if (examNote == null || examNote.isEmpty()) {
                Toast.makeText(ExamScheduleDetailActivity.this, "No Description Available", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is built with this activity and titled "Exam Schedule".
                DescriptionDialog descriptionDialog = new DescriptionDialog(this);
                descriptionDialog.showDescription("Exam Schedule", examNote);
            }
        }

        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
