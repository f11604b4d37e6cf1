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

import adapters.DateMatcher;
import adapters.SelectionController;

import calendarutils.CalendarState;
import calendarutils.Colors;
import calendarutils.DaySelection;
import calendarutils.DayStyles;

import days.CalendarDay;
import days.DateRanges;

import iterator.ListSource;

import app.listeners.CalendarPageListener;

import operator.FilteringIterator;

import stream.IteratorHolder;
import stream.Maybe;

import app.core.DateFormats;

public class CalendarDayClickListener implements AdapterView.OnItemClickListener {
    public SelectionController controller;
    public CalendarState state;
    public int month;


    public final void onEventDateSelected(CalendarDay calendarDay) {
        if (!this.state.disabledDates.contains(calendarDay.date)) {
            isWithinRange(calendarDay.date);
        }
        CalendarPageListener calendarPageListener = (CalendarPageListener) this.state.listener;
        CalendarEventActivity calendarEventActivity = calendarPageListener.activity;
        if (calendarEventActivity.dayEvents.size() != 0) {
            for (int i = 0; i < calendarEventActivity.dayEvents.size(); i++) {
                try {
                    Date parse = DateFormats.isoDateTimeFormat.parse(calendarEventActivity.dayEvents.get(i).getStart_date());
                    if (parse != null && DateFormats.isoDateTimeFormat.format(calendarDay.date.getTime()).equalsIgnoreCase(DateFormats.isoDateTimeFormat.format(parse))) {
                        int i2 = i;
                        calendarEventActivity.recyclerCalendar.i0(i2);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void scrollToEventDate(Calendar calendar) {

        if (!this.state.disabledDates.contains(calendar)) {
            isWithinRange(calendar);
        }
        CalendarPageListener calendarPageListener = (CalendarPageListener) this.state.listener;
        CalendarEventActivity calendarEventActivity = calendarPageListener.activity;
        if (calendarEventActivity.dayEvents.size() != 0) {
            for (int i = 0; i < calendarEventActivity.dayEvents.size(); i++) {
                try {
                    Date parse = DateFormats.isoDateTimeFormat.parse(calendarEventActivity.dayEvents.get(i).getStart_date());
                    if (parse != null && DateFormats.isoDateTimeFormat.format(calendar.getTime()).equalsIgnoreCase(DateFormats.isoDateTimeFormat.format(parse))) {
                        int i2 = i;
                        calendarEventActivity.recyclerCalendar.i0(i2);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final boolean isWithinRange(Calendar calendar) {
        CalendarState calendarState = state;
        if (calendarState.minDate != null && calendar.before(calendarState.minDate)) {
            return false;
        }
        CalendarState calendarState2 = state;
        return (calendarState2.maxDate == null || !calendar.after(calendarState2.maxDate));
    }

    public final void restyleDay(DaySelection daySelection) {
        Colors colors = Colors.defaultColors();
        DayStyles.apply(daySelection.date, colors, (TextView) daySelection.view, state);

    }

    public final void selectDay(TextView textView, Calendar calendar) {
        DayStyles.markSelected(textView, state);
        SelectionController selectionController = this.controller;
        DaySelection daySelection = new DaySelection(textView, calendar);
        selectionController.state.selectedDays.clear();
        selectionController.state.selectedDays.add(daySelection);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime((Date) adapterView.getItemAtPosition(i));

        if (this.state.listener != null) {
            List eventDays = this.state.eventDays;
            if (eventDays == null) {

                scrollToEventDate(gregorianCalendar);
            } else {
                ListSource source = new ListSource<>(eventDays);
                DateMatcher dateMatcher = new DateMatcher(gregorianCalendar, 2);
                FilteringIterator it = new FilteringIterator<>(source, dateMatcher);
                Maybe maybe;
                if (it.hasNext()) {
                    maybe = new Maybe<>(it.next());
                } else {
                    maybe = Maybe.EMPTY;
                }
                ActionRunnable fallback = new ActionRunnable(this, gregorianCalendar);

                    CalendarDay calendarDay1 = (CalendarDay) maybe.value;
                    if (calendarDay1 == null) {
                        fallback.run();
                    } else {
                        onEventDateSelected(calendarDay1);
                    }
            }
        }
        switch (this.state.mode) {
            case 0:
                SelectionController selectionController = this.controller;
                DaySelection daySelection = new DaySelection(view, gregorianCalendar);
                selectionController.state.selectedDays.clear();
                selectionController.state.selectedDays.add(daySelection);
                Objects.requireNonNull(selectionController.state);
                return;
            case 1:

                    DaySelection daySelection3 = (DaySelection) this.controller.state.selectedDays.get(0);
                    TextView textView = (TextView) view.findViewById(R.id.dayLabel);
                    if (daySelection3 != null && !gregorianCalendar.equals(daySelection3.date) && isInSelectableMonth(gregorianCalendar) && !this.state.disabledDates.contains(gregorianCalendar)) {
                        selectDay(textView, gregorianCalendar);
                        restyleDay(daySelection3);
                        return;
                    }
                    return;
            case 2:
                TextView textView2 = (TextView) view.findViewById(R.id.dayLabel);
                if (isInSelectableMonth(gregorianCalendar) && !this.state.disabledDates.contains(gregorianCalendar)) {
                    DaySelection daySelection4 = new DaySelection(textView2, gregorianCalendar);
                    if (!this.controller.state.selectedDays.contains(daySelection4)) {
                        DayStyles.markSelected(textView2, this.state);
                    } else {
                        restyleDay(daySelection4);
                    }
                    this.controller.addDay(daySelection4);
                    return;
                }
                return;
            case 3:
                TextView textView3 = (TextView) view.findViewById(R.id.dayLabel);
                if (isInSelectableMonth(gregorianCalendar) && !this.state.disabledDates.contains(gregorianCalendar)) {
                    List<DaySelection> list = this.controller.state.selectedDays;
                    if (list.size() > 1) {
                        IteratorHolder of = IteratorHolder.of(this.controller.state.selectedDays);
                        while (of.iterator.hasNext()) {
                            restyleDay((DaySelection) of.iterator.next());
                        }
                        selectDay(textView3, gregorianCalendar);
                    }
                    if (list.size() == 1) {
                        DaySelection daySelection5 = this.controller.state.selectedDays.get(0);
                        ArrayList range = DateRanges.between(daySelection5.date, gregorianCalendar);
                        ListSource rangeSource = new ListSource<>(range);
                        EnabledDateFilter enabledDateFilter = new EnabledDateFilter(this, 0);
                        FilteringIterator filtered = new FilteringIterator<>(rangeSource, enabledDateFilter);
                        while (filtered.hasNext()) {
                            Calendar calendar = (Calendar) filtered.next();
                            this.controller.addDay(new DaySelection(calendar));
                        }
                        int size = DateRanges.between(daySelection5.date, gregorianCalendar).size() + 1;
                        CalendarState calendarState = this.state;
                        int i4 = calendarState.maxSelectable;
                        if (!(i4 != 0 && size >= i4)) {
                            DayStyles.markSelected(textView3, calendarState);
                            this.controller.addDay(new DaySelection(textView3, gregorianCalendar));
                            this.controller.refresh();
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

    public CalendarDayClickListener(SelectionController selectionController, CalendarState calendarState,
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
