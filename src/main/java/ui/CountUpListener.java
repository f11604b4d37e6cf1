/*
 * Receives each animator frame and writes the animated value into one TextView through the given
 * DecimalFormat. The fragment reference is kept but not read here.
 */
package ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.tech.nletmulti.fragment.ProfileFragment;

import java.text.DecimalFormat;

/**
 * Shows each frame of ProfileFragment's count-up animation in textView, formatted with format.
 */
public final class CountUpListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProfileFragment fragment;
    public final TextView textView;
    public final DecimalFormat format;

    public CountUpListener(ProfileFragment fragment, TextView textView, DecimalFormat format) {
        this.fragment = fragment;
        this.textView = textView;
        this.format = format;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue returns an Object, which DecimalFormat.format accepts when it is a
        // Number, such as the Integer of an int animator.
        textView.setText(format.format(animation.getAnimatedValue()));
    }
}
