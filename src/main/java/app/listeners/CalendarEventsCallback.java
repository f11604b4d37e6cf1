package app.listeners;

import android.view.View;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.CalendarEventActivity;
import com.tech.nletmulti.model.EventModel;
import app.core.DateFormats;
import app.util.EventComparator;
import p9.a0_2;
import p9.b_2;
import p9.d_2;
import u1.e_2;
import y6.m_2;
import y6.s_2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarEventsCallback implements d_2<s_2> {
    public final CalendarEventActivity activity;

    public CalendarEventsCallback(CalendarEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<s_2> call, a0_2<s_2> response) {
        // Hidden before the status check, so it also goes away on an unsuccessful response.
        activity.progressBar.setVisibility(View.GONE);
        if (response.a()) {
            s_2 body = response.b;
            m_2 items = body.m("items");
            List<CalendarEventItem> eventList = new ArrayList<>();
            // With no items nothing is added and filterEventsByDate is not called, so the list
            // shown is not refreshed.
            if (items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    CalendarEventItem events = new CalendarEventItem();
                    events.startDate = items.m(i).e().l("start").e().l("date").h();
                    events.summary = items.m(i).e().l("summary").h();
                    items.m(i).e().l("description").h();
                    eventList.add(events);
                }
                Date date = null;
                for (int i = 0; i < eventList.size(); i++) {
                    EventModel.Data data = new EventModel.Data();
                    try {
                        date = DateFormats.isoDateFormat.parse(eventList.get(i).startDate);
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    if (date != null) {
                        cal.setTime(date);
                        // eventDays and events are appended to and never cleared here, so each
                        // response adds to whatever is already there.
                        activity.eventDays.add(new e_2(cal, R.drawable.custom_calendar_indicator));
                        data.setEvent_start_month(DateFormats.monthYearFormat.format(date));
                        // The end month also comes from the start date, since only "start" is
                        // read.
                        data.setEvent_end_month(DateFormats.monthYearFormat.format(date));
                        data.setDay(DateFormats.weekdayFormat.format(date));
                        data.setDate(DateFormats.dayFormat.format(date));
                        data.setStart_date(DateFormats.isoDateTimeFormat.format(date));
                        data.setEvent_title(eventList.get(i).summary);
                        activity.events.add(data);
                    }
                }
                activity.calendarView.setEvents(activity.eventDays);
                // Sorted after all items are added, so filterEventsByDate(null) sees the final
                // order.
                Collections.sort(activity.events, EventComparator.INSTANCE);
                activity.filterEventsByDate(null);
            }
        }
    }

    @Override
    public void a(b_2<s_2> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
