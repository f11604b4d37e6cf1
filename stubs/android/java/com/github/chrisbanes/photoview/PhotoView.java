// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView, which can't be had here (not
// served): the callers only use it as an ImageView (Picasso loads into it), so this is a plain
// ImageView that fits the image inside its bounds.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No pinch-zoom or pan, unlike the library's PhotoView, which zooms on touch.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
