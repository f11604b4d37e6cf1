/*
 * Drives the online exam screens under Robolectric against the ServerTest server, with the school
 * day pinned through the "school.today" system property and a student signed in before every test.
 * The helpers open the list, question or report activity and wait until its adapter is set, which
 * happens only after the server has answered. Submissions land in the server's "online_results"
 * array, and results() reads and seeds that array under the server's lock. Dialog and click
 * helpers drain the main looper, so posted work has run before the assertions that follow.
 */
package com.tech.nletmulti.activity;

import static com.tech.nletmulti.activity.ExamJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.OnlineExamDescriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import support.ServerTest;

/** Online exams: list, description, taking an exam, its result. */
public class OnlineExamJobTest extends ServerTest {

    /**
     * Runs before each test so every screen sees the same day and a signed-in student.
     */
    @Before
    public void examWeek() {
        System.setProperty("school.today", "2027-01-15"); // inside the sample exams' open period
        signInStudent();
    }

    /**
     * System properties belong to the whole process, so clearing this one keeps the pinned day out
     * of later test classes in the same JVM.
     */
    @After
    public void clearDay() {
        System.clearProperty("school.today");
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given string;
     * a partial match does not count. The loop condition doubles as the type check, so a View that
     * is not a ViewGroup runs no iterations and returns false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches only the most recent dialog Robolectric recorded, and returns false when no dialog
     * has been shown at all.
     */
    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * The latest dialog must be an AppCompat AlertDialog or the cast throws. Idling afterwards
     * lets the work posted by the click, such as dismissal or starting an activity, finish before
     * the caller asserts.
     */
    private static void pressPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent off the activity's shadow, so a second call returns the one
     * after it; if nothing was started, the null intent throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private OnlineExamListActivity openList() {
        OnlineExamListActivity list = Robolectric.buildActivity(OnlineExamListActivity.class).setup().get();
        waitFor(() -> list.recyclerView.getAdapter() != null);
        return list;
    }

    /**
     * Opens exam "1" with a duration in hh:mm:ss form, for example "00:00:05", which runs out
     * after five seconds. It returns the controller rather than the activity, so a test can drive
     * lifecycle steps such as pause and restart.
     */
    private ActivityController<OnlineExamQuestionActivity> openExam(String time) {
        Intent intent = new Intent(app, OnlineExamQuestionActivity.class).putExtra("examId", "1").putExtra("examName", "Quiz").putExtra("examTime", time);
        ActivityController<OnlineExamQuestionActivity> exam = Robolectric.buildActivity(OnlineExamQuestionActivity.class, intent).setup();
        waitFor(() -> exam.get().recyclerView.getAdapter() != null);
        return exam;
    }

    /**
     * The report either fills its list or shows tvNoData. Waiting on either one lets the no-result
     * case finish instead of waiting for an adapter that never comes.
     */
    private OnlineExamReportActivity openReport() {
        Intent intent = new Intent(app, OnlineExamReportActivity.class).putExtra("examId", "1");
        OnlineExamReportActivity report = Robolectric.buildActivity(OnlineExamReportActivity.class, intent).setup().get();
        waitFor(() -> report.recyclerView.getAdapter() != null || report.tvNoData.getVisibility() == View.VISIBLE);
        return report;
    }

    private JsonArray results() {
        // The lock is held only while the array is fetched; later reads and adds through the
        // returned array happen outside it.
        synchronized (server) {
            return server.data().getAsJsonArray("online_results");
        }
    }

    /**
     * Records one attempt at exam "1" by student session "201", with question 1 answered opt_b;
     * the tests use it to use up the quiz's single attempt.
     */
    private void addAttempt() {
        results().add(JsonParser.parseString("{\"id\":\"9\",\"exam_id\":\"1\",\"student_session_id\":\"201\",\"answers\":{\"1\":\"opt_b\"}}"));
    }

    /**
     * The second row's button goes straight to the report, while the first opens the description
     * fragment. That fragment's Next starts the exam with its minutes turned into "00:10:00" and
     * then removes itself.
     */
    @Test
    public void examListOpensTheDescriptionThenTheExamAndRefreshes() throws Exception {
        OnlineExamListActivity list = openList();
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        View quiz = row(list.recyclerView, 0);
        assertEquals("Science Quiz: Light", text(quiz, R.id.txtExamName));
        assertTrue(text(quiz, R.id.txtRemainingAttempt).endsWith(" 1"));
        assertEquals("Start Exam", text(quiz, R.id.txtStartExam));
        row(list.recyclerView, 1).findViewById(R.id.txtStartExam).performClick();
        assertEquals(OnlineExamReportActivity.class.getName(), started(list));

        quiz.findViewById(R.id.txtStartExam).performClick();
        // Idling commits the fragment transaction the click queued, so findFragmentById sees the
        // description.
        shadowOf(Looper.getMainLooper()).idle();
        OnlineExamDescriptionFragment description = (OnlineExamDescriptionFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(description.txtInstruction.getText().toString().contains("total 4 questions"));
        assertTrue(description.txtDescription.getText().toString().contains("10 minutes"));
        description.txtNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent exam = shadowOf(list).getNextStartedActivity();
        assertEquals("1", exam.getStringExtra("examId"));
        assertEquals("00:10:00", exam.getStringExtra("examTime"));
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.container));

        // An attempt made meanwhile shows after a pull to refresh: this exam gives its result at once.
        addAttempt();
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener field and calls onRefresh directly, as a pull gesture would. This
        // depends on that field name in the androidx library.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(list.mSwipeRefreshLayout)).onRefresh();
        waitFor(() -> "View Result".equals(text(row(list.recyclerView, 0), R.id.txtStartExam)));
    }

    /**
     * The quiz row shows its used-up count " 0" in red. Rebinding that same holder to the weekly
     * test must bring back the default colour, measured on a holder that only ever showed the
     * weekly test.
     */
    @Test
    public void aRowReusedForAnExamWithAttemptsLeftLosesTheRedCount() {
        addAttempt(); // the quiz's only attempt is used
        OnlineExamListActivity list = openList();
        RecyclerView.Adapter adapter = list.recyclerView.getAdapter();
        // This holder is bound only to position 1, so its text colour is the reference for a row
        // that was never red.
        RecyclerView.ViewHolder fresh = adapter.createViewHolder(list.recyclerView, 0);
        adapter.bindViewHolder(fresh, 1); // the weekly test, one attempt left
        RecyclerView.ViewHolder reused = adapter.createViewHolder(list.recyclerView, 0);
        adapter.bindViewHolder(reused, 0);
        TextView left = reused.itemView.findViewById(R.id.txtRemainingAttempt);
        assertTrue(left.getText().toString().endsWith(" 0"));
        adapter.bindViewHolder(reused, 1);
        assertTrue(left.getText().toString().endsWith(" 1"));
        assertEquals(((TextView) fresh.itemView.findViewById(R.id.txtRemainingAttempt)).getCurrentTextColor(), left.getCurrentTextColor());
    }

    /**
     * Answers three of four questions through a radio button, an option row and the number strip,
     * leaving question 3 blank. The server's scoring is then expected to give 2 correct, 1 wrong
     * and 1 not attempted, which is 2 of 4, or 50 percent.
     */
    @Test
    public void takingAnExamStoresTheAnswersAndTheServerScoresThem() {
        OnlineExamQuestionActivity exam = openExam("00:10:00").get();
        View first = row(exam.recyclerView, 0);
        assertTrue(text(first, R.id.txtQuestion).startsWith("Q1. The angle of incidence"));
        assertEquals(View.GONE, first.findViewById(R.id.linearOptE).getVisibility());
        // Advancing the looper clock two seconds moves the countdown down from 10:00; the pattern
        // accepts any 09:5x, so either tick passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exam.txtCountTimer.getText().toString().matches("09:5\\d"));

        first.findViewById(R.id.radioOpt_b).performClick();
        first.findViewById(R.id.img_next).performClick();
        LinearLayoutManager pages = (LinearLayoutManager) exam.recyclerView.getLayoutManager();
        // Tapping an option row on question 2 answers opt_a without turning the page, so position
        // 1 stays first visible.
        row(exam.recyclerView, 1).findViewById(R.id.linearOptA).performClick();
        assertEquals(1, pages.findFirstVisibleItemPosition());
        // Tapping number 4 in the question strip jumps the pager straight to position 3.
        row(exam.recyclerQuestionNumber, 3).findViewById(R.id.cardQuestionNumber).performClick();
        View last = row(exam.recyclerView, 3);
        assertEquals(3, pages.findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, last.findViewById(R.id.mathQuestion).getVisibility());
        last.findViewById(R.id.radioOpt_b).performClick();
        // The body carries the option keys that the result compares.
        assertEquals("[\"opt_b\",\"opt_a\",\"null\",\"opt_b\"]",
                exam.buildExamData().get(0).getAsJsonObject().getAsJsonObject("exam_data").get("question_answer").toString());

        // Save and exit first asks for confirmation. The first positive press sends the answers,
        // and the second dismisses "Exam Submitted!!" and returns to the list.
        exam.btnSaveNExit.performClick();
        pressPositive();
        waitFor(() -> dialogShows("Exam Submitted!!"));
        // Index 1 is used because the sample data already holds one result at index 0; the
        // unanswered question is stored as JSON null, not as the string "null" sent in the body.
        assertEquals("{\"1\":\"opt_b\",\"2\":\"opt_a\",\"3\":null,\"4\":\"opt_b\"}", results().get(1).getAsJsonObject().get("answers").toString());
        pressPositive();
        assertEquals(OnlineExamListActivity.class.getName(), started(exam));

        OnlineExamReportActivity report = openReport();
        assertEquals("SCORE (%): 50", report.txtScore.getText().toString());
        assertEquals("CORRECT ANSWER : 2", report.txtCorrectAns.getText().toString());
        assertEquals("WRONG ANSWER : 1", report.txtWrongAns.getText().toString());
        assertEquals("NOT ATTEMPTED : 1", report.txtNotAttempted.getText().toString());
        assertEquals("virtual", text(row(report.recyclerView, 1), R.id.txtSelectOption));
        assertEquals("real", text(row(report.recyclerView, 1), R.id.txtCorrectOption));
        assertEquals("Not Attempted", text(row(report.recyclerView, 2), R.id.txtSelectOption));
    }

    /**
     * A submit with no answers is refused on screen. Five seconds later "Time Over!!" appears, and
     * backing out then reports zero answers and returns to the list without storing anything, so
     * the array keeps its single sample result.
     */
    @Test
    public void emptySubmitsTimeOutAndLeavingTheAppSubmits() {
        ActivityController<OnlineExamQuestionActivity> first = openExam("00:00:05");
        first.get().btnSaveNExit.performClick();
        pressPositive();
        assertTrue(shows(first.get().getWindow().getDecorView(), "Please attempt at least one question"));
        // Six seconds of looper time passes the five-second limit given to openExam.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(dialogShows("Time Over!!"));
        first.get().onBackPressed();
        assertTrue(dialogShows("You attempt 0 question"));
        pressPositive();
        assertEquals(OnlineExamListActivity.class.getName(), started(first.get()));
        assertEquals(1, results().size());

        // Sent to the background mid-exam: what was answered is submitted on return.
        ActivityController<OnlineExamQuestionActivity> second = openExam("00:10:00");
        row(second.get().recyclerView, 0).findViewById(R.id.radioOpt_c).performClick();
        // Pausing, stopping and restarting stands in for leaving the app and coming back. The one
        // answered question is then posted with the rest sent as null.
        second.pause().stop().restart();
        waitFor(() -> results().size() == 2);
        JsonObject answers = results().get(1).getAsJsonObject().getAsJsonObject("answers");
        assertEquals("opt_c", answers.get("1").getAsString());
        assertTrue(answers.get("3").isJsonNull());
    }

    @Test
    public void aSubmitThatCannotReachTheServerSaysSo() {
        // With the server stopped, the confirmed submit fails; the screen must show the generic
        // error toast and close its progress dialog.
        OnlineExamQuestionActivity exam = openExam("00:10:00").get();
        row(exam.recyclerView, 0).findViewById(R.id.radioOpt_b).performClick();
        server.stop();
        // With an answer given, pressing back asks to submit, and the positive press sends.
        exam.onBackPressed();
        pressPositive();
        waitFor(() -> app.getString(R.string.somthing_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exam.progressDialog.isShowing());
    }

    /**
     * Exam one is set to give no instant result and its only attempt is used. The count then shows
     * " 0" in red, the start button shows a message instead of opening the description, and the
     * report has nothing to show.
     */
    @Test
    public void usedAttemptsAndUnpublishedResultsAreRefused() {
        synchronized (server) {
            // Edits to the server data take the same lock the other data accesses in these tests
            // take.
            server.data().getAsJsonArray("online_exams").get(0).getAsJsonObject().addProperty("instant_result", "0");
        }
        addAttempt();
        OnlineExamListActivity list = openList();
        TextView remaining = row(list.recyclerView, 0).findViewById(R.id.txtRemainingAttempt);
        assertTrue(remaining.getText().toString().endsWith(" 0"));
        assertEquals(app.getColor(R.color.redColor), remaining.getCurrentTextColor());
        row(list.recyclerView, 0).findViewById(R.id.txtStartExam).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list.getWindow().getDecorView(), "You have reached total attempt."));
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.container));

        assertEquals("No Question Available", openReport().tvNoData.getText().toString());
    }
}
