package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import support.ServerTest;

/** Jobs §42–§43: the parent's complaint list from the drawer, and a complaint filed with a camera photo. */
public class ComplaintJobTest extends ServerTest {

    /** Lays the list out and returns the row at pos. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A tap as a user makes it: ButterKnife ignores a second tap until the main looper has run once more. */
    static void tap(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** A test that ended right after a ButterKnife tap leaves its static "enabled" flag off (the looper reset drops the re-enable). */
    @Before
    public void enableButterKnifeTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ComplainListActivity openListFromDashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View header = ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.cardviewComplain).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplainListActivity.class.getName(), next.getComponent().getClassName());
        ComplainListActivity list = Robolectric.buildActivity(ComplainListActivity.class, next).setup().get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null || list.tvNodata.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void parentSeesComplaintsWithStatusDescriptionAndReply() {
        signInParent();
        ComplainListActivity list = openListFromDashboard();
        assertEquals(2, list.recyclerviewCommon.getAdapter().getItemCount());
        View newest = row(list.recyclerviewCommon, 0);
        assertEquals("Infrastructure", text(newest, R.id.tvComplainType));
        assertEquals("On Process", text(newest, R.id.tvStatus));
        assertEquals("Success", text(row(list.recyclerviewCommon, 1), R.id.tvStatus));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.linearReply).getVisibility());

        newest.findViewById(R.id.txtViewComplain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Drinking water cooler on floor 2 is not working.", text(dialog.getWindow().getDecorView(), R.id.txtDescription).trim());
        dialog.findViewById(R.id.ivClear).performClick();
        assertFalse(dialog.isShowing());
        newest.findViewById(R.id.txtViewReply).performClick();
        assertEquals("Technician visit scheduled.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtDescription).trim());
    }

    @Test
    public void childWithoutComplaintsShowsTheEmptyText() {
        signInParent();
        prefs().edit().putString("childId", "102").commit();
        ComplainListActivity list = Robolectric.buildActivity(ComplainListActivity.class).setup().get();
        waitFor(() -> list.tvNodata.getVisibility() == View.VISIBLE);
        assertEquals("No Complain", list.tvNodata.getText().toString());
    }

    @Test
    public void complaintWithCameraPhotoIsStoredAndListed() throws Exception {
        signInParent();
        ActivityController<ComplainListActivity> listScreen = Robolectric.buildActivity(ComplainListActivity.class).setup();
        ComplainListActivity list = listScreen.get();
        waitFor(() -> list.recyclerviewCommon.getAdapter() != null);
        shadowOf(list).clickMenuItem(R.id.action_settings);
        listScreen.pause().stop();
        Intent next = shadowOf(list).getNextStartedActivity();
        ComplaintActivity form = Robolectric.buildActivity(ComplaintActivity.class, next).setup().get();
        waitFor(() -> form.spinnerComplainType.getCount() > 1);
        assertEquals(6, form.spinnerComplainType.getCount());
        assertEquals("Rajesh Sharma", form.etName.getText().toString());
        assertEquals("9876500001", form.etPhone.getText().toString());

        // The camera: a camera app answers the capture intent and writes its photo into the file handed to it.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(capture, camera);
        tap(form.btnSelectFile);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(chooser.getListView()).performItemClick(0);
        Intent launched = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, launched.getAction());
        assertNotNull(launched.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        try (FileOutputStream out = new FileOutputStream(form.photoPath)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(launched, Activity.RESULT_OK, null);
        assertNotNull(form.photoFile);
        assertEquals(View.VISIBLE, form.cardImageComplain.getVisibility());

        form.spinnerComplainType.setSelection(2);
        form.etDiscription.setText("Homework diary missing");
        tap(form.btnSend);
        waitFor(form::isFinishing);
        assertEquals("Complaint submitted successfully", ShadowToast.getTextOfLatestToast());
        JsonArray stored = server.data().getAsJsonArray("complaints");
        JsonObject added = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("Academics", added.get("complaint_type").getAsString());
        assertTrue(added.get("image").getAsString().startsWith("uploads/complaints/"));

        // Back on the list, which reloads: the new complaint first, requested, with no reply yet.
        listScreen.restart().start().resume();
        waitFor(() -> list.recyclerviewCommon.getAdapter().getItemCount() == 3);
        View newest = row(list.recyclerviewCommon, 0);
        assertEquals("Requested", text(newest, R.id.tvStatus));
        assertEquals(View.GONE, newest.findViewById(R.id.linearReply).getVisibility());
    }

    @Test
    public void formChecksNameTypeAndDescriptionBeforeSending() {
        signInParent();
        ComplaintActivity form = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        waitFor(() -> form.spinnerComplainType.getCount() > 1);
        int before = server.data().getAsJsonArray("complaints").size();
        form.etName.setText(" ");
        tap(form.btnSend);
        assertNotNull(form.etName.getError());
        form.etName.setText("Rajesh Sharma");
        tap(form.btnSend);
        assertEquals("Please Select Complain Type", ShadowToast.getTextOfLatestToast());
        form.spinnerComplainType.setSelection(1);
        tap(form.btnSend);
        assertNotNull(form.etDiscription.getError());
        assertFalse(form.isFinishing());
        assertEquals(before, server.data().getAsJsonArray("complaints").size());
    }
}
