/*
 * Turns the result of a camera or gallery pick started from the complaint screen into a preview
 * image and a file on the activity. The kind fixed at construction picks the branch: 0 reads the
 * camera output already at activity.photoPath, and any other value resolves the picked content URI
 * to a path. Each branch resets activity.photoFile to null before its work and sets it again only
 * on the way to showing an image. The camera branch expects activity.photoPath to be set before
 * the result arrives.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.tech.nletmulti.activity.ComplaintActivity;

import java.io.File;

import app.core.ImageFileUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ComplaintImageResultHandler implements ActivityResultCallback {
    public final int kind;
    public final ComplaintActivity activity;

    public ComplaintImageResultHandler(ComplaintActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            // Camera branch: the file at photoPath is decoded, turned by the angle from
            // ImageFileUtils.getRotation, saved back over the same path and shown.
            case 0 : { // Camera
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        // Cleared first so that a failed decode or save leaves no file from an
                        // earlier pick.
                        activity.photoFile = null;
                        File file = new File(activity.photoPath);
                        if (file.exists()) {
                            // decodeFile gives null for a file it cannot decode; the null check
                            // below then skips the save and the preview.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            int rotation = ImageFileUtils.getRotation(activity.photoPath);
                            Matrix matrix = new Matrix();
                            // For example, an angle of 90 turns a 4000x3000 bitmap into a
                            // 3000x4000 one; an angle of 0 leaves it as it is.
                            matrix.postRotate(rotation);
                            if (bitmap != null) {
                                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                // Writing over the original keeps the saved file the same as the
                                // preview.
                                ImageFileUtils.saveBitmap(rotated, activity.photoPath);
                                activity.photoFile = new File(activity.photoPath);
                                activity.cardImageComplain.setVisibility(View.VISIBLE);
                                activity.imgAddComplain.setImageBitmap(rotated);
                            }
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
                return;
            }
            // Gallery branch: every kind other than 0 comes here.
            default: { // Gallery
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    // A cancelled pick or an empty intent skips all work and leaves photoFile as
                    // it was.
                    if (data != null && data.getData() != null) {
                        activity.photoFile = null;
                        Cursor cursor = null;
                        try {
                            Uri uri = activityResult.getData().getData();
                            String[] projection = {MediaStore.Images.Media.DATA};
                            // Asks the content resolver for the MediaStore DATA column of the
                            // picked URI.
                            cursor = (uri != null) ? activity.getContentResolver().query(uri, projection, null, null, null) : null;
                            if (cursor != null) {
                                cursor.moveToFirst();
                                activity.photoPath = cursor.getString(cursor.getColumnIndex(projection[0]));
                                // The cursor is closed as soon as the path is read; the catch
                                // closes it too if an exception comes first.
                                cursor.close();
                                // When the provider gives no file path, ImageFileUtils.copyToCache
                                // copies the content into the cache and that copy's path is used.
                                if (activity.photoPath == null) {
                                    activity.photoPath = ImageFileUtils.copyToCache(activity, uri);
                                }
                                activity.cardImageComplain.setVisibility(View.VISIBLE);
                                activity.photoFile = ImageFileUtils.getImageFile(activity, activity.photoPath);
                                activity.imgAddComplain.setImageBitmap(BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath()));
                            }
                        } catch (Exception e) { e.printStackTrace(); if (cursor != null) cursor.close(); }
                    }
                }
                return;
            }
        }
    }

}
