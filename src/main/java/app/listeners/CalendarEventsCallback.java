/*
 * Turns a calendar response's items array into calendar markers and event rows on
 * CalendarEventActivity. First, each item's start date and summary go into a CalendarEventItem
 * list. Then each date is parsed and formatted into an EventDay marker and an EventModel.Data row.
 * The markers go to the calendar view, the rows are sorted with EventComparator, and
 * filterEventsByDate(null) refreshes the list.
 */
package app.listeners;

import android.view.View;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.CalendarEventActivity;
import com.tech.nletmulti.model.EventModel;
import app.core.DateFormats;
import app.util.EventComparator;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.applandeo.materialcalendarview.EventDay;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarEventsCallback implements Callback<JsonObject> {
    public final CalendarEventActivity activity;

    public CalendarEventsCallback(CalendarEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The progress bar is hidden before anything else, whether the call succeeds, returns an
        // error status or fails.
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            JsonArray items = body.getAsJsonArray("items");
            List<CalendarEventItem> eventList = new ArrayList<>();
            // An empty items array leaves the calendar, the event rows and the filter untouched.
            if (items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    CalendarEventItem event = new CalendarEventItem();
                    // Each item is expected to hold start.date and summary. The date string is
                    // only parsed in the second loop.
                    event.startDate = items.get(i).getAsJsonObject().get("start").getAsJsonObject().get("date").getAsString();
                    event.summary = items.get(i).getAsJsonObject().get("summary").getAsString();
                    // A holiday may come without a description.
                    if (items.get(i).getAsJsonObject().has("description")) {
                        items.get(i).getAsJsonObject().get("description").getAsString();
                    }
                    eventList.add(event);
                }
                Date date = null;
                for (int i = 0; i < eventList.size(); i++) {
                    EventModel.Data data = new EventModel.Data();
                    date = null;
                    try {
                        // A date that fails to parse is printed and leaves date null, so that item
                        // adds neither a marker nor a row.
                        date = DateFormats.isoDateFormat.parse(eventList.get(i).startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    if (date != null) {
                        cal.setTime(date);
                        activity.eventDays.add(new EventDay(cal, R.drawable.custom_calendar_indicator));
                        // The start month and end month both come from the single start date, so
                        // each row has the same month-year string for both.
                        data.setEvent_start_month(DateFormats.monthYearFormat.format(date));
                        data.setEvent_end_month(DateFormats.monthYearFormat.format(date));
                        data.setDay(DateFormats.weekdayFormat.format(date));
                        data.setDate(DateFormats.dayFormat.format(date));
                        data.setStart_date(DateFormats.isoDateTimeFormat.format(date));
                        data.setEvent_title(eventList.get(i).summary);
                        // Markers and rows are appended to the activity's lists, which keep
                        // whatever they held before this response.
                        activity.events.add(data);
                    }
                }
                activity.calendarView.setEvents(activity.eventDays);
                Collections.sort(activity.events, EventComparator.INSTANCE);
                // Sorting happens before this call, so the filtered view is built from ordered
                // rows.
                activity.filterEventsByDate(null);
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
