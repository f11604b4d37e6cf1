package calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.CalendarEventActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import com.annimon.stream.function.Predicate;
import com.applandeo.materialcalendarview.adapters.CalendarPageAdapter;

import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.applandeo.materialcalendarview.utils.SelectedDay;
import com.applandeo.materialcalendarview.utils.DayColorsUtils;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.CalendarUtils;

import com.annimon.stream.iterator.LazyIterator;

import app.listeners.CalendarPageListener;

import com.annimon.stream.operator.ObjFilter;

import com.annimon.stream.Stream;
import com.annimon.stream.Optional;

import app.core.DateFormats;

public class CalendarDayClickListener implements AdapterView.OnItemClickListener {
    public CalendarPageAdapter controller;
    public CalendarProperties state;
    public int month;


    public final void onEventDateSelected(EventDay calendarDay) {
        if (!this.state.getDisabledDays().contains(calendarDay.getCalendar())) {
            isWithinRange(calendarDay.getCalendar());
        }
        CalendarPageListener calendarPageListener = (CalendarPageListener) this.state.getOnDayClickListener();
        CalendarEventActivity calendarEventActivity = calendarPageListener.activity;
        if (calendarEventActivity.dayEvents.size() != 0) {
            for (int i = 0; i < calendarEventActivity.dayEvents.size(); i++) {
                try {
                    Date parse = DateFormats.isoDateTimeFormat.parse(calendarEventActivity.dayEvents.get(i).getStart_date());
                    if (parse != null && DateFormats.isoDateTimeFormat.format(calendarDay.getCalendar().getTime()).equalsIgnoreCase(DateFormats.isoDateTimeFormat.format(parse))) {
                        int i2 = i;
                        calendarEventActivity.recyclerCalendar.smoothScrollToPosition(i2);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void scrollToEventDate(Calendar calendar) {

        if (!this.state.getDisabledDays().contains(calendar)) {
            isWithinRange(calendar);
        }
        CalendarPageListener calendarPageListener = (CalendarPageListener) this.state.getOnDayClickListener();
        CalendarEventActivity calendarEventActivity = calendarPageListener.activity;
        if (calendarEventActivity.dayEvents.size() != 0) {
            for (int i = 0; i < calendarEventActivity.dayEvents.size(); i++) {
                try {
                    Date parse = DateFormats.isoDateTimeFormat.parse(calendarEventActivity.dayEvents.get(i).getStart_date());
                    if (parse != null && DateFormats.isoDateTimeFormat.format(calendar.getTime()).equalsIgnoreCase(DateFormats.isoDateTimeFormat.format(parse))) {
                        int i2 = i;
                        calendarEventActivity.recyclerCalendar.smoothScrollToPosition(i2);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final boolean isWithinRange(Calendar calendar) {
        CalendarProperties calendarState = state;
        if (calendarState.getMinimumDate() != null && calendar.before(calendarState.getMinimumDate())) {
            return false;
        }
        CalendarProperties calendarState2 = state;
        return (calendarState2.getMaximumDate() == null || !calendar.after(calendarState2.getMaximumDate()));
    }

    public final void restyleDay(SelectedDay daySelection) {
        DayColorsUtils.setCurrentMonthDayColors(daySelection.getCalendar(), (TextView) daySelection.getView(), state);

    }

    public final void selectDay(TextView textView, Calendar calendar) {
        DayColorsUtils.setSelectedDayColors(textView, calendar, state);
        CalendarPageAdapter selectionController = this.controller;
        SelectedDay daySelection = new SelectedDay(calendar, textView);
        selectionController.getSelectedDays().clear();
        selectionController.getSelectedDays().add(daySelection);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime((Date) adapterView.getItemAtPosition(i));

        if (this.state.getOnDayClickListener() != null) {
            List eventDays = this.state.getEventDays();
            if (eventDays == null) {

                scrollToEventDate(gregorianCalendar);
            } else {
                LazyIterator source = new LazyIterator<>(eventDays);
                Predicate<EventDay> dateMatcher = eventDay -> eventDay.getCalendar().equals(gregorianCalendar);
                ObjFilter it = new ObjFilter<>(source, dateMatcher);
                Optional maybe;
                if (it.hasNext()) {
                    maybe = Optional.of(it.next());
                } else {
                    maybe = Optional.empty();
                }
                ActionRunnable fallback = new ActionRunnable(this, gregorianCalendar);

                    EventDay calendarDay1 = (EventDay) maybe.orElse(null);
                    if (calendarDay1 == null) {
                        fallback.run();
                    } else {
                        onEventDateSelected(calendarDay1);
                    }
            }
        }
        switch (this.state.getCalendarType()) {
            case 0:
                CalendarPageAdapter selectionController = this.controller;
                SelectedDay daySelection = new SelectedDay(gregorianCalendar, view);
                selectionController.getSelectedDays().clear();
                selectionController.getSelectedDays().add(daySelection);
                Objects.requireNonNull(selectionController.getSelectedDays());
                return;
            case 1:

                    SelectedDay daySelection3 = (SelectedDay) this.controller.getSelectedDays().get(0);
                    TextView textView = (TextView) view.findViewById(R.id.dayLabel);
                    if (daySelection3 != null && !gregorianCalendar.equals(daySelection3.getCalendar()) && isInSelectableMonth(gregorianCalendar) && !this.state.getDisabledDays().contains(gregorianCalendar)) {
                        selectDay(textView, gregorianCalendar);
                        restyleDay(daySelection3);
                        return;
                    }
                    return;
            case 2:
                TextView textView2 = (TextView) view.findViewById(R.id.dayLabel);
                if (isInSelectableMonth(gregorianCalendar) && !this.state.getDisabledDays().contains(gregorianCalendar)) {
                    SelectedDay daySelection4 = new SelectedDay(gregorianCalendar, textView2);
                    if (!this.controller.getSelectedDays().contains(daySelection4)) {
                        DayColorsUtils.setSelectedDayColors(textView2, gregorianCalendar, this.state);
                    } else {
                        restyleDay(daySelection4);
                    }
                    this.controller.addSelectedDay(daySelection4);
                    return;
                }
                return;
            case 3:
                TextView textView3 = (TextView) view.findViewById(R.id.dayLabel);
                if (isInSelectableMonth(gregorianCalendar) && !this.state.getDisabledDays().contains(gregorianCalendar)) {
                    List<SelectedDay> list = this.controller.getSelectedDays();
                    if (list.size() > 1) {
                        Stream of = Stream.of(this.controller.getSelectedDays());
                        while (of.iterator().hasNext()) {
                            restyleDay((SelectedDay) of.iterator().next());
                        }
                        selectDay(textView3, gregorianCalendar);
                    }
                    if (list.size() == 1) {
                        SelectedDay daySelection5 = this.controller.getSelectedDays().get(0);
                        List range = CalendarUtils.getDatesRange(daySelection5.getCalendar(), gregorianCalendar);
                        LazyIterator rangeSource = new LazyIterator<>(range);
                        EnabledDateFilter enabledDateFilter = new EnabledDateFilter(this, 0);
                        ObjFilter filtered = new ObjFilter<>(rangeSource, enabledDateFilter);
                        while (filtered.hasNext()) {
                            Calendar calendar = (Calendar) filtered.next();
                            this.controller.addSelectedDay(new SelectedDay(calendar));
                        }
                        int size = CalendarUtils.getDatesRange(daySelection5.getCalendar(), gregorianCalendar).size() + 1;
                        CalendarProperties calendarState = this.state;
                        int i4 = calendarState.getMaximumDaysRange();
                        if (!(i4 != 0 && size >= i4)) {
                            DayColorsUtils.setSelectedDayColors(textView3, gregorianCalendar, calendarState);
                            this.controller.addSelectedDay(new SelectedDay(gregorianCalendar, textView3));
                            this.controller.notifyDataSetChanged();
                        }
                    }
                    if (list.isEmpty()) {
                        selectDay(textView3, gregorianCalendar);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public CalendarDayClickListener(CalendarPageAdapter selectionController, CalendarProperties calendarState,
                                    int i) {
        this.controller = selectionController;
        this.state = calendarState;
        if (i < 0) {
            i = 11;
        }
        this.month = i;
    }

    public final boolean isInSelectableMonth(Calendar calendar) {
        return calendar.get(2) == this.month && isWithinRange(calendar);
    }
}
