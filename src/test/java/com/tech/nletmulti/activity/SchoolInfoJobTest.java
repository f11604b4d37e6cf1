package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.fragment.ClassTimeTableFragment;
import com.tech.nletmulti.fragment.OnlineTimeTableFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adapter.TabPagerAdapter;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import support.ServerTest;

/** Timetables, online classes and videos, subjects, library, hostel, gallery and PTM, against the school server. */
@Config(qualifiers = "w400dp-h1600dp")
public class SchoolInfoJobTest extends ServerTest {

    /** Images Picasso fetched from the school server ("url code"), and links to other hosts it was kept from. */
    private final List<String> fetched = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists because the interceptor adds from Picasso's download threads while the
     * test thread reads them.
     */
    private final List<String> refused = new CopyOnWriteArrayList<>();
    /**
     * Kept so the same instance can be shut down after the test.
     */
    private Picasso picasso;

    @Before
    public void keepPicassoOnThisMachine() throws Exception {
        picasso = new Picasso.Builder(app).downloader(new OkHttp3Downloader(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().host().equals("127.0.0.1")) {
                refused.add(chain.request().url().toString());
                throw new IOException("no outside host in tests");
            }
            Response response = chain.proceed(chain.request());
            fetched.add(chain.request().url() + " " + response.code());
            return response;
        }).build())).build();
        setPicasso(picasso);
    }

    @After
    public void forgetPicasso() throws Exception {
        // The order matters: Picasso refuses to shut down the instance held as its singleton, so
        // the field is cleared first.
        setPicasso(null);
        picasso.shutdown();
    }

    /**
     * Picasso's public setter throws once a singleton exists, so reflection writes the private
     * static field directly, which also allows setting it back to null.
     */
    private static void setPicasso(Picasso instance) throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, instance);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // An explicit intent without extras gives each screen a non-null intent, as a launch from
        // a menu would.
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A position that is never laid out keeps waitFor waiting, which is one reason for the
        // tall screen qualifier.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The holder of a row bound to one position, then reused for another, as a scrolling list reuses it. */
    private static View rebound(RecyclerView list, int first, int then) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder takes the first position's view type. Reading it after the second bind shows
        // whether binding clears what the first bind set.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    private static String today() {
        // The long day name in the default locale, for example "Monday" in an English locale,
        // which the tests compare with tab titles.
        return Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    private String lastDownload() {
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        // The newest request is at index count - 1, so this fails if nothing was queued; the
        // result reads as "uri -> file name".
        DownloadManager.Request request = shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1);
        return shadowOf(request).getUri() + " -> " + shadowOf(request).getDestination().getLastPathSegment();
    }

    /**
     * Tabs run Monday to Saturday, and the pager opens on today's tab. On Sunday indexOf returns
     * -1, which max turns into tab 0.
     */
    @Test
    public void classTimetableHasOneTabPerDayWithItsPeriods() {
        signInStudent();
        ClassTimeTableActivity activity = open(ClassTimeTableActivity.class);
        waitFor(() -> activity.viewPager.getAdapter() != null);
        TabPagerAdapter pages = (TabPagerAdapter) activity.viewPager.getAdapter();
        List<String> days = List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday");
        assertEquals(days, pages.titles);
        assertEquals(days.size(), activity.tabLayout.getTabCount());
        assertEquals(Math.max(0, days.indexOf(today())), activity.viewPager.getCurrentItem());

        // Selecting Monday makes the pager create that fragment's view, which the wait below
        // needs.
        activity.viewPager.setCurrentItem(0);
        ClassTimeTableFragment monday = (ClassTimeTableFragment) pages.fragments.get(0);
        waitFor(() -> monday.recyclerView != null);
        assertEquals(4, monday.recyclerView.getAdapter().getItemCount()); // the break ("-") is left out
        View first = row(monday.recyclerView, 0);
        assertEquals("Mathematics", text(first, R.id.txtSubjectName));
        // The period shows its start and end times on two lines.
        assertEquals("08:00am\n08:45am", text(first, R.id.txtTime));
        assertEquals("Anita Desai", text(first, R.id.txtTeacherName));
    }

    @Test
    public void onlineClassLinkOpensOnlyWithinItsSlotOnItsDay() throws InterruptedException {
        signInStudent();
        // The slot and the day must not cross midnight while the test runs: in the day's last minutes, wait for the next day.
        while (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(23, 57))) Thread.sleep(1000);
        // The slot runs from an hour before now to an hour after, clamped to today between
        // midnight and 11:59pm. At 00:30, for example, the start clamps to midnight and the slot
        // reads "00:00am-01:30am", since KK counts hours 0 to 11.
        long now = System.currentTimeMillis();
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        SimpleDateFormat hm = new SimpleDateFormat("KK:mmaa", Locale.US); // a slot from an hour ago to an hour ahead, within today
        String slot = (hm.format(new Date(Math.max(midnight, now - 3600000))) + "-" + hm.format(new Date(Math.min(midnight + 86340000, now + 3600000)))).toLowerCase(Locale.US);
        // A slot in the other half of the day can never contain now: in the morning it is 1 to
        // 2pm, in the afternoon 1 to 2am.
        String otherHalf = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? "01:00pm-02:00pm" : "01:00am-02:00am";
        String otherDay = today().equals("Monday") ? "Tuesday" : "Monday";
        synchronized (server) {
            // Today gets a class in the current slot, one in the other half and a break ("-") that
            // the list leaves out, which leaves two rows; the other day's class is in the slot but
            // on the wrong day.
            server.data().add("online_timetable", JsonParser.parseString("[{'class_id':'8','section_id':'1','day':'" + today()
                    + "','periods':[['81','" + slot + "','files/online/maths.html'],['82','" + otherHalf + "','files/online/english.html'],"
                    + "['-','" + slot + "','']]},{'class_id':'8','section_id':'1','day':'" + otherDay
                    + "','periods':[['83','" + slot + "','files/online/science.html']]}]"));
        }
        OnlineClassTimeTableActivity activity = open(OnlineClassTimeTableActivity.class);
        waitFor(() -> activity.viewPager.getAdapter() != null);
        TabPagerAdapter pages = (TabPagerAdapter) activity.viewPager.getAdapter();
        assertEquals(pages.titles.indexOf(today()), activity.viewPager.getCurrentItem());
        OnlineTimeTableFragment todays = (OnlineTimeTableFragment) pages.fragments.get(activity.viewPager.getCurrentItem());
        waitFor(() -> todays.recyclerView != null);
        assertEquals(2, todays.recyclerView.getAdapter().getItemCount());
        View inSlot = row(todays.recyclerView, 0);
        assertEquals("Mathematics ", text(inSlot, R.id.txtSubjectName)); // "Theory" taken out

        inSlot.findViewById(R.id.txtLink).performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals(server.baseUrl() + "files/online/maths.html", join.getDataString());

        // Outside its slot, the link shows a snackbar and starts nothing.
        row(todays.recyclerView, 1).findViewById(R.id.txtLink).performClick();
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Please join at the scheduled time.", text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.viewPager.setCurrentItem(pages.titles.indexOf(otherDay));
        OnlineTimeTableFragment other = (OnlineTimeTableFragment) pages.fragments.get(pages.titles.indexOf(otherDay));
        waitFor(() -> other.recyclerView != null);
        // The other day's link is in the right slot but on the wrong day, so it must start nothing
        // either.
        row(other.recyclerView, 0).findViewById(R.id.txtLink).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The day is named with Locale.US while the device locale is switched to Korean. The tab
     * titles and the slot check must still work, and the in-slot link must open.
     */
    @Test
    public void onlineClassLinkOpensOnADeviceInAnotherLanguage() throws InterruptedException {
        signInStudent();
        while (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(23, 57))) Thread.sleep(1000);
        String day = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
        SimpleDateFormat hm = new SimpleDateFormat("KK:mmaa", Locale.US);
        long now = System.currentTimeMillis();
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        String slot = (hm.format(new Date(Math.max(midnight, now - 3600000))) + "-" + hm.format(new Date(Math.min(midnight + 86340000, now + 3600000)))).toLowerCase(Locale.US);
        synchronized (server) {
            server.data().add("online_timetable", JsonParser.parseString("[{'class_id':'8','section_id':'1','day':'" + day
                    + "','periods':[['81','" + slot + "','files/online/maths.html']]}]"));
        }
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
        // The device locale is restored in finally, so a failed assertion cannot leave later tests
        // running in Korean.
        try {
            OnlineClassTimeTableActivity activity = open(OnlineClassTimeTableActivity.class);
            waitFor(() -> activity.viewPager.getAdapter() != null);
            TabPagerAdapter pages = (TabPagerAdapter) activity.viewPager.getAdapter();
            activity.viewPager.setCurrentItem(pages.titles.indexOf(day));
            OnlineTimeTableFragment todays = (OnlineTimeTableFragment) pages.fragments.get(pages.titles.indexOf(day));
            waitFor(() -> todays.recyclerView != null);
            row(todays.recyclerView, 0).findViewById(R.id.txtLink).performClick();
            Intent join = shadowOf(activity).getNextStartedActivity();
            assertEquals(server.baseUrl() + "files/online/maths.html", join.getDataString());
        } finally {
            Locale.setDefault(device);
        }
    }

    /**
     * The first video is a YouTube entry that opens the in-app player with its video id, and the
     * second is a lesson page opened in the browser under the school's base URL. The download icon
     * queues the first video's document.
     */
    @Test
    public void onlineVideosOpenThePlayerOrTheBrowserAndDownloadTheirDocument() {
        signInStudent();
        OnlineVideoActivity activity = open(OnlineVideoActivity.class);
        waitFor(() -> activity.recyclerviewCommon.getAdapter() != null);
        assertEquals(2, activity.recyclerviewCommon.getAdapter().getItemCount()); // class 8 section 1, and class 8 all sections
        View youtube = row(activity.recyclerviewCommon, 0);
        assertEquals("Science", text(youtube, R.id.txt_subject));
        assertEquals("Reflection of light", text(youtube, R.id.txt_title));
        View lesson = row(activity.recyclerviewCommon, 1);

        youtube.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, play).setup().get();
        YouTubePlayerView view = player.findViewById(R.id.youtube_player_view);
        // The player view's own flags tell when playback has started and which id was loaded.
        waitFor(() -> view.playing);
        assertEquals("GPSsci00001", view.loadedVideoId);

        lesson.performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(server.baseUrl() + "files/lessons/linear_equations.html", browse.getDataString());

        youtube.findViewById(R.id.img_download).performClick();
        assertEquals(server.baseUrl() + "files/notes_light.pdf -> doc_83_notes_light.pdf", lastDownload());

        // Thumbnails come from YouTube's image host: Picasso asked for both and was kept from it.
        waitFor(() -> refused.size() == 2);
        assertTrue(refused.contains("https://img.youtube.com/vi/GPSsci00001/0.jpg"));
    }

    @Test
    public void subjectsShowTeacherAndOnlyTheContactsGiven() {
        signInStudent();
        SubjectActivity activity = open(SubjectActivity.class);
        waitFor(() -> activity.recyclerviewCommon.getAdapter() != null);
        assertEquals(5, activity.recyclerviewCommon.getAdapter().getItemCount());
        View maths = row(activity.recyclerviewCommon, 0);
        // Joining the five fields checks subject, type, teacher, phone and email in one assertion.
        assertEquals("Mathematics Theory Anita Desai 9800000011 anita.desai@greenfield.example", String.join(" ", text(maths, R.id.tvSubject),
                text(maths, R.id.tvType), text(maths, R.id.tvTeacherName), text(maths, R.id.tvPhone), text(maths, R.id.tvEmail)));
        assertEquals(View.GONE, row(activity.recyclerviewCommon, 3).findViewById(R.id.linear_phone).getVisibility()); // no phone
        assertEquals(View.GONE, row(activity.recyclerviewCommon, 4).findViewById(R.id.linear_email).getVisibility()); // no email
    }

    /**
     * Row 0 has both phone and email. Rebinding its holder to rows 3 and 4 must hide the missing
     * contact instead of keeping row 0's.
     */
    @Test
    public void aSubjectRowReusedForATeacherWithoutPhoneOrEmailHidesThem() {
        signInStudent();
        SubjectActivity activity = open(SubjectActivity.class);
        waitFor(() -> activity.recyclerviewCommon.getAdapter() != null);
        assertEquals(View.GONE, rebound(activity.recyclerviewCommon, 0, 3).findViewById(R.id.linear_phone).getVisibility()); // no phone
        assertEquals(View.GONE, rebound(activity.recyclerviewCommon, 0, 4).findViewById(R.id.linear_email).getVisibility()); // no email
    }

    @Test
    public void libraryListsIssuedBooksWithDatesAndFines() {
        signInStudent();
        LibraryBookListActivity activity = open(LibraryBookListActivity.class);
        // The adapter exists as soon as the screen is created, so the wait is on its item count
        // reaching the two issued books.
        waitFor(() -> activity.recyclerviewCommon.getAdapter().getItemCount() == 2);
        View returned = row(activity.recyclerviewCommon, 1);
        assertEquals("2026-11-02 2026-11-16 2026-11-20 8", String.join(" ", text(returned, R.id.tvIssueDate),
                text(returned, R.id.tvDueDate), text(returned, R.id.tvReturnDate), text(returned, R.id.tvFine))); // 4 days late at 2
        // A book not yet returned shows the padded placeholder instead of a return date.
        assertEquals("   --   ", text(row(activity.recyclerviewCommon, 0), R.id.tvReturnDate));
    }

    @Test
    public void hostelsShownToAParent() {
        signInParent();
        HostelActivity activity = open(HostelActivity.class);
        waitFor(() -> activity.recyclerviewCommon.getAdapter() != null);
        View first = row(activity.recyclerviewCommon, 0);
        // Hostel name, type, address and intake are joined and checked in one assertion; a parent
        // sign-in is enough to see them.
        assertEquals("Tagore House Boys North Campus, Block C 120", String.join(" ", text(first, R.id.tvHotelName),
                text(first, R.id.tvType), text(first, R.id.tvAddress), text(first, R.id.tvIntake)));
    }

    /**
     * The folder shows its image count in brackets, and clicking it passes folderId "1" to the
     * gallery. The pager dialog counts "n / 3" and hides the next or previous arrow at either end.
     */
    @Test
    public void galleryFolderOpensItsImagesAndThePagerStepsThroughThem() {
        signInParent();
        FolderActivity folders = open(FolderActivity.class);
        waitFor(() -> folders.recyclerviewCommon.getAdapter() != null);
        View annualDay = row(folders.recyclerviewCommon, 0);
        assertEquals("Annual Day 2025 (3)", text(annualDay, R.id.tvName));
        annualDay.performClick();
        Intent next = shadowOf(folders).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("folderId"));

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        waitFor(() -> gallery.recyclerviewCommon.getAdapter() != null);
        assertEquals(3, gallery.recyclerviewCommon.getAdapter().getItemCount());
        // Waits until the first image has really been fetched from the local server with status
        // 200.
        waitFor(() -> fetched.contains(server.baseUrl() + "uploads/gallery/annual_day_1.png 200"));

        row(gallery.recyclerviewCommon, 1).performClick();
        Dialog pager = ShadowDialog.getLatestDialog();
        View page = pager.getWindow().getDecorView();
        assertEquals("2 / 3", text(page, R.id.txt_no_of_photos));
        page.findViewById(R.id.imgNext).performClick();
        assertEquals("3 / 3", text(page, R.id.txt_no_of_photos));
        assertEquals(View.GONE, page.findViewById(R.id.imgNext).getVisibility());
        page.findViewById(R.id.imgPrev).performClick();
        page.findViewById(R.id.imgPrev).performClick();
        assertEquals("1 / 3", text(page, R.id.txt_no_of_photos));
        assertEquals(View.GONE, page.findViewById(R.id.imgPrev).getVisibility());
        waitFor(() -> fetched.contains(server.baseUrl() + "uploads/gallery/annual_day_3.png 200"));
    }

    /**
     * The newest meeting comes first. A meeting without a document hides its download link, and
     * the description opens in a dialog.
     */
    @Test
    public void ptmMeetingsNewestFirstWithDescriptionAndDocument() {
        signInStudent();
        PtmActivity activity = open(PtmActivity.class);
        waitFor(() -> activity.recyclerviewCommon.getAdapter() != null);
        View latest = row(activity.recyclerviewCommon, 0);
        assertEquals("Term 1 PTM 2026-09-19", text(latest, R.id.tvTitle) + " " + text(latest, R.id.tvPtmDate));
        assertEquals(View.GONE, row(activity.recyclerviewCommon, 1).findViewById(R.id.txtDownload).getVisibility()); // no document

        latest.findViewById(R.id.txtViewDescription).performClick();
        // trim drops any padding around the description text in the dialog layout.
        assertEquals("Good progress in Science. Needs practice in English grammar.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtDescription).trim());

        latest.findViewById(R.id.txtDownload).performClick();
        assertEquals(server.baseUrl() + "files/ptm_term1_aarav.pdf -> ptm_101_Term_1_P.pdf", lastDownload());
    }

    @Test
    public void aPtmRowReusedForAMeetingWithoutDocumentHidesTheDownload() {
        signInStudent();
        PtmActivity activity = open(PtmActivity.class);
        waitFor(() -> activity.recyclerviewCommon.getAdapter() != null);
        View review = rebound(activity.recyclerviewCommon, 0, 1);
        assertEquals("Unit Test 1 review", text(review, R.id.tvTitle));
        assertEquals(View.GONE, review.findViewById(R.id.txtDownload).getVisibility());
    }

    /**
     * With an unknown child and session id, four screens must show the server's "Student not
     * found" toast. The class timetable shows no toast and leaves its pager without an adapter.
     */
    @Test
    public void anUnknownStudentGetsTheServersMessageButTheClassTimetableStaysSilent() {
        signInStudent();
        prefs().edit().putString("childId", "999").putString("studentSessionId", "999").commit();
        for (Class<? extends Activity> screen : List.of(SubjectActivity.class, LibraryBookListActivity.class,
                OnlineClassTimeTableActivity.class, PtmActivity.class)) {
            // Resetting before each screen makes the wait see that screen's toast, not the
            // previous one's.
            ShadowToast.reset();
            open(screen);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getSimpleName(), "Student not found", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        ClassTimeTableActivity timetable = open(ClassTimeTableActivity.class);
        // Waits until the latest dialog, shown while loading, has closed; if no dialog had been
        // shown, this throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(timetable.viewPager.getAdapter());
    }

    /**
     * Empty arrays for four record kinds must show each screen's no-data text. A Monday holding
     * only a break shows "Not Scheduled", because breaks are left out of the list.
     */
    @Test
    public void emptyListsShowTheirTexts() {
        signInParent();
        synchronized (server) {
            for (String records : new String[] {"hostels", "gallery_folders", "online_videos", "library_issues"}) {
                server.data().add(records, new JsonArray());
            }
            server.data().add("timetable", JsonParser.parseString("[{'class_id':'8','section_id':'1','day':'Monday','periods':[['-','09:30am-09:45am']]}]"));
        }
        assertEquals("No Hostel Found", emptyText(open(HostelActivity.class)));
        assertEquals("No Folder Found", emptyText(open(FolderActivity.class)));
        assertEquals("No class schedule", emptyText(open(OnlineVideoActivity.class)));
        assertEquals("No Book Found", emptyText(open(LibraryBookListActivity.class)));

        ClassTimeTableActivity timetable = open(ClassTimeTableActivity.class);
        waitFor(() -> timetable.viewPager.getAdapter() != null);
        ClassTimeTableFragment monday = (ClassTimeTableFragment) ((TabPagerAdapter) timetable.viewPager.getAdapter()).fragments.get(0);
        waitFor(() -> monday.tvNoData != null && monday.tvNoData.isShown());
        assertEquals("Not Scheduled", monday.tvNoData.getText().toString());
    }

    /**
     * Waits for the no-data text to be shown and checks that the list is hidden, then returns the
     * text for the caller to compare.
     */
    private static String emptyText(Activity screen) {
        TextView noData = screen.findViewById(R.id.tvNodata);
        waitFor(noData::isShown);
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerviewCommon).getVisibility());
        return noData.getText().toString();
    }
}
