/*
 * Keeps CalendarEventActivity's event list in step with its calendar view. A page change filters
 * the events to the month shown, and a day click scrolls the list to a matching event.
 */
package app.listeners;

import com.tech.nletmulti.activity.CalendarEventActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import app.core.DateFormats;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

public final class CalendarPageListener implements OnCalendarPageChangeListener, OnDayClickListener {
    /**
     * Both kinds run the same month filter in onChange, and onDayClick does not read kind.
     */
    public final int kind;
    public final CalendarEventActivity activity;


    public CalendarPageListener(CalendarEventActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChange() {
        switch (kind) {
            case 0: {
                Calendar calendar = Calendar.getInstance();
                // The page date is copied into a new Calendar and formatted with monthYearFormat.
                // CalendarEventsCallback uses the same format for each row's start month.
                calendar.setTime(activity.calendarView.getCurrentPageDate().getTime());
                activity.filterEventsByDate(DateFormats.monthYearFormat.format(calendar.getTime()));
                break;
            }
            default: {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(activity.calendarView.getCurrentPageDate().getTime());
                activity.filterEventsByDate(DateFormats.monthYearFormat.format(calendar.getTime()));
                break;
            }
        }
    }

    /**
     * A day click scrolls the event list to the first event that starts on the clicked day.
     */
    @Override
    public void onDayClick(EventDay eventDay) {
        for (int i = 0; i < activity.dayEvents.size(); i++) {
            try {
                // The index passed to scrollToPosition comes from dayEvents, not from the full
                // events list.
                Date startDate = DateFormats.isoDateTimeFormat.parse(activity.dayEvents.get(i).getStart_date());
                // Both dates are formatted with isoDateTimeFormat and compared as text, ignoring
                // case. A start date that fails to parse is printed and skipped.
                if (startDate != null && DateFormats.isoDateTimeFormat.format(eventDay.getCalendar().getTime()).equalsIgnoreCase(DateFormats.isoDateTimeFormat.format(startDate))) {
                    activity.recyclerCalendar.scrollToPosition(i);
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
