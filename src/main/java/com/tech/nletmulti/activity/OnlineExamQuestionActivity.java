/*
 * Runs a timed online exam for the exam id passed in the intent. It fetches the questions and
 * shows one per page in a horizontally snapping list, with a strip of question numbers, and
 * records answers by question position. A countdown built from the intent's "examTime" starts at
 * creation. When the countdown ends, or when the activity is restarted after being stopped, the
 * answers so far are packed by buildExamData and sent by submitExam; with no answers, an alert is
 * shown instead. onResponse handles the tags "examQuestion" and "saveExam", and submitExam passes
 * the latter itself.
 */
package com.tech.nletmulti.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.BaseModel;
import com.tech.nletmulti.model.OnlineExamQuestionModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.ExamQuestionAdapter;
import app.adapter.QuestionNumberAdapter;

import app.api.SchoolApiService;

import core.NetworkUtils;
import app.core.PrefsManager;

import app.listeners.ActivityClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.OnlineExamDialogClickListener;
import app.listeners.OnlineExamQuestionCallback;

import api.ServiceLocator;

import listener.ExamActivityListener;
import app.listener.ItemClickListener;
import listener.QuestionActionListener;
import listener.QuestionNavigator;
import listener.ResponseListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class OnlineExamQuestionActivity extends AppCompatActivity implements ResponseListener, ItemClickListener, QuestionNavigator, ExamActivityListener, QuestionActionListener {

    @BindView(R.id.txtCountTimer)
    public TextView txtCountTimer;
    @BindView(R.id.btnSaveNExit)
    public Button btnSaveNExit;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerQuestionNumber)
    public RecyclerView recyclerQuestionNumber;
    @BindView(R.id.tvNodata)
    public TextView tvNoData;
    @BindView(R.id.txtExamName)
    public TextView txtExamName;

    public PrefsManager session;
    public ArrayList<OnlineExamQuestionModel.ExamData> questions;
    public String examId;
    public CountDownTimer countDownTimer;
    public QuestionNumberAdapter questionNumberAdapter;
    /**
     * Maps a question's 0-based list position to the chosen option key. A later choice for the
     * same position overwrites the earlier one, so size() counts the questions answered.
     */
    public final HashMap<Integer, String> answers = new HashMap<>();
    public ArrayList<Integer> selectedIds;
    public SchoolApiService apiService;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_question);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        // The user cannot cancel this dialog; only submitExam's callbacks and onDestroy dismiss
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading!");
        progressDialog.setMessage("Please wait ... ");
        progressDialog.setCancelable(false);
        apiService = ServiceLocator.getClient(this).create(SchoolApiService.class);
        questions = new ArrayList<>();
        selectedIds = new ArrayList<>();

        // getExtras() must not be null, so the screen has to be started with extras holding at
        // least examName and examId.
        txtExamName.setText(getIntent().getExtras().getString("examName"));
        examId = getIntent().getExtras().getString("examId");
        long milliHrs = 0, milliMin = 0, milliSec = 0;
        String examTime = getIntent().getExtras().getString("examTime");
        // examTime must be "hours:minutes:seconds": "01:30:00" gives 3,600,000 + 1,800,000 + 0 =
        // 5,400,000 ms. Fewer than three parts, or a part that is not a number, throws. Without
        // examTime the duration stays 0.
        if (examTime != null) {
            String[] timeParts = examTime.split(":");
            milliHrs = TimeUnit.HOURS.toMillis(Long.parseLong(timeParts[0]));
            milliMin = TimeUnit.MINUTES.toMillis(Long.parseLong(timeParts[1]));
            milliSec = TimeUnit.SECONDS.toMillis(Long.parseLong(timeParts[2]));
        }

        // The countdown starts before the questions are requested, so loading time counts against
        // the exam. A duration of 0 finishes at once, with no answers, and shows the time-over
        // alert.
        countDownTimer = new CountDownTimer(milliHrs + milliMin + milliSec, 1000) {
            @Override
            public void onFinish() {
                countDownTimer.cancel();
                // With no answers only the alert appears; otherwise whatever has been answered so
                // far is submitted.
                if (answers.size() == 0)
                    showAlert("Time Over!!", "You attempted 0 question.");
                else
                    submitExam(buildExamData());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left: 5,399,000 ms is 5399 s, displayed as "1:29:59". Below
                // an hour the hours are dropped.
                String time = DateUtils.formatElapsedTime(millisUntilFinished / 1000);
                txtCountTimer.setText(time);
            }
        }.start();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerQuestionNumber.setLayoutManager(mLayoutManager);
        recyclerQuestionNumber.setItemAnimator(new DefaultItemAnimator());

        // Without a network the countdown still runs, but no questions load.
        if (NetworkUtils.isNetworkAvailable(this)) {
            Call<OnlineExamQuestionModel> call = apiService.viewExamQuestions(examId, session.getStudentSessionId());
            progressDialog.show();
            call.enqueue(new OnlineExamQuestionCallback(this));
        } else {
            Toast.makeText(OnlineExamQuestionActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // The save-and-exit button is handled by ActivityClickListener, which is given this
        // activity.
        btnSaveNExit.setOnClickListener(new ActivityClickListener(this));
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // The tag names the call that answered: "examQuestion" for loading questions, "saveExam"
        // for the submit sent by submitExam.
        if (tag.equals("examQuestion")) {
            OnlineExamQuestionModel examListModel = (OnlineExamQuestionModel) response;
            // A reply for the questions with a code other than "1" changes nothing on screen.
            if (examListModel.getResponse().equalsIgnoreCase("1")) {
                if (examListModel.getExam_data() != null)
                    questions = examListModel.getExam_data();

                if (questions.size() != 0) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    ExamQuestionAdapter mAdapter = new ExamQuestionAdapter(OnlineExamQuestionActivity.this, questions, this, this);
                    recyclerView.setAdapter(mAdapter);
                    // The snap helper makes the horizontal list settle on one question at a time.
                    new PagerSnapHelper().attachToRecyclerView(recyclerView);
                    // Adding Item Decoration
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

                    tvNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    // The number strip is created only here, and onOptionChecked and
                    // onAnswerSelected call notifyDataSetChanged on it, so answers must not arrive
                    // before the questions load.
                    questionNumberAdapter = new QuestionNumberAdapter(OnlineExamQuestionActivity.this, questions, this, this);
                    recyclerQuestionNumber.setAdapter(questionNumberAdapter);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else if (tag.equals("saveExam")) {
            BaseModel model = (BaseModel) response;
            if (model.getResponse().equalsIgnoreCase("1")) {
                // The count shown is answers.size(), the number of distinct positions answered.
                showAlert("Exam Submitted!!", "You have attempt " + answers.size() + " question\n" +
                        "Exam is submitted successfully.");
            } else
                Toast.makeText(this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDownloadClick(int position) {

    }

    @Override
    public void onItemClick(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void onOptionChecked(CompoundButton buttonView, int position, String option) {
        // Unchecking records nothing and keeps any earlier answer for that position; the strip is
        // refreshed either way.
        if (buttonView.isChecked()) {
            selectedIds.add(position);
            answers.put(position, option);
        }
        questionNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAnswerSelected(int position, String option, String sectionType) {
        selectedIds.add(position);
        // The adapter sends the letter "A".."E"; answers hold the option keys "opt_a".."opt_e" that
        // onOptionChecked stores and the result screen compares against.
        answers.put(position, "opt_" + option.toLowerCase(Locale.ROOT));
        questionNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNavigateQuestion(int position, String direction) {
        // Any direction other than "next" moves back one, and "next" at position 4 targets 5. The
        // question list jumps to the target while the number strip scrolls smoothly to the same
        // index.
        int target = direction.equals("next") ? position + 1 : position - 1;
        recyclerView.scrollToPosition(target);
        recyclerQuestionNumber.smoothScrollToPosition(target);
    }


    @Override
    public void onBackPressed() {
        // The dialog depends only on whether anything was answered: with none it offers "Go back"
        // (listener mode 0), otherwise "Submit" (mode 1). Cancel uses the shared
        // DismissDialogListener.examDismiss.
        int attemptCount = answers.size();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (attemptCount == 0) {
            builder.setMessage("You attempt 0 question");
            builder.setPositiveButton("Go back", new OnlineExamDialogClickListener(this, 0));
        } else {
            builder.setMessage("Do you want to submit exam ?");
            builder.setPositiveButton("Submit", new OnlineExamDialogClickListener(this, 1));
        }
        builder.setNegativeButton("Cancel", DismissDialogListener.examDismiss);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    /**
     * Builds [{"exam_data": {...}}] with three arrays of length questions.size(). For 3 questions
     * with only the second answered "opt_b": total_question ["1","2","3"], question_id the three ids,
     * question_answer ["null","opt_b","null"].
     */
    public JsonArray buildExamData() {
        JsonArray requestData = new JsonArray();

        JsonObject requestObject = new JsonObject();

        JsonObject examObject = new JsonObject();

        JsonArray total_question = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            total_question.add(String.valueOf((i + 1)));
        }
        examObject.add("total_question", total_question);

        JsonArray question_id = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            question_id.add(questions.get(i).getId());
        }
        examObject.add("question_id", question_id);

        JsonArray question_answer = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            String answer = answers.get(i);
            // Answers are looked up by the list index i, so the positions the adapters report must
            // be the same indexes as in questions. Unanswered questions become the string "null",
            // not JSON null.
            question_answer.add(answer == null ? "null" : answers.get(i));
        }
        examObject.add("question_answer", question_answer);

        String studentSessionId = session.getStudentSessionId();
        // A missing session id or exam id is sent as JSON null, unlike unanswered questions, which
        // are sent as a string.
        JsonElement student_session_id = studentSessionId == null ? JsonNull.INSTANCE : new JsonPrimitive(studentSessionId);
        examObject.add("student_session_id", student_session_id);

        JsonElement exam_id = examId == null ? JsonNull.INSTANCE : new JsonPrimitive(examId);
        examObject.add("exam_id", exam_id);

        requestObject.add("exam_data", examObject);

        requestData.add(requestObject);

        return requestData;
    }

    /**
     * Without a network only a toast is shown, and nothing is queued to be sent later.
     */
    public final void submitExam(JsonArray requestData) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Call<BaseModel> call = apiService.SaveExamQuestion(requestData);
            progressDialog.show();
            // A network failure or a non-successful HTTP response closes the dialog and says so,
            // so onResponse sees only a successful body.
            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onFailure(Call<BaseModel> apiCall, Throwable throwable) {
                    progressDialog.dismiss();
                    Toast.makeText(OnlineExamQuestionActivity.this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<BaseModel> apiCall, Response<BaseModel> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        OnlineExamQuestionActivity.this.onResponse(response.body(), "saveExam");
                    } else {
                        Toast.makeText(OnlineExamQuestionActivity.this, getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(OnlineExamQuestionActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showAlert(String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnlineExamQuestionActivity.this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        // The dialog cannot be cancelled, so it closes only through "Back", which
        // OnlineExamDialogClickListener handles in mode 2.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Back", new OnlineExamDialogClickListener(this, 2));
        alertDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot submit or show an alert after the screen is
        // destroyed.
        countDownTimer.cancel();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the display on while this window is shown; the flag is added again on every start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, for example after the
        // user switched apps. That ends the exam: the timer stops and the answers so far are
        // submitted, or, with none, an alert is shown.
        countDownTimer.cancel();
        if (answers.size() == 0)
            showAlert("Oops!!", "You attempt 0 question.\n Press back button to go back");
        else
            submitExam(buildExamData());
    }
}
