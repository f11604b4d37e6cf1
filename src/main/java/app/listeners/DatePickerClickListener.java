/*
 * Shows a date picker for LeaveApplyActivity that opens on the date held in the given calendar and
 * reports the picked date to the given listener. The calendar is read on each click, so any change
 * made to it shows up the next time the picker opens.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.tech.nletmulti.activity.LeaveApplyActivity;

import java.util.Calendar;

/**
 * Opens a DatePickerDialog preset to the date held by the given calendar.
 */
public final class DatePickerClickListener implements View.OnClickListener {

    public final int mode;
    public final LeaveApplyActivity activity;
    public final DatePickerDialog.OnDateSetListener dateListener;
    public final Calendar calendar;

    public DatePickerClickListener(LeaveApplyActivity activity,
                                   DatePickerDialog.OnDateSetListener dateListener,
                                   Calendar calendar, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dateListener = dateListener;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        // Both branches build the same dialog, so mode has no effect on the result.
        switch (mode) {
            case 0:
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed
                // without adjustment; for example, March is 2.
                new DatePickerDialog(activity, dateListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                new DatePickerDialog(activity, dateListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
