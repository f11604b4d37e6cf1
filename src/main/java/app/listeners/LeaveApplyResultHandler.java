/*
 * Turns a camera or gallery result into the image attached to a leave application. Camera mode
 * reads the photo at activity.imagePath, rotates it and writes it back to the same path. Gallery
 * mode resolves the picked URI to a file path, falling back to a cached copy when the provider
 * gives none. Both modes show the image in cardImage and store the file in activity.photoFile,
 * which is cleared first so that an OK result yielding no image leaves it null.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import app.core.ImageFileUtils;
import com.tech.nletmulti.activity.LeaveApplyActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

/**
 * Activity result callback for the camera and gallery images in LeaveApplyActivity.
 */
public final class LeaveApplyResultHandler implements ActivityResultCallback {

    public static final int MODE_CAMERA = 0;
    public static final int MODE_GALLERY = 1;

    public final int mode;
    public final LeaveApplyActivity activity;

    public LeaveApplyResultHandler(LeaveApplyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        // cursor is declared outside the switch so the gallery catch block can still close it
        // after a failure.
        Cursor cursor = null;
        switch (mode) {
            case MODE_CAMERA: {
                ActivityResult result = (ActivityResult) o;
                // A cancelled or failed capture leaves photoFile and the shown image as they were.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        activity.photoFile = null;
                        File file = new File(activity.imagePath);
                        if (file.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            int rotation = ImageFileUtils.getRotation(activity.imagePath);
                            Matrix matrix = new Matrix();
                            // The angle from ImageFileUtils.getRotation is in degrees; for
                            // example, 90 turns a 4000x3000 bitmap into a 3000x4000 one.
                            matrix.postRotate(rotation);
                            if (bitmap != null) {
                                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), matrix, true);
                                activity.cardImage.setVisibility(View.VISIBLE);
                                activity.imageView.setImageBitmap(rotated);
                                String path = activity.imagePath;
                                // The rotated bitmap overwrites the file at imagePath, so the
                                // stored photo matches what is shown.
                                ImageFileUtils.saveBitmap(rotated, path);
                                activity.photoFile = new File(path);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getData() != null) {
                        activity.photoFile = null;
                        try {
                            Uri uri = result.getData().getData();
                            // The "_data" column holds a file path for media store URIs. When it
                            // comes back null, the picked content is copied to a cache file and
                            // that path is used instead.
                            String[] projection = {"_data"};
                            if (uri != null) {
                                cursor = activity.getContentResolver().query(uri, projection, null, null, null);
                            }
                            if (cursor != null) {
                                cursor.moveToFirst();
                                activity.imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                                cursor.close();
                                if (activity.imagePath == null) {
                                    activity.imagePath = ImageFileUtils.copyToCache(activity, uri);
                                }
                                activity.photoFile = ImageFileUtils.getImageFile(activity, activity.imagePath);
                                activity.cardImage.setVisibility(View.VISIBLE);
                                activity.imageView.setImageBitmap(
                                        BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
