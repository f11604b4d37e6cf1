/*
 * Hosts the dashboard: a toolbar with a navigation drawer whose header holds shortcut cards, a
 * bottom navigation bar, and a content frame that starts with ProfileFragment. Taps on the cards,
 * the calendar and the notification view all reach onClick, which maps each view id to an activity
 * to open, toggles the download dropdown or starts logout. Logout calls the server through
 * RequestHelper and LogoutCallback, and a response tagged "logout" that reaches onResponse with
 * result "1" wipes the saved session and returns to login. Lifecycle order matters: onStart
 * creates the AppUpdateManager that onResume queries, and onResume schedules a refresh runnable
 * that onPause cancels.
 */
package com.tech.nletmulti.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.AttendanceFragment;
import com.tech.nletmulti.fragment.ProfileFragment;
import com.tech.nletmulti.model.LogoutModel;

import app.api.SchoolApiService;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;

import app.listeners.MainUpdateListener;
import app.listeners.NotificationCountRunnable;
import app.listeners.MainClickListener;
import app.listeners.MainUserStatusCallback;

import config.ApiConfig;

import api.ServiceLocator;

import app.core.LogoutCallback;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends AppCompatActivity implements View.OnClickListener, app.listener.ItemClickListener, listener.ResponseListener {
    /**
     * Created in onCreate; logout, clearSession, onCreateOptionsMenu and the header setup all read
     * it.
     */
    public PrefsManager prefs;
    public View headerView;
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread;
     * onResume posts refreshRunnable on it and onPause removes it.
     */
    public final Handler handler = new Handler();
    /**
     * Holds the runnable last posted in onResume so onPause can cancel that exact instance; a new
     * one is created on every resume.
     */
    public Runnable refreshRunnable;
    @SuppressLint("StaticFieldLeak")
    public static TextView notificationCount;
    public LinearLayout dropdownLayout;
    /**
     * Mirrors the dropdown's visibility; onClick flips both together, and onBackPressed resets
     * both when it closes the drawer, so the flag and the view must change as a pair.
     */
    public boolean isDownloadExpanded = false;
    public SchoolApiService apiService;
    /**
     * Created in onStart, which runs before onResume, so it is set by the time onResume queries
     * it.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Bottom navigation handler built with 0; onStart builds a separate MainUpdateListener with 1
     * and onResume one with 2.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new MainUpdateListener(this, 0);


    /**
     * The indefinite snackbar is built first and shown only when no network is found; its Try
     * Again action goes to MainClickListener with 0. Called from onStart, so the check runs each
     * time the screen becomes visible.
     */
    public final void showNoInternetSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // connected: dismiss the bar
            snackbar.dismiss();
        } else {
            snackbar.setAction("Try Again", new MainClickListener(this, 0));
            snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();
        }
    }

    /**
     * Offline, only a toast appears and the session is kept. Online, the saved user id is sent as
     * a string, the RequestHelper's progress dialog is shown before the call is queued, and the
     * callback carries the tag "logout", the same tag onResponse checks.
     */
    public void logout() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            retrofit2.Call<LogoutModel> call = requestHelper.apiService.logoutRemoveToken(String.valueOf(prefs.getUserId()));
            requestHelper.progressDialog.show();
            call.enqueue(new LogoutCallback(requestHelper, "logout"));
        } else {
            Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets every saved session key: user id to 0, both images to null, the student-login flag to
     * false, and the string keys to empty, each applied on its own. LoginActivity is then started
     * with CLEAR_TOP and this activity finishes, so back does not return to the dashboard.
     */
    public final void clearSession() {
        prefs.setUserId(0);
        prefs.editor.putString("userName", "").apply();
        prefs.editor.putString("childId", "").apply();
        prefs.setUserImage(null);
        prefs.setStudentImage(null);
        prefs.editor.putString("studentName", "").apply();
        prefs.editor.putString("studentSessionId", "").apply();
        prefs.editor.putString("sectionId", "").apply();
        prefs.editor.putString("classId", "").apply();
        prefs.editor.putString("phone", "").apply();
        prefs.editor.putString("fatherName", "").apply();
        prefs.editor.putString("currencySign", "").apply();
        prefs.setStudentLogin(false);
        prefs.editor.putString("FcmToken", "").apply();
        prefs.editor.putString("sessionId", "").apply();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The id argument is ignored: every call replaces whatever is in the content frame with a new
     * AttendanceFragment.
     */
    @Override
    public void onItemClick(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.homePageFrameLayout, new AttendanceFragment());
        fragmentTransaction.commit();
    }


    /**
     * An open drawer is closed first and the download dropdown collapsed with it. Otherwise the
     * first press only sets backPressedOnce and shows a hint, and a later press while the flag is
     * still true hands the back event to the dispatcher.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            dropdownLayout.setVisibility(View.GONE);
            isDownloadExpanded = false;
        } else {


            if (backPressedOnce) {

                getOnBackPressedDispatcher().onBackPressed(); // Exit the app
            } else {

                backPressedOnce = true;
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();

                // Posts NotificationCountRunnable with 1 on the current thread's looper, to run
                // 2000 ms later.
                new Handler(Looper.myLooper()).postDelayed(new NotificationCountRunnable(this, 1), 2000);
            }

        }
    }


    /**
     * Set by the first back press made while the drawer is closed; read by the next press.
     */
    public boolean backPressedOnce = false;


    /**
     * Order matters here: the layout is set before binding and view lookups, setSupportActionBar
     * comes before getSupportActionBar, and prefs is created before anything that reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new PrefsManager(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        apiService = ServiceLocator.getClient(this).create(SchoolApiService.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Dashboard");
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as drawer listener
        drawer.addDrawerListener(toggle);
        // sync the toggle indicator with the drawer state
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The shortcut cards, the dropdown and the version label live in the drawer header, not
        // the activity layout, so they are found through headerView.
        headerView = navigationView.getHeaderView(0);

        ImageView profileImage = headerView.findViewById(R.id.profile_image);
        TextView userName = headerView.findViewById(R.id.tvUserName);

        dropdownLayout = headerView.findViewById(R.id.layoutDropdown);
        notificationCount = findViewById(R.id.notificationCount);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        TextView txtAppVersion = headerView.findViewById(R.id.txtAppVersion);
        // Shows the installed version name with a "v" prefix, e.g. version "2.4" is shown as
        // "v2.4"; if the lookup throws, the label keeps its layout text.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            txtAppVersion.setText(String.format("v%s", versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each view registered here routes to onClick, which picks the action by view id; a new
        // card needs both a listener line here and a branch there.
        findViewById(R.id.img_calendar).setOnClickListener(this);
        findViewById(R.id.layoutNotification).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewFees).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewClasswork).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewHomework).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewDownload).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewLogout).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewGallery).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewComplain).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewSubject).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewLibraryBook).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewHotel).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewTimeTable).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewAboutSchool).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewExamSchedule).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewChangepassword).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewPtm).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewOnlineExam).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewOnlineVideo).setOnClickListener(this);
        headerView.findViewById(R.id.cardviewOnlineClass).setOnClickListener(this);
        headerView.findViewById(R.id.relativeLeave).setOnClickListener(this);
        headerView.findViewById(R.id.lin_disciplinary).setOnClickListener(this);
        headerView.findViewById(R.id.tvAssignment).setOnClickListener(this);
        headerView.findViewById(R.id.tvStudyMaterial).setOnClickListener(this);
        headerView.findViewById(R.id.tvSyllabus).setOnClickListener(this);
        headerView.findViewById(R.id.tvOtherDownload).setOnClickListener(this);

        headerView.findViewById(R.id.txtVideo).setOnClickListener(this);


        // Student logins lose the complaint and hostel cards; their listeners are still set above,
        // the cards are only hidden.
        if (prefs.isStudentLogin()) {
            headerView.findViewById(R.id.cardviewComplain).setVisibility(View.GONE);
            headerView.findViewById(R.id.cardviewHotel).setVisibility(View.GONE);

        }

        // The status check runs only when online, sending the user id as a string and the child
        // id; MainUserStatusCallback handles the reply. Offline, no check is made for this
        // creation.
        if (NetworkUtils.isNetworkAvailable(this)) {
            apiService.checkUserStatus(String.valueOf(prefs.getUserId()),prefs.getChildId())
                    .enqueue(new MainUserStatusCallback(this));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // ProfileFragment is the initial content; onItemClick later swaps it for
        // AttendanceFragment.
        fragmentTransaction.replace(R.id.homePageFrameLayout, new ProfileFragment());
        fragmentTransaction.commit();

        // The image URL is ApiConfig.DOMAIN followed by the saved image path, with a placeholder
        // shown while it loads. Errors here are printed and ignored, so the bottom navigation
        // listener below is still set.
        try {
            Picasso picasso = Picasso.get();
            RequestCreator requestCreator = picasso.load(ApiConfig.DOMAIN + prefs.prefs.getString("userImage", null));
            requestCreator.placeholder(R.drawable.user_placeholder);
            requestCreator.into(profileImage, null);

            // Student logins show the saved student name and others the saved user name; a missing
            // key gives an empty label.
            userName.setText(prefs.isStudentLogin() ? prefs.prefs.getString("studentName", "") : prefs.prefs.getString("userName", ""));


        } catch (Exception e) {
            e.printStackTrace();
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the manager created in onStart; the update info is delivered on the main thread to
        // MainUpdateListener with 2.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainUpdateListener(this, 2));

        // The refresh starts 1000 ms after resume, and the runnable is kept in refreshRunnable so
        // onPause can remove it.
        handler.postDelayed(refreshRunnable = new NotificationCountRunnable(this, 0), 1000);


    }

    @Override
    public void onStart() {
        super.onStart();

        showNoInternetSnackbar();

        // A fresh manager is created on every start and replaces the previous one before onResume
        // uses it.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainUpdateListener(this, 1));

    }


    /**
     * A plain start with no extras or flags, so the dashboard stays beneath the new screen.
     */
    public final void openActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Only the "logout" tag is handled and any other tag is ignored. A response of "1", in any
     * case, clears the session; anything else shows the server's message. A wrong response type or
     * a null field throws, and the exception is caught and printed, which leaves the user logged
     * in.
     */
    @Override
    public void onResponse(Object response, Object tag) {
        try {
            if (tag.equals("logout")) {
                LogoutModel logoutModel = (LogoutModel) response;

                if (logoutModel.getResponse().equalsIgnoreCase("1")) {
                    clearSession();
                } else {
                    Toast.makeText(this, logoutModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadClick(int position) {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11 is the request code of the app download
        if (requestCode == 11) {

            // Only request code 11 is checked, and a non-OK result is only logged; the screen
            // stays usable.
            if (resultCode != RESULT_OK) {
                Log.e("re==", "onActivityResult: app download failed");
            }
        }
    }

    /**
     * Maps the clicked view id to one activity. The download card and logout act in place and
     * return early; an id with no branch leaves targetActivity null, so nothing opens.
     */
    @Override
    public void onClick(View view) {
        Class<? extends Activity> targetActivity = null;

        int id = view.getId();
        if (id == R.id.cardviewFees) {
            targetActivity = FeesActivity.class;
        } else if (id == R.id.cardviewClasswork) {
            targetActivity = StudentClassWorkActivity.class;
        } else if (id == R.id.cardviewHomework) {
            targetActivity = StudentHomeworkActivity.class;
        } else if (id == R.id.cardviewDownload) {
            // Toggle visibility of dropdown layout
            if (!isDownloadExpanded) {
                dropdownLayout.setVisibility(View.VISIBLE);
                isDownloadExpanded = true;
            } else {
                dropdownLayout.setVisibility(View.GONE);
                isDownloadExpanded = false;
            }
            return;
        } else if (id == R.id.cardviewLogout) {
            logout();
            return;
        } else if (id == R.id.cardviewGallery) {
            targetActivity = FolderActivity.class;
        } else if (id == R.id.cardviewComplain) {
            targetActivity = ComplainListActivity.class;
        } else if (id == R.id.cardviewSubject) {
            targetActivity = SubjectActivity.class;
        } else if (id == R.id.cardviewLibraryBook) {
            targetActivity = LibraryBookListActivity.class;
        } else if (id == R.id.cardviewHotel) {
            targetActivity = HostelActivity.class;
        } else if (id == R.id.cardviewTimeTable) {
            targetActivity = ClassTimeTableActivity.class;
        } else if (id == R.id.cardviewAboutSchool) {
            targetActivity = AboutSchoolActivity.class;
        } else if (id == R.id.cardviewExamSchedule) {
            targetActivity = ExamListActivity.class;
        } else if (id == R.id.cardviewChangepassword) {
            targetActivity = ChangePasswordActivity.class;
        } else if (id == R.id.cardviewPtm) {
            targetActivity = PtmActivity.class;
        } else if (id == R.id.cardviewOnlineExam) {
            targetActivity = OnlineExamListActivity.class;
        } else if (id == R.id.cardviewOnlineVideo) {
            targetActivity = OnlineVideoActivity.class;
        } else if (id == R.id.cardviewOnlineClass) {
            targetActivity = OnlineClassTimeTableActivity.class;
        } else if (id == R.id.img_calendar) {
            targetActivity = CalendarEventActivity.class;
        } else if (id == R.id.layoutNotification) {
            targetActivity = NotificationCounterActivity.class;
        } else if (id == R.id.relativeLeave) {
            targetActivity = LeaveListActivity.class;
        } else if (id == R.id.lin_disciplinary) {
            targetActivity = DisciplinaryActivity.class;
        } else if (id == R.id.tvAssignment) {
            targetActivity = AssignmentActivity.class;
        } else if (id == R.id.tvStudyMaterial) {
            targetActivity = StudyMaterialActivity.class;
        } else if (id == R.id.tvSyllabus) {
            targetActivity = SyllabusActivity.class;
        } else if (id == R.id.tvOtherDownload) {
            targetActivity = OtherDownloadActivity.class;
        } else if (id == R.id.txtVideo) {
            targetActivity = VideoMaterialActivity.class;
        }


        // Open activity
        if (targetActivity != null) {
            openActivity(targetActivity);
        }
    }

    /**
     * Parent logins get the main menu and student logins get none; returning true displays the
     * menu either way, empty for students.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!prefs.isStudentLogin()) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    /**
     * The settings item opens child selection with CLEAR_TOP, so an existing instance on the back
     * stack is brought forward and the screens above it close; every other item, including home,
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SelectChildrenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The pending refresh is removed before pausing so it does not fire in the background;
     * onResume posts a new one.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }


}
