/*
 * Drives a student's homework submission against the test server: the homework list, a row's
 * submit control, then a document, camera photo or gallery image picked in the upload screen, a
 * remark and the submit. The helpers lay out the list so rows can be read and tapped, pick items
 * from the latest list dialog by label, and read the server's homework_submissions array to check
 * what was stored. Each test signs in first. The upload screen is started either from the intent
 * the list sent or from one built with a homeworkId extra.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import support.ServerTest;

/** Homework upload from the homework list. */
public class HomeworkUploadJobTest extends ServerTest {

    /**
     * Builds the list screen and blocks until it has either bound an adapter or shown the no-data
     * text. Either one ends the wait, so callers may get an empty list.
     */
    private StudentHomeworkActivity openList() {
        StudentHomeworkActivity a = Robolectric.buildActivity(StudentHomeworkActivity.class, new Intent(app, StudentHomeworkActivity.class)).setup().get();
        waitFor(() -> a.adapter != null || a.tvNodata.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist before the test clicks them.
     */
    private StudentUploadHomework openUpload(Intent intent) {
        return Robolectric.buildActivity(StudentUploadHomework.class, intent).setup().get();
    }

    /**
     * RecyclerView creates view holders only for positions it has laid out. The list is therefore
     * measured at a fixed width with a tall AT_MOST height and laid out before the lookup. Without
     * this, findViewHolderForAdapterPosition returns null and itemView throws.
     */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text without surrounding blanks, as these rows lay it out. */
    protected static String text(View v, int id) {
        return ServerTest.text(v, id).trim();
    }

    /**
     * Clicks the child view with this id inside a row from row, which fires whatever listener the
     * adapter attached to it.
     */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
    }

    /**
     * Reads a TextView from the most recently shown dialog. If that dialog has no view with this
     * id, getText fails on null.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString().trim();
    }

    /** Taps the item with this label in the latest list dialog. */
    private static void choose(String label) {
        // The latest dialog must be an AlertDialog built with a list of items. Each item's
        // toString is compared exactly, so case and spacing matter.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i).toString())) {
                // performItemClick needs a row view, so one is built from the adapter. Passing i
                // as both position and id gives the dialog's listener the index a real tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // If no item matches, the test fails with the missing label as the message.
        throw new AssertionError(label);
    }

    /** The submissions the server holds: one in the sample data, then those sent. */
    private JsonArray submissions() {
        // Reads the live server data on every call, so size and indexes include submissions made
        // during the test. Index 1 is the first one sent here.
        return server.data().getAsJsonArray("homework_submissions");
    }

    @Test
    public void uploadWithDocumentNeedsARemarkThenIsStoredAndShownSubmitted() throws Exception {
        signInStudent();
        StudentHomeworkActivity list = openList();
        // Row 1 must start the upload screen with homeworkId 2, which the screen shows as Science.
        tap(row(list.recyclerviewCommon, 1), R.id.txtSubmitHomework);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("2", started.getStringExtra("homeworkId"));
        StudentUploadHomework up = openUpload(started);
        assertEquals("Science", up.txtSubjectName.getText().toString());

        up.btnSelectFile.performClick();
        choose("Select Document");
        // The document option starts a picker for PDFs. The test writes a real file in the cache
        // directory and returns its file URI as the result, and the screen shows the file name.
        IntentForResult picker = shadowOf(up).getNextStartedActivityForResult();
        assertEquals("application/pdf", picker.intent.getType());
        File pdf = new File(app.getCacheDir(), "mirrors.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 ray diagram".getBytes());
        shadowOf(up).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("mirrors.pdf", up.txtNoFile.getText().toString());

        up.edtRemark.setText("   "); // a blank remark is refused and nothing is sent
        up.txtSubmit.performClick();
        // Waits on a condition that is already true, giving queued work the chance waitFor allows
        // before the server's count proves nothing was sent.
        waitFor(() -> true);
        assertEquals("This field is required", up.edtRemark.getError().toString());
        assertEquals(1, submissions().size());
        // The surrounding spaces are removed before sending, since the stored remark below has
        // none.
        up.edtRemark.setText("  Diagram attached  ");
        up.txtSubmit.performClick();
        // The screen finishes itself after a successful upload, which marks the end of the round
        // trip.
        waitFor(up::isFinishing);
        assertEquals("Homework submitted successfully", ShadowToast.getTextOfLatestToast());
        JsonObject sub = submissions().get(1).getAsJsonObject();
        assertEquals("2", sub.get("homework_id").getAsString());
        assertEquals("Diagram attached", sub.get("remark").getAsString());
        String file = sub.get("file").getAsString();
        // The stored path ends with the picked file's name. Fetched from the server's base URL, it
        // returns exactly the bytes written, so the content was uploaded and not just the name.
        assertTrue(file, file.endsWith("mirrors.pdf"));
        assertEquals("%PDF-1.4 ray diagram", new String(new URL(server.baseUrl() + file).openStream().readAllBytes()));
        // A newly opened list reloads from the server and shows the same row as Submitted.
        assertEquals("Submitted", text(row(openList().recyclerviewCommon, 1), R.id.tvStatus));
    }

    @Test
    public void uploadWithCameraPhotoSendsThePhoto() throws Exception {
        signInStudent();
        // Registers an activity that answers the image-capture intent, so a camera app resolves.
        // The package and class names are only labels.
        ResolveInfo camera = new ResolveInfo(); // a camera app
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Opened directly with homeworkId 3, without going through the list.
        StudentUploadHomework up = openUpload(new Intent(app, StudentUploadHomework.class).putExtra("homeworkId", "3"));
        up.btnSelectFile.performClick();
        choose("Select Image");
        choose("Take Photo");
        IntentForResult capture = shadowOf(up).getNextStartedActivityForResult();
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output is a content URI under the app's file provider authority, not a file
        // URI.
        assertEquals("com.tech.gyandeepschool.provider", out.getAuthority());
        // The test writes an 8x8 JPEG at the screen's imagePath itself. It then reports RESULT_OK
        // with null data, so the screen must take the photo from imagePath and not from the
        // result.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(up.imagePath));
        shadowOf(up).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, up.cardImageView.getVisibility());

        up.edtRemark.setText("Letter");
        up.txtSubmit.performClick();
        waitFor(up::isFinishing);
        String file = submissions().get(1).getAsJsonObject().get("file").getAsString();
        // The server keeps the upload under a name ending with the local photo's file name.
        assertTrue(file, file.endsWith(new File(up.imagePath).getName()));
    }

    @Test
    public void uploadWithGalleryImageWithoutAPathSendsTheImage() throws Exception {
        signInStudent();
        // The gallery's row for the picked image has no path, as on newer platforms; its content is readable.
        ComplaintLeaveConsentJobTest.Gallery.path = null;
        Robolectric.buildContentProvider(ComplaintLeaveConsentJobTest.Gallery.class).create("media");
        Uri picked = Uri.parse("content://media/external/images/media/42");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The picked URI's content is the registered stream of JPEG bytes, so the screen has to
        // read the image through the content resolver.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        StudentUploadHomework up = openUpload(new Intent(app, StudentUploadHomework.class).putExtra("homeworkId", "3"));
        up.btnSelectFile.performClick();
        choose("Select Image");
        choose("Choose from Gallery");
        // Answers the gallery picker's own intent with the picked URI.
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, up.cardImageView.getVisibility());

        up.edtRemark.setText("Map of India");
        up.txtSubmit.performClick();
        waitFor(up::isFinishing);
        String file = submissions().get(1).getAsJsonObject().get("file").getAsString();
        // The byte-for-byte comparison proves the streamed content was uploaded unchanged.
        assertArrayEquals(file, jpeg.toByteArray(), new URL(server.baseUrl() + file).openStream().readAllBytes());
    }
}
