/*
 * Sets one of CalendarActivity's spinners when run: kind 0 picks the month and any other kind
 * picks the year.
 */
package app.listeners;

import com.tech.nletmulti.activity.CalendarActivity;

public final class CalendarSpinnerRunnable implements Runnable {
    public final int kind;
    public final CalendarActivity activity;

    public CalendarSpinnerRunnable(CalendarActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Selects the position one past currentMonth, so currentMonth 4 selects position
                // 5.
                activity.spinner_month.setSelection(activity.currentMonth + 1);
                break;
            }
            default: {
                activity.spinner_year.setSelection(activity.selectedYearPosition);
                break;
            }
        }
    }
}
