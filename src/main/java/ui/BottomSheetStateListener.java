/*
 * Keeps ReportCardFragment's bottom sheet from staying hidden by turning every hidden state back
 * into collapsed. It reads the behavior through the fragment's field on each change.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tech.nletmulti.fragment.ReportCardFragment;

/**
 * Bottom sheet callback of the report card screen. The sheet has a peek height of 0, so when it
 * is dragged down to hidden it is put back to collapsed, where it can be opened again.
 */
public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final ReportCardFragment fragment;

    public BottomSheetStateListener(ReportCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // The null check covers a callback that fires before the fragment has stored its behavior.
        // Setting collapsed here causes one more state change, which this method passes over
        // because it is not hidden.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.bottomSheetBehavior != null) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Slide offsets are not used.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
