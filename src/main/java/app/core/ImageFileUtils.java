package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the camera and gallery results of the upload forms.
 */
public final class ImageFileUtils {

    private static final String TAG = "ImageFileUtils";

    private ImageFileUtils() {
    }

    /**
     * The clockwise rotation in degrees (0, 90, 180 or 270) that the image's EXIF orientation
     * asks for; 0 when the file has none or cannot be read.
     */
    public static int getRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Log.e(TAG, "getRotation: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Writes bitmap to path as a JPEG, replacing what was there.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: " + e.getMessage());
        }
    }

    /**
     * Copies the picked image at path into the app's cache directory and returns the copy, which
     * is the file that gets uploaded. If the copy fails the original file is returned.
     */
    public static File getImageFile(Context context, String path) {
        File source = new File(path);
        File copy = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
            return copy;
        } catch (IOException e) {
            Log.e(TAG, "getImageFile: " + e.getMessage());
            return source;
        }
    }

    /**
     * Copies the picked content at uri into the app's cache directory and returns the copy's
     * path, for a picker whose "_data" column holds no path.
     */
    public static String copyToCache(Context context, Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
        }
        return copy.getPath();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
