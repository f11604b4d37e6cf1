package com.tech.nletmulti.activity;

import static com.tech.nletmulti.activity.ComplaintJobTest.row;
import static com.tech.nletmulti.activity.ComplaintJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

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

/** Jobs §44–§45: the leave list from the drawer with its attachment, and a leave applied with a gallery photo. */
public class LeaveJobTest extends ServerTest {

    /** The gallery's media store: a picked image's row names its file in the "_data" column. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void pickDate(LeaveApplyActivity form, View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void leaveListShowsDatesStatusAndDownloadsTheAttachment() {
        signInStudent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.relativeLeave).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LeaveListActivity.class.getName(), next.getComponent().getClassName());
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class, next).setup().get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        assertEquals(2, list.leaveList.size());
        View fever = row(list.recyclerviewCommon, 1);
        assertEquals("Mon, 05 Oct  -  Tue, 06 Oct", text(fever, R.id.txtLeaveFrom));
        assertEquals("Applied on: 03-Oct-2026", text(fever, R.id.txtApplyOn));
        assertEquals("Accepted", text(fever, R.id.txtStatus));
        assertEquals("Reply: Get well soon.", text(fever, R.id.txtReply));
        assertEquals(View.VISIBLE, fever.findViewById(R.id.linearAttachment).getVisibility());
        assertEquals(View.GONE, row(list.recyclerviewCommon, 0).findViewById(R.id.linearAttachment).getVisibility());

        fever.findViewById(R.id.imgDownloadReply).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(server.baseUrl() + "files/leave_medical_201.pdf", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Leave/leave_1_2026-10-03.pdf"));
    }

    @Test
    public void studentWithoutLeavesShowsTheEmptyText() {
        signInStudent();
        prefs().edit().putString("childId", "103").putString("studentSessionId", "203").commit();
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        waitFor(() -> list.tvNodata.getVisibility() == View.VISIBLE);
        assertEquals("No Leave", list.tvNodata.getText().toString());
    }

    @Test
    public void appliedLeaveWithGalleryPhotoIsListedAsPending() throws Exception {
        signInStudent();
        ActivityController<LeaveListActivity> listScreen = Robolectric.buildActivity(LeaveListActivity.class).setup();
        LeaveListActivity list = listScreen.get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        shadowOf(list).clickMenuItem(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        listScreen.pause().stop();
        LeaveApplyActivity form = Robolectric.buildActivity(LeaveApplyActivity.class, next).setup().get();

        // Apply with no dates: the form refuses and sends nothing.
        int before = server.data().getAsJsonArray("leaves").size();
        form.txtApply.performClick();
        assertNotNull(form.edtFrom.getError());
        pickDate(form, form.edtFrom, 2030, 2, 5);
        form.txtApply.performClick();
        assertNotNull(form.edtTo.getError());
        waitFor(() -> true);
        assertEquals(before, server.data().getAsJsonArray("leaves").size());
        pickDate(form, form.edtTo, 2030, 2, 6);
        assertEquals("05-Mar-2030", form.edtFrom.getText().toString());
        assertEquals("06-Mar-2030", form.edtTo.getText().toString());
        form.edtDescription.setText("Grandmother's visit");

        // The gallery: the picked image is a file the media store names.
        File picked = new File(app.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = picked.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        form.btnSelectFile.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNotNull(form.photoFile);
        assertEquals(View.VISIBLE, form.cardImage.getVisibility());

        form.txtApply.performClick();
        waitFor(form::isFinishing);
        assertEquals("Successfully Applied", ShadowToast.getTextOfLatestToast());
        JsonArray leaves = server.data().getAsJsonArray("leaves");
        JsonObject added = leaves.get(leaves.size() - 1).getAsJsonObject();
        assertEquals("2030-03-05", added.get("date_from").getAsString());
        assertTrue(added.get("doc").getAsString().startsWith("uploads/leave/"));

        listScreen.restart().start().resume();
        waitFor(() -> list.leaveList.size() == 3);
        int at = 0;
        while (!"2030-03-05".equals(list.leaveList.get(at).getDateFrom())) {
            at++;
        }
        View applied = row(list.recyclerviewCommon, at);
        assertEquals("Pending", text(applied, R.id.txtStatus));
        assertEquals("Description: Grandmother's visit", text(applied, R.id.txtDescription));
        assertEquals(View.VISIBLE, applied.findViewById(R.id.linearAttachment).getVisibility());
        assertFalse(list.isFinishing());
    }
}
