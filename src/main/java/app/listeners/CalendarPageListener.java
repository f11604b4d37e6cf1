package app.listeners;

import com.tech.nletmulti.activity.CalendarEventActivity;

import java.util.Calendar;

import app.core.DateFormats;
import calendar.d_2;
import calendar.e_2;

public final class CalendarPageListener implements d_2, e_2 {
    public final int kind;
    public final CalendarEventActivity activity;


    public CalendarPageListener(CalendarEventActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both arms are identical, so kind has no effect. Events are filtered by the month-year text
     * of the page the calendar currently shows.
     */
    public void a() {
        switch (kind) {
            case 0: {
                CalendarEventActivity activity = this.activity;
                Calendar calendar = Calendar.getInstance();
                // The page date is copied into a fresh Calendar before formatting.
                calendar.setTime(activity.calendarView.getCurrentPageDate().getTime());
                activity.filterEventsByDate(DateFormats.monthYearFormat.format(calendar.getTime()));
                break;
            }
            default: {
                CalendarEventActivity activity = this.activity;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(activity.calendarView.getCurrentPageDate().getTime());
                activity.filterEventsByDate(DateFormats.monthYearFormat.format(calendar.getTime()));
                break;
            }
        }
    }
}
