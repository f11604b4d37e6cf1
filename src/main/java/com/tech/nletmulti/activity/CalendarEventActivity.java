/*
 * Shows a month calendar with highlighted event days, and below it a list of the events that fall
 * in a chosen month. Two sources are requested on creation: school events through RequestHelper
 * with an EventCallback, and holidays through a separately built Retrofit client with its own
 * callback. onResponse turns each event into tinted EventDay marks in eventDays and writes month,
 * day and date text back onto the event objects. filterEventsByDate selects from events by those
 * month strings, so it finds nothing for an event until onResponse has processed it. Three
 * CalendarPageListener instances receive this activity and an index for previous page, next page
 * and day click.
 */
package com.tech.nletmulti.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.EventModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.SchoolApiService;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.listeners.CalendarEventsCallback;
import app.listeners.CalendarPageListener;

import app.adapter.EventAdapter;

import listener.ResponseListener;

import app.core.DateFormats;
import app.core.EventCallback;
import app.core.PrefsManager;
import core.NetworkUtils;
import app.core.RequestHelper;

public class CalendarEventActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Found with findViewById rather than bound, and assigned only after the requests have been
     * started.
     */
    public CalendarView calendarView;

    @BindView(R.id.recycler_calendar)
    public RecyclerView recyclerCalendar;
    @BindView(R.id.txt_no_data)
    public TextView txtNoData;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * Replaced on each onResponse by the reply's list. onResponse fills in the month and date
     * fields of those same objects.
     */
    public ArrayList<EventModel.Data> events;
    /**
     * Holds one EventDay per highlighted day, appended by onResponse.
     */
    public List<EventDay> eventDays;
    /**
     * Events matching the last filtered month, handed to the list adapter.
     */
    public ArrayList<EventModel.Data> dayEvents = new ArrayList<>();

    /**
     * Both requests start only when a connection is available. The calendar is set to today and
     * its listeners are attached either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_event);
        ButterKnife.bind(this);
        events = new ArrayList<>();

        eventDays = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerCalendar.setLayoutManager(layoutManager);

        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            requestHelper.apiService.getEvent().enqueue(new EventCallback(requestHelper, "event"));
            loadHolidayEvents();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        calendarView = findViewById(R.id.calendarView);
        try {
            // setDate throws OutOfDateRangeException when the date lies outside the view's allowed
            // range. Here that is only logged.
            calendarView.setDate(Calendar.getInstance());
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }

        calendarView.setOnPreviousPageChangeListener(new CalendarPageListener(this, 0));
        calendarView.setOnForwardPageChangeListener(new CalendarPageListener(this, 1));
        calendarView.setOnDayClickListener(new CalendarPageListener(this, 2));
    }


    /**
     * date must match DateFormats.monthYearFormat, and null means the current month. An event
     * matches when the chosen month's text equals its start month or end month, ignoring case. So
     * an event running across three months is listed in its first and last month but not the
     * middle one.
     */
    public final void filterEventsByDate(String date) {
        dayEvents = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            Date monthDate = null;
            // The same date is parsed again for each event. With an empty events list the loop
            // never runs and the no-data text is shown.
            if (date != null) {
                try {
                    monthDate = DateFormats.monthYearFormat.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                monthDate = new Date(); //today
            }
            // If the date fails to parse, monthDate is null and no event matches, so the no-data
            // text is shown.
            if (monthDate != null && (DateFormats.monthYearFormat.format(monthDate).equalsIgnoreCase(events.get(i).getEvent_start_month())
                    || DateFormats.monthYearFormat.format(monthDate).equalsIgnoreCase(events.get(i).getEvent_end_month()))) {
                dayEvents.add(events.get(i));
            }
        }
        if (dayEvents.size() != 0) {
            EventAdapter recyclereventCalendarAdapter = new EventAdapter(this, dayEvents);
            recyclerCalendar.setAdapter(recyclereventCalendarAdapter);
            recyclerCalendar.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
        } else {
            recyclerCalendar.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a one-off Retrofit client for holidays. Its base URL comes from the holidayUrl
     * preference and falls back to the Google APIs host. Timeouts are 30 seconds to connect and
     * one minute to read.
     */
    private void loadHolidayEvents() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.baseUrl(new PrefsManager(this).prefs.getString("holidayUrl", "https://www.googleapis.com/"));
        builder.client(okBuilder.build());
        // The reply is handled on the main thread, so it does not race the school events'
        // handler over the shared DateFormats and the views.
        builder.callbackExecutor(api.ServiceLocator.mainThread);
        Retrofit retrofit = builder.build();
        SchoolApiService apiCall = retrofit.create(SchoolApiService.class);
        Call<JsonObject> call = apiCall.holiday();
        // The progress bar is made visible before the call is queued.
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new CalendarEventsCallback(this));
    }

    /**
     * Ignores the tag and treats data as an EventModel. events is reset first, so a reply whose
     * flag is not 1, or whose data is null, leaves the list empty.
     */
    @Override
    public void onResponse(Object data, Object tag) {
        this.events = new ArrayList<>();
        EventModel eventModel = (EventModel) data;
        if (eventModel.getResponse().equalsIgnoreCase("1")) {
            if (eventModel.getData() != null) {
                // events is now the model's own list. The setters below, called through
                // eventModel.getData(), therefore update the same objects filterEventsByDate
                // reads.
                events = eventModel.getData();
            }
            if (events.size() != 0) {
                for (int j = 0; j < events.size(); j++) {

                    String start = events.get(j).getStart_date();
                    String end = events.get(j).getEnd_date();
                    String colorCode = events.get(j).getEvent_color();

                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.custom_calendar_highlight);
                    Drawable wrapDrawable = DrawableCompat.wrap(myIcon);
                    // A null or empty colour code gets the event_highlight colour.
                    if (colorCode != null && !colorCode.isEmpty()){
                        // parseColor throws IllegalArgumentException for a malformed code, which
                        // falls back to the default highlight.
                        try {
                            DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorCode));
                        } catch (IllegalArgumentException e) {
                            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this, R.color.event_highlight));
                        }
                    } else {
                        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this, R.color.event_highlight));
                    }

                    // If the start fails to parse, dateStart stays null and the event gets no
                    // month fields, so it never appears in the filtered list. If only the end
                    // fails, dateEnd stays null and the event is treated as a single day.
                    Date dateStart = null;
                    Date dateEnd = null;
                    try {
                        dateStart = DateFormats.isoDateTimeFormat.parse(start);
                        dateEnd = end == null ? null : DateFormats.isoDateTimeFormat.parse(end);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar calendarStart = Calendar.getInstance();
                    Calendar calendarEnd = Calendar.getInstance();
                    int days = 0;
                    if (dateStart != null) {
                        calendarStart.setTime(dateStart);
                        if (dateEnd != null) {
                            calendarEnd.setTime(dateEnd);
                            // Get the represented date in milliseconds
                            long startMillis = calendarStart.getTimeInMillis();
                            long endMillis = calendarEnd.getTimeInMillis();
                            // Calculate difference in milliseconds
                            long diff = endMillis - startMillis;
                            // Integer division drops any partial day. A difference of 172,800,000
                            // ms gives 2, and 129,600,000 ms, which is 36 hours, gives 1.
                            long diffDays = diff / (24 * 60 * 60 * 1000);
                            days = (int) diffDays;
                        }
                        // With days = 2, the loop runs for k = 0, 1 and 2 and marks three days,
                        // counting both the start and the end.
                        if (days != 0) {
                            for (int k = 0; k <= days; k++) {
                                // calendarStart is reset to the start on every pass before k days
                                // are added, so the offsets never build on each other.
                                calendarStart.setTime(dateStart);
                                calendarStart.add(Calendar.DATE, k);
                                // csl gives each EventDay its own Calendar, because calendarStart
                                // is changed again on the next pass.
                                Calendar csl = Calendar.getInstance();
                                csl.setTime(calendarStart.getTime());
                                eventDays.add(new EventDay(csl, wrapDrawable));

                            }
                            eventModel.getData().get(j).setEvent_start_month(DateFormats.monthYearFormat.format(dateStart));
                            eventModel.getData().get(j).setEvent_end_month(DateFormats.monthYearFormat.format(dateEnd));
                            eventModel.getData().get(j).setDay("");
                            // The list shows the range as start, a dash and end on three lines,
                            // with no weekday.
                            eventModel.getData().get(j).setDate(DateFormats.dayMonthFormat.format(dateStart) + "\n" + "-" + "\n" + DateFormats.dayMonthFormat.format(dateEnd));
                        } else {
                            // Same-day or open-ended events get a single mark. With no end date,
                            // the end month falls back to the start month, so filtering still has
                            // two values to compare.
                            eventDays.add(new EventDay(calendarStart, wrapDrawable));
                            eventModel.getData().get(j).setEvent_start_month(DateFormats.monthYearFormat.format(dateStart));
                            eventModel.getData().get(j).setEvent_end_month(DateFormats.monthYearFormat.format(dateEnd != null ? dateEnd : dateStart));
                            eventModel.getData().get(j).setDay(DateFormats.weekdayFormat.format(dateStart));
                            eventModel.getData().get(j).setDate(DateFormats.dayFormat.format(dateStart));
                        }

                    }

                }
            }
        }

    }
}
