/*
 * Opens each materials screen through open(), which builds the activity and waits until its list
 * loads, its empty text shows or a toast appears. Rows are laid out and tapped with static helpers
 * from HomeworkUploadJobTest, and descriptions are read from the dialog they open. Downloads are
 * observed through the DownloadManager shadow. assertDownload checks the newest request's server
 * URL and destination folder. completed marks a request with a status and builds the broadcast the
 * system would send when it ends. A parent or a student sign-in decides which child's lists the
 * server returns.
 */
package com.tech.nletmulti.activity;

import static com.tech.nletmulti.activity.HomeworkUploadJobTest.dialogText;
import static com.tech.nletmulti.activity.HomeworkUploadJobTest.row;
import static com.tech.nletmulti.activity.HomeworkUploadJobTest.tap;
import static com.tech.nletmulti.activity.HomeworkUploadJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudyMaterialModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.StudyMaterialAdapter;

import support.ServerTest;

/** Homework list, classwork, assignments, study material, syllabus, other downloads, video material, file downloads. */
public class DownloadsJobTest extends ServerTest {

    private <T extends Activity> RecyclerView open(Class<T> type) {
        // An explicit intent is built here so that each screen starts with no extras.
        T a = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerviewCommon);
        View none = a.findViewById(R.id.tvNodata);
        // Any toast ends the wait, including one left from an earlier open, which is why the last
        // test resets toasts before its offline case.
        waitFor(() -> rv.getAdapter() != null || none.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
        return rv;
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** The last download request: the server's file, saved as Download/<app name>/<path>. */
    private DownloadManager.Request assertDownload(String serverFile, String path) {
        // Requests are counted from 0, so count minus 1 is the newest. A test that starts several
        // downloads therefore checks only the most recent one.
        DownloadManager.Request r = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals(server.baseUrl() + serverFile, shadowOf(r).getUri().toString());
        // Expected paths follow one pattern: a screen prefix, a number, the first eight characters
        // of the title with spaces and punctuation turned into underscores, an underscore, then
        // the server's file name. For example, "Light: reflection notes" gives "Light__r" and
        // "Algebra practice set" gives "Algebra_".
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gyandeep School/" + path);
        assertEquals(dest.getPath(), shadowOf(r).getDestination().getPath());
        return r;
    }

    /** The system's broadcast when the request's download has ended with this status. */
    private static Intent completed(DownloadManager.Request r, int status) {
        // The status is set on the shadow before the broadcast goes out, so the app's receiver
        // finds that status when it looks the download up by its id.
        shadowOf(r).setStatus(status);
        return new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(r).getId());
    }

    @Test
    public void classworkListDescriptionAndDownloadThatOpens() throws Exception {
        // As on a device, the public Download folder lies in the external storage the FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        signInStudent();
        RecyclerView rv = open(StudentClassWorkActivity.class);
        assertEquals(2, rv.getAdapter().getItemCount());
        View social = row(rv, 0);
        assertEquals("Social Studies", text(social, R.id.tvSubject));
        // The first classwork row has no file, so its download control is hidden while its
        // neighbour's is shown.
        assertEquals(View.GONE, social.findViewById(R.id.txtDownload).getVisibility());
        View maths = row(rv, 1);
        tap(maths, R.id.txtViewDescription);
        assertEquals("Linear equations: worked examples 1-5.", dialogText(R.id.txtDescription));

        tap(maths, R.id.txtDownload);
        DownloadManager.Request r = assertDownload("files/cw_maths_linear.pdf", "Classwork/Cw_1_Mathemat_cw_maths_linear.pdf");
        // What the system does: the file lands at the destination, then the completion broadcast.
        File dest = new File(shadowOf(r).getDestination().getPath());
        dest.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(r).getUri().toString()).openStream()) {
            Files.copy(in, dest.toPath());
        }
        app.sendBroadcast(completed(r, DownloadManager.STATUS_SUCCESSFUL));
        // The broadcast is sent on the application, and the dialog it leads to is read only after
        // this wait.
        waitFor(() -> true);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("File saved in Download Directory.", text(done.getWindow().getDecorView(), android.R.id.message));
        // The negative button of the completion dialog opens the file. The expected view intent
        // carries a content URI whose authority is the app's FileProvider and whose path ends in
        // the saved file's relative path.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tech.gyandeepschool.provider", view.getData().getAuthority());
        assertTrue(view.getDataString(), view.getData().getPath().endsWith("/Gyandeep School/Classwork/Cw_1_Mathemat_cw_maths_linear.pdf"));

        // Once downloaded, the file is offered again without a second download.
        tap(maths, R.id.txtDownload);
        // The request count stays 1 and a new dialog is shown, so the existing file was found at
        // its destination and offered instead of downloaded again.
        assertEquals(1, downloads().getRequestCount());
        assertTrue(ShadowDialog.getLatestDialog() != done && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeworkListWithDescriptionAttachmentAndReply() {
        signInParent();
        RecyclerView rv = open(StudentHomeworkActivity.class);
        // The parent's child gets three homework rows, with English first and Mathematics last.
        assertEquals(3, rv.getAdapter().getItemCount()); // class 8 A only, newest first
        View english = row(rv, 0);
        assertEquals("English", text(english, R.id.tvSubject));
        assertEquals("Class 8", text(english, R.id.tvClass));
        assertEquals("Pending", text(english, R.id.tvStatus));
        assertEquals(View.GONE, english.findViewById(R.id.txtDownload).getVisibility());
        View maths = row(rv, 2);
        assertEquals("Evaluated", text(maths, R.id.tvStatus));
        // An evaluated row shows the reply block. Its reply file downloads under the same Homework
        // folder with "Hw_reply_" in place of "Hw_".
        assertEquals(View.VISIBLE, maths.findViewById(R.id.linearEvaluationReply).getVisibility());
        tap(maths, R.id.txtViewDescription);
        assertEquals("Exercise 6.2, questions 1 to 10.", dialogText(R.id.txtDescription));
        tap(maths, R.id.txtDownload);
        assertDownload("files/hw_maths_ex6_2.pdf", "Homework/Hw_1_Mathemat_hw_maths_ex6_2.pdf");
        tap(maths, R.id.imgDownloadReply);
        assertDownload("files/hw_maths_ex6_2_checked.pdf", "Homework/Hw_reply_1_Mathemat_hw_maths_ex6_2_checked.pdf");
    }

    @Test
    public void assignmentsOfTheClassWithNoteAndDownload() {
        signInParent();
        RecyclerView rv = open(AssignmentActivity.class);
        assertEquals(2, rv.getAdapter().getItemCount());
        View algebra = row(rv, 0);
        assertEquals("Algebra practice set", text(algebra, R.id.tvSubject));
        assertEquals("Class 8", text(algebra, R.id.tvClass));
        tap(algebra, R.id.txtViewDescription);
        assertEquals("Submit by 20 December.", dialogText(R.id.txtDescription));
        tap(algebra, R.id.txtDownload);
        assertDownload("files/assignment_algebra.pdf", "Download_Material/Ass_1_Algebra__assignment_algebra.pdf");
    }

    @Test
    public void studyMaterialForTheClassAndAllClasses() {
        signInStudent();
        RecyclerView rv = open(StudyMaterialActivity.class);
        assertEquals(2, rv.getAdapter().getItemCount());
        View all = row(rv, 1);
        assertEquals("Library reading list", text(all, R.id.tvSubject));
        assertEquals("All", text(all, R.id.tvClass));
        tap(all, R.id.txtViewDescription);
        // A row with no note gives this toast instead of a dialog. The other-downloads screen uses
        // a different wording for the same case.
        assertEquals("No Description Found", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 0), R.id.txtDownload);
        assertDownload("files/notes_light.pdf", "Download_Material/Sm_4_Light__r_notes_light.pdf");
    }

    @Test
    public void aMaterialRowReusedForOneWithoutFileHidesTheDownload() {
        signInStudent();
        synchronized (server) {
            // The extra material belongs to the same class and section but has no file, so it is
            // listed beside the others without a download.
            server.data().getAsJsonArray("materials").add(JsonParser.parseString("{'id':'12','kind':'study_material','class_id':'8','section_id':'1',"
                    + "'title':'Reading at home','file':'','note':'','date':'2026-12-06','type':'Study Material'}"));
        }
        RecyclerView rv = open(StudyMaterialActivity.class);
        StudyMaterialAdapter adapter = (StudyMaterialAdapter) rv.getAdapter();
        // Positions are found by title because the test does not fix where the new row sits in the
        // adapter's list.
        List<String> titles = adapter.materials.stream().map(StudyMaterialModel.Data::getTitle).collect(Collectors.toList());
        RecyclerView.ViewHolder row = adapter.createViewHolder(rv, 0);
        // One holder is bound first to a row with a file and then to one without, so the second
        // bind must hide the download view the first one showed.
        adapter.bindViewHolder(row, titles.indexOf("Light: reflection notes"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txtDownload).getVisibility());
        adapter.bindViewHolder(row, titles.indexOf("Reading at home"));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txtDownload).getVisibility());
    }

    @Test
    public void syllabusOfTheClassWithNoteAndDownloadThatAsksForAccess() {
        signInStudent();
        RecyclerView rv = open(SyllabusActivity.class);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("Class 8 syllabus 2026-27", text(row, R.id.tvSubject));
        tap(row, R.id.txtViewDescription);
        assertEquals("Term 1 and Term 2.", dialogText(R.id.txtDescription));
        tap(row, R.id.txtDownload);
        assertDownload("files/syllabus_class8.pdf", "Download_Material/syl_6_Class_8__syllabus_class8.pdf");

        // Without read access a download asks for it; a denial explains why, and OK asks again.
        SyllabusActivity a = (SyllabusActivity) rv.getContext();
        // Once read access is denied, tapping download only requests it, with code 202, and no
        // second request reaches DownloadManager.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(row, R.id.txtDownload);
        assertEquals(1, downloads().getRequestCount());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(202, asked.requestCode);
        // The result is delivered by hand as a denial. The explaining dialog's positive button
        // must then ask again, giving a permission request different from the first.
        a.onRequestPermissionsResult(202, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.access_file_msg), text(why.getWindow().getDecorView(), android.R.id.message));
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void anotherDownloadEndingIsIgnoredAndAFailedOneIsReported() {
        signInStudent();
        RecyclerView rv = open(SyllabusActivity.class);
        tap(row(rv, 0), R.id.txtDownload);
        DownloadManager.Request r = assertDownload("files/syllabus_class8.pdf", "Download_Material/syl_6_Class_8__syllabus_class8.pdf");
        Dialog downloading = ShadowDialog.getLatestDialog();
        // A completion broadcast for an id one past this request's id leaves the "downloading"
        // dialog showing, because only this request's id is acted on.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(r).getId() + 1));
        waitFor(() -> true);
        assertTrue(downloading == ShadowDialog.getLatestDialog() && downloading.isShowing());
        // A failed status closes that same dialog and shows a toast, without opening any other
        // dialog.
        app.sendBroadcast(completed(r, DownloadManager.STATUS_FAILED));
        waitFor(() -> true);
        assertTrue(downloading == ShadowDialog.getLatestDialog() && !downloading.isShowing());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherDownloadsWithNoteAndDownload() {
        signInStudent();
        RecyclerView rv = open(OtherDownloadActivity.class);
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(row(rv, 0), R.id.txtViewDescription);
        assertEquals("No Description Available", ShadowToast.getTextOfLatestToast());
        View prospectus = row(rv, 1);
        assertEquals("School prospectus", text(prospectus, R.id.tvSubject));
        tap(prospectus, R.id.txtViewDescription);
        assertEquals("Admissions, rules and fees.", dialogText(R.id.txtDescription));
        tap(prospectus, R.id.txtDownload);
        assertDownload("files/prospectus.pdf", "Download_Material/od_8_School_p_prospectus.pdf");
    }

    @Test
    public void videoMaterialOpensItsUrlAndShowsItsNote() {
        signInStudent();
        RecyclerView rv = open(VideoMaterialActivity.class);
        assertEquals(2, rv.getAdapter().getItemCount());
        View mirror = row(rv, 0);
        assertEquals("Plane mirror experiment", text(mirror, R.id.tvSubject));
        tap(mirror, R.id.txtViewDescription);
        assertEquals("Watch before the lab class.", dialogText(R.id.txtDescription));
        tap(mirror, R.id.txtSeeVideo);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "files/videos/plane_mirror.html", view.getDataString());
    }

    /** Empty lists, a child the server refuses, and no network. */
    @Test
    public void emptyListRefusalAndOffline() {
        signInStudent();
        // Emptying both arrays gives each screen its own empty text. The text is found in the
        // list's parent, where tvNodata sits.
        server.data().add("materials", new JsonArray());
        server.data().add("homework", new JsonArray());
        assertEquals("No Homework Found", text((View) open(StudentHomeworkActivity.class).getParent(), R.id.tvNodata));
        assertEquals("No Syllabus", text((View) open(SyllabusActivity.class).getParent(), R.id.tvNodata));
        assertEquals("No Material Available", text((View) open(VideoMaterialActivity.class).getParent(), R.id.tvNodata));

        // An unknown child id makes the server refuse, so no adapter is ever set and only the
        // server's toast ends the wait.
        prefs().edit().putString("childId", "999").commit();
        assertNull(open(AssignmentActivity.class).getAdapter());
        assertEquals("Student not found", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A null active network stops the request before any reply arrives, again leaving the list
        // without an adapter.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(open(OtherDownloadActivity.class).getAdapter());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
