package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Objects;

import okio.Source;

public abstract class o_2 {
  public static final class a_2 {
    // How the image was loaded.
    public final Picasso.LoadedFrom a;
    // Decoded image; null when a raw source is given.
    public final Bitmap b;
    // Value passed along with a decoded bitmap; 0 for raw sources.
    public final int d;
    // Raw source; null when a decoded image is given.
    public final Source c;

    /** Image decoded into a {@link Bitmap}. */
    public a_2(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom, int exifOrientation) {
      // Exactly one of bitmap and source must be non-null. Passing both, or neither, throws
      // AssertionError.
      if ((bitmap != null ? 1 : 0) == (source != null ? 1 : 0)) {
        throw new AssertionError();
      }
      this.b = bitmap;
      this.c = source;
      StringBuilder builder = Utils.MAIN_THREAD_KEY_BUILDER;
      this.a = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
      this.d = exifOrientation;
    }

    /** Image supplied as a raw {@link SourceStream}. */
    public a_2(Source stream, Picasso.LoadedFrom loadedFrom) {
      this(null, Objects.requireNonNull(stream, "source == null"), loadedFrom, 0);
    }
  }

  /**
   * Whether or not this handler can handle a request with the given {@link Request}.
   */
  public abstract boolean c(Request data);

  /**
   * Loads an image for the given {@link Request}.
   */
  public abstract a_2 f(Request request, int networkPolicy) throws IOException;

  /** Retry count; 0 by default. */
  public int e() {
    return 0;
  }

  /** Whether the request should be retried; false by default. */
  public boolean g(boolean airplaneMode, NetworkInfo info) {
    return false;
  }

  /**
   * Returns null unless a bounds-only decode, a preferred config or the p flag is wanted, so
   * callers must accept null options.
   */
  public static BitmapFactory.Options d(Request data) {
    boolean justBounds = data.hasSize();
    boolean hasConfig = data.config != null;
    BitmapFactory.Options options = null;
    if (justBounds || hasConfig || data.purgeable) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      //noinspection deprecation
      options.inInputShareable = data.purgeable;
      //noinspection deprecation
      options.inPurgeable = data.purgeable;
      if (hasConfig) {
        options.inPreferredConfig = data.config;
      }
    }
    return options;
  }

  /** Sets the sample size from the bounds already decoded into the options. */
  public static void b(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
      o_2.a(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
  }

  /** Sets a sample size that fits width x height into reqWidth x reqHeight. */
  public static void a(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, Request request) {
    int sampleSize = 1;
    // An image that already fits keeps sample size 1, so it is never scaled up.
    if (height > reqHeight || width > reqWidth) {
      if (reqHeight == 0) {
        // With reqHeight 0 only the width limits the size. For example, width 1000 and reqWidth
        // 300 give floor(3.33) = 3.
        sampleSize = (int) Math.floor((float) width / ((float) reqWidth));
      } else if (reqWidth == 0) {
        sampleSize = (int) Math.floor((float) height / ((float) reqHeight));
      } else {
        int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
        int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
        // When j is set the larger ratio wins, giving the smaller result. For example, 4000x3000
        // into 1000x1000 has ratios 3 and 4, so this picks 4, or 3 without j.
        sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
      }
    }
    options.inSampleSize = sampleSize;
    // Cleared so the next decode with these options produces pixels instead of bounds only.
    options.inJustDecodeBounds = false;
  }
}
