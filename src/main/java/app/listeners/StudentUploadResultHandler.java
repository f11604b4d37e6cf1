/*
 * Turns a document pick, a camera capture or a gallery pick into the file a student attaches to
 * homework. Document mode reads the whole file into activity.fileBytes and shows its name in
 * txtNoFile, hiding the image card. Camera and gallery modes load an image into cardImageView,
 * hide txtNoFile, and set imageFile and fileName from imagePath. All results reach this class only
 * through the activity's fields.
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
import android.widget.Toast;

import app.core.ImageFileUtils;
import com.tech.nletmulti.activity.StudentUploadHomework;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Activity result callback for StudentUploadHomework: picked document, captured photo or gallery image.
 */
public final class StudentUploadResultHandler implements ActivityResultCallback {

    public static final int MODE_DOCUMENT = 0;
    public static final int MODE_CAMERA = 1;
    public static final int MODE_GALLERY = 2;

    public final int mode;
    public final StudentUploadHomework activity;

    public StudentUploadResultHandler(StudentUploadHomework activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        // cursor sits outside the switch so the gallery catch block can still close it.
        Cursor cursor = null;
        switch (mode) {
            case MODE_DOCUMENT: {
                ActivityResult result = (ActivityResult) o;
                // Any result other than RESULT_OK leaves every field as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A picked document replaces any image, so imageFile is cleared and the
                        // image card hidden before reading.
                        activity.imageFile = null;
                        InputStream inputStream = null;
                        try {
                            Uri uri = data.getData();
                            activity.txtNoFile.setVisibility(View.VISIBLE);
                            activity.cardImageView.setVisibility(View.GONE);
                            inputStream = activity.getContentResolver().openInputStream(uri);
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            // The stream is copied in 1024-byte chunks until read returns -1, so a
                            // 2500-byte file takes reads of 1024, 1024 and 452 bytes. The whole
                            // document is held in memory.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                            activity.fileBytes = outputStream.toByteArray();
                            String lastPathSegment = uri.getLastPathSegment();
                            // fileName keeps the full last path segment, while the label shows
                            // only the text after its last slash, so "primary:Docs/hw.pdf" shows
                            // as "hw.pdf". When the segment is null, the label keeps its earlier
                            // text.
                            activity.fileName = lastPathSegment;
                            if (lastPathSegment != null) {
                                // show only the part after the last slash
                                if (lastPathSegment.contains("/")) {
                                    String fileName = activity.fileName;
                                    activity.txtNoFile.setText(fileName.substring(fileName.lastIndexOf("/") + 1));
                                } else {
                                    activity.txtNoFile.setText(activity.fileName);
                                }
                            }
                            // Any exception shows its message as a toast; the stream is closed either
                            // way.
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Prefixing the message with "" turns a null message into the text
                            // "null".
                            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Unlike the other modes, imageFile is not cleared first, so a missing file or a
            // failed decode keeps the earlier value.
            case MODE_CAMERA: {
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        File file = new File(activity.imagePath);
                        if (file.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            int rotation = ImageFileUtils.getRotation(activity.imagePath);
                            Matrix matrix = new Matrix();
                            // The bitmap is rotated by getRotation's angle in degrees; for
                            // example, 90 turns a 4000x3000 bitmap into a 3000x4000 one.
                            matrix.postRotate(rotation);
                            if (bitmap != null) {
                                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), matrix, true);
                                activity.cardImageView.setVisibility(View.VISIBLE);
                                activity.txtNoFile.setVisibility(View.GONE);
                                activity.imageView.setImageBitmap(rotated);
                                String path = activity.imagePath;
                                // The rotated bitmap overwrites the file at imagePath. fileName
                                // takes the text after its last slash, so ".../Pictures/IMG_1.jpg"
                                // gives "IMG_1.jpg".
                                ImageFileUtils.saveBitmap(rotated, path);
                                activity.imageFile = new File(path);
                                activity.fileName = activity.imageFile.getPath()
                                        .substring(activity.imageFile.getPath().lastIndexOf("/") + 1);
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
                    // Gallery picks clear imageFile first, so a pick whose query returns no cursor
                    // leaves it null.
                    if (data != null && data.getData() != null) {
                        activity.imageFile = null;
                        try {
                            Uri uri = result.getData().getData();
                            // The "_data" column gives a file path for media store URIs; when it
                            // is null, copyToCache supplies the path of a cached copy instead.
                            String[] projection = {"_data"};
                            if (uri != null) {
                                cursor = activity.getContentResolver().query(uri, projection, null, null, null);
                            }
                            if (cursor != null) {
                                cursor.moveToFirst();
                                activity.imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                                // The cursor is closed as soon as the path is read; the catch
                                // block's close covers failures that happen before this point.
                                cursor.close();
                                if (activity.imagePath == null) {
                                    activity.imagePath = ImageFileUtils.copyToCache(activity, uri);
                                }
                                activity.cardImageView.setVisibility(View.VISIBLE);
                                activity.txtNoFile.setVisibility(View.GONE);
                                String path = activity.imagePath;
                                // A path with no slash is used whole, since lastIndexOf returns -1
                                // and the substring then starts at 0.
                                activity.fileName = path.substring(path.lastIndexOf("/") + 1);
                                File file = activity.imageFile = ImageFileUtils.getImageFile(activity, activity.imagePath);
                                activity.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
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
