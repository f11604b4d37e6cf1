// Stand-in for MathView's io.github.kexanie.library.MathView, which can't be had here (not
// served): a WebView (the callers use getSettings()) that shows the text it is given as HTML,
// with no TeX engine, so math markup appears as written.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        loadDataWithBaseURL(null, "<html><body>" + (text == null ? "" : text) + "</body></html>", "text/html", "utf-8", null);
    }
}
