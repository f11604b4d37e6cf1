/*
 * Checks navigation from the dashboard: every drawer header card and the toolbar calendar icon
 * start their screen, and the download card toggles a dropdown. It also checks that the badge
 * shows the stored count, that profile fragment cards start screens, that only parents get the
 * child-switcher menu item, and that each bottom bar tab swaps in its fragment. opens clicks a
 * view and compares the next started activity's class with the expected one, using the view's
 * resource entry name as the failure message. Each test signs in as a student or parent before
 * building MainActivity.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.AttendanceFragment;
import com.tech.nletmulti.fragment.NotificationFragment;
import com.tech.nletmulti.fragment.ProfileFragment;
import com.tech.nletmulti.fragment.ReportCardFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import api.ServiceLocator;
import support.ServerTest;

/** Navigation from the dashboard: drawer and toolbar, profile cards, options menu, bottom bar, badge. */
public class NavigationJobTest extends ServerTest {

    private MainActivity dashboard() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Each click must start exactly the expected activity. getNextStartedActivity consumes the
     * intent, and a click that starts nothing fails here on the null intent.
     */
    private void opens(View view, Class<? extends Activity> target) {
        view.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(view.getResources().getResourceEntryName(view.getId()), target.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drawerAndToolbarViewsOpenTheirScreens() {
        signInParent();
        MainActivity activity = dashboard();
        View h = activity.headerView;
        // Pairs each header view id with the activity it must open.
        Object[][] map = {{R.id.cardviewFees, FeesActivity.class}, {R.id.cardviewClasswork, StudentClassWorkActivity.class},
            {R.id.cardviewHomework, StudentHomeworkActivity.class}, {R.id.cardviewGallery, FolderActivity.class},
            {R.id.cardviewComplain, ComplainListActivity.class}, {R.id.cardviewSubject, SubjectActivity.class},
            {R.id.cardviewLibraryBook, LibraryBookListActivity.class}, {R.id.cardviewHotel, HostelActivity.class},
            {R.id.cardviewTimeTable, ClassTimeTableActivity.class}, {R.id.cardviewAboutSchool, AboutSchoolActivity.class},
            {R.id.cardviewExamSchedule, ExamListActivity.class}, {R.id.cardviewChangepassword, ChangePasswordActivity.class},
            {R.id.cardviewPtm, PtmActivity.class}, {R.id.cardviewOnlineExam, OnlineExamListActivity.class},
            {R.id.cardviewOnlineVideo, OnlineVideoActivity.class}, {R.id.cardviewOnlineClass, OnlineClassTimeTableActivity.class},
            {R.id.relativeLeave, LeaveListActivity.class}, {R.id.lin_disciplinary, DisciplinaryActivity.class},
            {R.id.tvAssignment, AssignmentActivity.class}, {R.id.tvStudyMaterial, StudyMaterialActivity.class},
            {R.id.tvSyllabus, SyllabusActivity.class}, {R.id.tvOtherDownload, OtherDownloadActivity.class},
            {R.id.txtVideo, VideoMaterialActivity.class}};
        for (Object[] row : map) {
            View card = h.findViewById((Integer) row[0]);
            // Visibility is asserted before the click because performClick fires the listener even
            // on a hidden view.
            assertEquals(View.VISIBLE, card.getVisibility());
            opens(card, (Class<? extends Activity>) row[1]);
        }
        opens(activity.findViewById(R.id.img_calendar), CalendarEventActivity.class);

        // The download card opens no screen. Two taps show and then hide its dropdown, and neither
        // tap queues an intent.
        View dropdown = h.findViewById(R.id.layoutDropdown);
        h.findViewById(R.id.cardviewDownload).performClick();
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        h.findViewById(R.id.cardviewDownload).performClick();
        assertEquals(View.GONE, dropdown.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void badgeShowsTheStoredCountAndOpensRecentNotifications() {
        signInStudent();
        MainActivity activity = dashboard();
        // The count is written only after the dashboard is up, and the main looper then advances
        // 1100 ms. The badge must therefore pick the value up on a later timed update, not at
        // creation.
        prefs().edit().putInt("NotificationCount", 4).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("4", ((TextView) activity.findViewById(R.id.notificationCount)).getText().toString());
        opens(activity.findViewById(R.id.layoutNotification), NotificationCounterActivity.class);
    }

    @Test
    public void profileCardsOpenTheirScreens() {
        signInParent();
        MainActivity activity = dashboard();
        // The home frame starts with ProfileFragment, whose card views are read as fields.
        ProfileFragment f = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout);
        opens(f.txtSeeProfile, ProfileActivity.class);
        opens(f.cardSeeTimeTable, ClassTimeTableActivity.class);
        opens(f.card_fees, FeesActivity.class);
        opens(f.card_assignment, AssignmentActivity.class);
        opens(f.card_homework, StudentHomeworkActivity.class);
        opens(f.cardSeeExamSchedule, ExamListActivity.class);
        opens(f.cardConcern, ConsentListActivity.class);
        opens(f.cardSeeOnlineClass, OnlineClassTimeTableActivity.class);
        opens(f.cardSeeOnlineExam, OnlineExamListActivity.class);
    }

    @Test
    public void onlyParentsGetTheChildSwitcher() {
        signInStudent();
        MainActivity student = dashboard();
        // Idling the main looper lets the toolbar menu be built before its size is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((Toolbar) student.findViewById(R.id.toolbar)).getMenu().size());

        // Signing in as a parent replaces the student session before the second dashboard is
        // built.
        signInParent();
        MainActivity parent = dashboard();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) parent.findViewById(R.id.toolbar)).getMenu();
        // The item is sent through onOptionsItemSelected, which must report it handled.
        assertTrue(parent.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectChildrenActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing child-choice screen
        // instead of stacking a new copy.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void bottomBarSwitchesTheContent() {
        signInStudent();
        MainActivity activity = dashboard();
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigationView);
        // Tabs are visited in this order and end on home, so every switch replaces a different
        // fragment.
        Object[][] map = {{R.id.navigation_attendance, AttendanceFragment.class}, {R.id.navigation_report_card, ReportCardFragment.class},
                {R.id.navigation_notice, NotificationFragment.class}, {R.id.navigation_home, ProfileFragment.class}};
        for (Object[] row : map) {
            bar.setSelectedItemId((Integer) row[0]);
            // The tab opens and its replies, and the requests they start, arrive before the user moves on.
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions are checked together because a reply posted to the looper can start
            // another call, and a finished call can post more looper work.
            waitFor(() -> ServiceLocator.clientBuilder.build().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout);
            assertEquals(row[1], shown.getClass());
            // isResumed confirms the fragment completed its lifecycle and was not merely attached.
            assertTrue(shown.isResumed());
        }
    }
}
