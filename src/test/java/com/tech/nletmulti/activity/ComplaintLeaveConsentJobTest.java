/*
 * Drives the dashboard's complaint, leave and consent-letter screens under Robolectric against the
 * test school server, and checks both what each list shows and what each form stores. Each test
 * signs in through ServerTest and builds every screen from the intent the previous screen started.
 * It waits with waitFor for server answers to be handled, then reads server.data() to confirm the
 * stored rows. List screens are paused and stopped while a form runs, then restarted so they fetch
 * again and show the new row. Gallery.path is the only state helpers share: a test sets it before
 * registering the provider that the leave form queries.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import support.ServerTest;

/** Jobs §42–§45, §47–§48: complaints, leave and consent letters, from the dashboard to the school server and back. */
public class ComplaintLeaveConsentJobTest extends ServerTest {

    /** The gallery's media store: a picked image's row names its file in the "_data" column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric.buildContentProvider creates its own instance; every query
         * answers with this one value whatever uri, projection or selection it gets.
         */
        static String path;

        /**
         * Returning true reports the provider as loaded, so buildContentProvider(...).create
         * succeeds.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every uri reports JPEG, matching what writeJpeg puts on disk.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes change nothing: insert yields null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            // A single DATA column, so a lookup of that column by name lands on index 0.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // Exactly one row, so moving to the first row succeeds; a null path would still give a
            // row, holding null.
            cursor.addRow(new Object[] {path});
            return cursor;
        }
    }

    /** A tap as a user makes it: ButterKnife ignores another tap until the main looper has run once more. */
    private static void tap(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the item view of the holder bound at pos, after forcing a layout of the list.
     */
    private static View row(RecyclerView list, int pos) {
        // A RecyclerView that was never laid out has no children, so
        // findViewHolderForAdapterPosition would return null and the next line would throw;
        // EXACTLY specs give it a 1080x4000 pixel area whatever its layout params say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Still null, and so a NullPointerException, for a position outside the adapter or below
        // the 4000-pixel height.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text without surrounding blanks, as these rows lay it out. */
    protected static String text(View root, int id) {
        // Only the ends are trimmed: "Mon, 05 Oct  -  Tue, 06 Oct" keeps its inner double spaces.
        return ServerTest.text(root, id).trim();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the argument; the !found test in
     * the loop stops at the first match.
     */
    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && ((TextView) view).getText().toString().equals(text);
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Opens the dashboard and taps a drawer card; returns the screen it starts. */
    private Intent fromDrawer(int card) {
        // setup runs create, start and resume, so the navigation header exists before the card
        // inside it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(card).performClick();
        // Pops the recorded intent; null if the card started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Assumes new rows are appended at the end of the table; an empty table makes get(-1) throw.
     */
    private JsonObject last(String table) {
        JsonArray all = server.data().getAsJsonArray(table);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private Uri downloaded() {
        // Only the first request queued with the download service is read, so a test that queued
        // several would see only the first.
        return shadowOf(shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0)).getUri();
    }

    /**
     * A 40x30 ARGB bitmap, all transparent pixels, compressed at quality 90, so the file holds
     * real JPEG data rather than being empty.
     */
    private static void writeJpeg(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void parentSeesComplaintsWithStatusDescriptionAndReply() {
        signInParent();
        Intent next = fromDrawer(R.id.cardviewComplain);
        ComplainListActivity list = Robolectric.buildActivity(ComplainListActivity.class, next).setup().get();
        // The adapter is only attached once the server's answer is handled, so rows are read after
        // this wait.
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        assertEquals(2, list.complaints.size());
        // Position 0 holds the newest complaint, which is still in process; position 1 is the
        // resolved one.
        View newest = row(list.recyclerviewCommon, 0);
        assertEquals("Infrastructure", text(newest, R.id.tvComplainType));
        assertEquals("On Process", text(newest, R.id.tvStatus));
        assertEquals("Success", text(row(list.recyclerviewCommon, 1), R.id.tvStatus));
        // The view link opens a dialog holding the description; ivClear must dismiss it before the
        // reply link opens its own dialog.
        newest.findViewById(R.id.txtViewComplain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Drinking water cooler on floor 2 is not working.", text(dialog.getWindow().getDecorView(), R.id.txtDescription));
        dialog.findViewById(R.id.ivClear).performClick();
        assertFalse(dialog.isShowing());
        newest.findViewById(R.id.txtViewReply).performClick();
        assertEquals("Technician visit scheduled.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtDescription));

        // Child "102" has no complaints on the server, so the next list shows its empty text
        // instead of rows.
        prefs().edit().putString("childId", "102").commit();
        // Built without an intent, so the list relies on the stored preferences alone.
        ComplainListActivity none = Robolectric.buildActivity(ComplainListActivity.class).setup().get();
        waitFor(() -> none.tvNodata.getVisibility() == View.VISIBLE);
        assertEquals("No Complain", none.tvNodata.getText().toString());
    }

    @Test
    public void complaintWithCameraPhotoIsStoredAndListed() throws Exception {
        signInParent();
        ActivityController<ComplainListActivity> listScreen = Robolectric.buildActivity(ComplainListActivity.class).setup();
        ComplainListActivity list = listScreen.get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        // The toolbar action opens the complaint form; the list then goes to the back stack as it
        // would on a device.
        shadowOf(list).clickMenuItem(R.id.action_settings);
        listScreen.pause().stop();
        ComplaintActivity form = Robolectric.buildActivity(ComplaintActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Six entries means the type list has arrived; position 0 is the prompt the form rejects,
        // and position 2 is stored as "Academics".
        waitFor(() -> form.spinnerComplainType.getCount() == 6);
        // Name and phone come filled in from the signed-in parent.
        assertEquals("Rajesh Sharma", form.etName.getText().toString());
        assertEquals("9876500001", form.etPhone.getText().toString());

        // A camera app answers the capture intent and writes its photo into the file handed to it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Without a matching ResolveInfo, Robolectric's package manager resolves nothing for the
        // capture intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(form.btnSelectFile);
        // Item 0 of the photo-source dialog is the camera choice.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // The intent is only recorded; no camera runs, so the test writes the photo itself before
        // delivering the result.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        writeJpeg(form.photoPath);
        // Null data: with EXTRA_OUTPUT set, the photo arrives through the file at photoPath and
        // not through the result intent.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, form.cardImageComplain.getVisibility());

        form.spinnerComplainType.setSelection(2);
        form.etDiscription.setText("Homework diary missing");
        tap(form.btnSend);
        waitFor(form::isFinishing);
        assertEquals("Complaint submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Academics", last("complaints").get("complaint_type").getAsString());
        // An uploads/complaints/ path shows that the photo file reached the server with the form.
        assertTrue(last("complaints").get("image").getAsString().startsWith("uploads/complaints/"));

        // Restarting the same controller keeps the same activity object, so list.complaints is
        // refilled in place.
        listScreen.restart().start().resume();
        // Three rows are the two earlier complaints plus the one just sent, which sorts first.
        waitFor(() -> list.complaints.size() == 3);
        View added = row(list.recyclerviewCommon, 0);
        assertEquals("Requested", text(added, R.id.tvStatus));
        // A fresh complaint has no reply yet, so its reply block stays hidden.
        assertEquals(View.GONE, added.findViewById(R.id.linearReply).getVisibility());
    }

    @Test
    public void complaintFormChecksFieldsAndAsksForDeniedPermissions() {
        signInParent();
        // Denying both permissions makes the form request them instead of opening the photo source
        // dialog straight away.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ComplaintActivity form = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        waitFor(() -> form.spinnerComplainType.getCount() > 1);
        // Counted first, to prove that none of the invalid sends below reaches the server.
        int before = server.data().getAsJsonArray("complaints").size();
        // A lone blank counts as an empty name.
        form.etName.setText(" ");
        tap(form.btnSend);
        assertNotNull(form.etName.getError());
        form.etName.setText("Rajesh Sharma");
        // Checks run in order (name, type, description), and each tap stops at the first failing
        // field.
        tap(form.btnSend);
        assertEquals("Please Select Complain Type", ShadowToast.getTextOfLatestToast());
        form.spinnerComplainType.setSelection(1);
        tap(form.btnSend);
        assertNotNull(form.etDiscription.getError());
        assertEquals(before, server.data().getAsJsonArray("complaints").size());

        // Storage refused: the dialog asks again; once granted the photo dialog opens, and "Take Photo" asks for the camera.
        tap(form.btnSelectFile);
        // Request code 201 belongs to storage; 200, seen below, belongs to the camera.
        assertEquals(201, shadowOf(form).getLastRequestedPermission().requestCode);
        // The result is delivered by hand because Robolectric shows no system permission dialog.
        form.onRequestPermissionsResult(201, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to allow access permissions", text(ask.getWindow().getDecorView(), android.R.id.message));
        // The dialog's positive button requests storage again.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        // Once storage is granted, the photo source dialog opens; "Take Photo" finds the camera
        // still denied and asks with code 200.
        form.onRequestPermissionsResult(201, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertEquals(200, shadowOf(form).getLastRequestedPermission().requestCode);
    }

    @Test
    public void leaveListShowsDatesStatusAndDownloadsTheAttachment() {
        // Leaves belong to the student session, so a student signs in here.
        signInStudent();
        Intent next = fromDrawer(R.id.relativeLeave);
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class, next).setup().get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        assertEquals(2, list.leaveList.size());
        // Position 1 is the fever leave with a document and a reply; position 0 has no document.
        View fever = row(list.recyclerviewCommon, 1);
        // Dates render as weekday, day and month, while the apply date uses dd-MMM-yyyy.
        assertEquals("Mon, 05 Oct  -  Tue, 06 Oct", text(fever, R.id.txtLeaveFrom));
        assertEquals("Applied on: 03-Oct-2026", text(fever, R.id.txtApplyOn));
        assertEquals("Accepted", text(fever, R.id.txtStatus));
        assertEquals("Reply: Get well soon.", text(fever, R.id.txtReply));
        assertEquals(View.GONE, row(list.recyclerviewCommon, 0).findViewById(R.id.linearAttachment).getVisibility());
        assertEquals(View.VISIBLE, fever.findViewById(R.id.linearAttachment).getVisibility());
        fever.findViewById(R.id.imgDownloadReply).performClick();
        // The download link resolves the document's name against the server's files path.
        assertEquals(server.baseUrl() + "files/leave_medical_201.pdf", downloaded().toString());

        // Session "203" has no leaves, so the list shows its empty text.
        prefs().edit().putString("studentSessionId", "203").commit();
        LeaveListActivity none = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        waitFor(() -> none.tvNodata.getVisibility() == View.VISIBLE);
        assertEquals("No Leave", none.tvNodata.getText().toString());
    }

    /** A leave row's holder bound to the fever leave (document and reply), then reused for the wedding leave (neither). */
    private View leaveRowReboundToTheWeddingLeave() {
        signInStudent();
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        RecyclerView.Adapter adapter = list.recyclerviewCommon.getAdapter();
        // One holder made outside the list's recycling; binding it twice imitates a holder
        // scrolled off and reused.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list.recyclerviewCommon, 0);
        // Binding position 1 makes the reply and the attachment visible, so binding position 0
        // afterwards must hide them again.
        adapter.bindViewHolder(row, 1);
        assertEquals("Reply: Get well soon.", text(row.itemView, R.id.txtReply));
        adapter.bindViewHolder(row, 0);
        // "Pending" confirms that the second bind replaced the row's data.
        assertEquals("Pending", text(row.itemView, R.id.txtStatus));
        return row.itemView;
    }

    @Test
    public void leaveRowReusedForALeaveWithoutDocumentHidesTheAttachment() {
        assertEquals(View.GONE, leaveRowReboundToTheWeddingLeave().findViewById(R.id.linearAttachment).getVisibility());
    }

    @Test
    public void leaveRowReusedForALeaveWithoutReplyHidesTheReply() {
        assertEquals(View.GONE, leaveRowReboundToTheWeddingLeave().findViewById(R.id.txtReply).getVisibility());
    }

    /**
     * Month is zero-based as in DatePicker: (2030, 2, 5) shows as "05-Mar-2030".
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button fires the date listener that fills the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void leaveWithGalleryPhotoIsAppliedAndListedAsPending() throws Exception {
        signInStudent();
        ActivityController<LeaveListActivity> listScreen = Robolectric.buildActivity(LeaveListActivity.class).setup();
        LeaveListActivity list = listScreen.get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        // Menu item 1 opens the leave form.
        shadowOf(list).clickMenuItem(1);
        listScreen.pause().stop();
        LeaveApplyActivity form = Robolectric.buildActivity(LeaveApplyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        int before = server.data().getAsJsonArray("leaves").size();
        // With no from date, the error lands on edtFrom; after one is picked, the next tap moves
        // it to edtTo.
        form.txtApply.performClick();
        assertNotNull(form.edtFrom.getError());
        pickDate(form.edtFrom, 2030, 2, 5);
        form.txtApply.performClick();
        assertNotNull(form.edtTo.getError());
        // Lets any pending work run, so the count check below would catch a request sent anyway.
        waitFor(() -> true);
        assertEquals(before, server.data().getAsJsonArray("leaves").size());
        pickDate(form.edtTo, 2030, 2, 6);
        assertEquals("05-Mar-2030", form.edtFrom.getText().toString());
        form.edtDescription.setText("Grandmother's visit");

        Gallery.path = new File(app.getFilesDir(), "picked.jpg").getAbsolutePath();
        writeJpeg(Gallery.path);
        Robolectric.buildContentProvider(Gallery.class).create("media");
        form.btnSelectFile.performClick();
        // Item 1 of the photo-source dialog is the gallery choice.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Gallery answers any uri with its one row, so the number 7 in the uri has no effect.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(View.VISIBLE, form.cardImage.getVisibility());

        form.txtApply.performClick();
        waitFor(form::isFinishing);
        assertEquals("Successfully Applied", ShadowToast.getTextOfLatestToast());
        // The server stores dates as yyyy-MM-dd, while the field shows dd-MMM-yyyy.
        assertEquals("2030-03-06", last("leaves").get("date_to").getAsString());
        assertTrue(last("leaves").get("doc").getAsString().startsWith("uploads/leave/"));

        listScreen.restart().start().resume();
        waitFor(() -> list.leaveList.size() == 3);
        // Where the new leave sits depends on the server's order, so it is found by its from date;
        // if it is missing, get throws IndexOutOfBoundsException.
        int at = 0;
        while (!"2030-03-05".equals(list.leaveList.get(at).getDateFrom())) {
            at++;
        }
        View applied = row(list.recyclerviewCommon, at);
        assertEquals("Pending", text(applied, R.id.txtStatus));
        assertEquals("Description: Grandmother's visit", text(applied, R.id.txtDescription));
        assertEquals(View.VISIBLE, applied.findViewById(R.id.linearAttachment).getVisibility());
    }

    /** The stored answer of the letter assigned at index i of the data file (0: trip for 201, 2: trip for 203). */
    private String consentStatus(int i) {
        return server.data().getAsJsonArray("consent_assign").get(i).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void parentAcceptsAConsentLetterThenDownloadsIt() {
        signInParent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card is looked up only after it exists, since the dashboard may fill it in later.
        waitFor(() -> main.findViewById(R.id.card_concern) != null);
        main.findViewById(R.id.card_concern).performClick();
        ActivityController<ConsentListActivity> listScreen = Robolectric.buildActivity(ConsentListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ConsentListActivity list = listScreen.get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        assertEquals(2, list.consentList.size());
        View trip = row(list.recyclerviewCommon, 0);
        assertEquals("Educational trip to the Science Centre", text(trip, R.id.txtConcernTitle));
        // An unanswered letter hides its download card.
        assertEquals(View.GONE, trip.findViewById(R.id.cardDownloadConcern).getVisibility());
        // Position 1 is already accepted: tapping it starts no screen and only shows a message in
        // the window.
        row(list.recyclerviewCommon, 1).findViewById(R.id.linearConcern).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        waitFor(() -> shows(list.getWindow().getDecorView(), "Already Accepted..."));

        trip.findViewById(R.id.linearConcern).performClick();
        listScreen.pause().stop();
        ConsentAcceptActivity letter = Robolectric.buildActivity(ConsentAcceptActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> letter.txtConcernDescription.length() > 0);
        assertEquals("Educational trip to the Science Centre", letter.getSupportActionBar().getTitle());
        assertEquals("Dear Rajesh Sharma", letter.txtParentName.getText().toString());
        assertTrue(letter.txtConcernDescription.getText().toString().startsWith("The class will visit the Science Centre"));
        // The accept and reject buttons stay hidden until the agree box is ticked.
        assertEquals(View.GONE, letter.linearAccept.getVisibility());
        letter.checkBoxAgree.performClick();
        letter.txtAccept.performClick();
        waitFor(letter::isFinishing);
        // Status "1" marks acceptance, stored on the trip letter at index 0.
        assertEquals("1", consentStatus(0));

        listScreen.restart().start().resume();
        // Waits for the refetched list to carry the new status before the download card is used.
        waitFor(() -> "1".equals(list.consentList.get(0).getStatus()));
        row(list.recyclerviewCommon, 0).findViewById(R.id.cardDownloadConcern).performClick();
        assertEquals(server.baseUrl() + "files/Concernletter/science_centre_trip.pdf", downloaded().toString());
    }

    @Test
    public void aLetterStillShowsAfterAnEarlierOneWasWithdrawn() {
        signInParent();
        JsonArray assigned = server.data().getAsJsonArray("consent_assign");
        synchronized (server) {
            // Reopens the photo letter, so tapping its row starts the letter screen.
            assigned.get(1).getAsJsonObject().addProperty("status", "0"); // the photo letter still open
        }
        ConsentListActivity list = Robolectric.buildActivity(ConsentListActivity.class).setup().get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        // The list is built before the removal, so the row at position 1 still points at the photo
        // letter.
        row(list.recyclerviewCommon, 1).findViewById(R.id.linearConcern).performClick();
        synchronized (server) {
            // Removing index 0 moves the photo letter to index 0 on the server, so a letter screen
            // that reused the list's position 1 would find another letter or none.
            assigned.remove(0); // the trip letter is withdrawn meanwhile
        }
        ConsentAcceptActivity letter = Robolectric.buildActivity(ConsentAcceptActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> letter.txtConcernDescription.length() > 0);
        assertTrue(letter.txtConcernDescription.getText().toString().startsWith("We would like to print class photos"));
    }

    @Test
    public void rejectedConsentLetterIsStoredAndTheButtonsFollowTheBox() {
        signInStudent();
        // Child "103" with session "203" selects the student whose trip letter sits at index 2 of
        // consent_assign.
        prefs().edit().putString("childId", "103").putString("studentSessionId", "203").commit();
        // Opened directly with the extras the list passes: a title and the letter's position as a
        // string.
        Intent open = new Intent(app, ConsentAcceptActivity.class).putExtra("title", "Trip").putExtra("concernPosition", "0");
        ConsentAcceptActivity letter = Robolectric.buildActivity(ConsentAcceptActivity.class, open).setup().get();
        waitFor(() -> letter.txtConcernDescription.length() > 0);
        // Each tick of the box toggles the button row: ticked shows it, unticked hides it.
        letter.checkBoxAgree.performClick();
        assertEquals(View.VISIBLE, letter.linearAccept.getVisibility());
        letter.checkBoxAgree.performClick();
        assertEquals(View.GONE, letter.linearAccept.getVisibility());
        letter.checkBoxAgree.performClick();
        letter.txtReject.performClick();
        waitFor(letter::isFinishing);
        // Status "2" marks rejection.
        assertEquals("2", consentStatus(2));
    }

    @Test
    public void consentRowReusedForAnotherLetterDropsTheGrayAndTheDownload() {
        signInParent();
        synchronized (server) {
            // The trip is accepted and the photo consent open, so the two bindings below differ in
            // both download and background.
            server.data().getAsJsonArray("consent_assign").get(0).getAsJsonObject().addProperty("status", "1");
            server.data().getAsJsonArray("consent_assign").get(1).getAsJsonObject().addProperty("status", "0");
        }
        ConsentListActivity list = Robolectric.buildActivity(ConsentListActivity.class).setup().get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        RecyclerView.Adapter adapter = list.recyclerviewCommon.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list.recyclerviewCommon, 0);
        adapter.bindViewHolder(row, 0); // the trip letter, accepted, with its download
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.cardDownloadConcern).getVisibility());
        // Rebinding the same holder must reset what the accepted letter turned on.
        adapter.bindViewHolder(row, 1); // the photo consent, not answered, without a download
        assertEquals("Photo consent for the school magazine", text(row.itemView, R.id.txtConcernTitle));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.cardDownloadConcern).getVisibility());
        // A null background shows that the gray set for the answered letter was cleared when the
        // holder was rebound.
        assertNull(row.itemView.findViewById(R.id.linearConcern).getBackground());
    }
}
