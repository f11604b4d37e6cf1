package app.callbacks;

import com.tech.nletmulti.fragment.AttendanceFragment;

/**
 * Posted after the attendance spinners get their adapters. Kind 0 selects the current month
 * (index 0 is the "Select Month" placeholder, so January is 1); any other kind selects
 * selectedYearIndex in the year spinner.
 */
public final class SpinnerPostRunnable implements Runnable {
    public final int kind;
    public final AttendanceFragment fragment;

    public SpinnerPostRunnable(AttendanceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                fragment.spinner_month.setSelection(fragment.currentMonth + 1);
                return;
            default:
                fragment.spinner_year.setSelection(fragment.selectedYearIndex);
                return;
        }
    }
}
