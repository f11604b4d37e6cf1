/*
 * Handles taps on the day cells of one month page of a material calendar view. It turns the tapped
 * cell into a Calendar, scrolls the event list of CalendarEventActivity to the first event
 * starting on that date, and then updates the adapter's selected days according to the calendar
 * type. The pickers accept only days of this page's month that lie within the minimum and maximum
 * dates and are not disabled. The adapter (controller) owns the selection list, and state supplies
 * the bounds, disabled days, event days and the click listener whose activity holds the events.
 */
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
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.CalendarUtils;

import com.annimon.stream.iterator.LazyIterator;

import app.listeners.CalendarPageListener;

import com.annimon.stream.operator.ObjFilter;

import com.annimon.stream.Stream;
import com.annimon.stream.Optional;

import app.core.DateFormats;

public class CalendarDayClickListener implements AdapterView.OnItemClickListener {
    /**
     * Adapter whose selected-day list this listener edits in place.
     */
    public CalendarPageAdapter controller;
    public CalendarProperties state;
    /**
     * Zero-based Calendar.MONTH value of this page; the pickers ignore taps on days outside it.
     */
    public int month;


    /**
     * Finds the first event in dayEvents whose start date, parsed and re-formatted with
     * isoDateTimeFormat, equals the clicked day formatted the same way, then smooth-scrolls the
     * recycler to that index; later matches are ignored.
     */
    public final void onEventDateSelected(EventDay calendarDay) {
        if (!this.state.getDisabledDays().contains(calendarDay.getCalendar())) {
            isWithinRange(calendarDay.getCalendar());
        }
        // The day-click listener kept in state must be a CalendarPageListener, because its
        // activity supplies the events; any other listener type makes this cast throw.
        CalendarPageListener calendarPageListener = (CalendarPageListener) this.state.getOnDayClickListener();
        CalendarEventActivity calendarEventActivity = calendarPageListener.activity;
        if (calendarEventActivity.dayEvents.size() != 0) {
            for (int i = 0; i < calendarEventActivity.dayEvents.size(); i++) {
                try {
                    Date parse = DateFormats.isoDateTimeFormat.parse(calendarEventActivity.dayEvents.get(i).getStart_date());
                    if (parse != null && DateFormats.isoDateTimeFormat.format(calendarDay.getCalendar().getTime()).equalsIgnoreCase(DateFormats.isoDateTimeFormat.format(parse))) {
                        calendarEventActivity.recyclerCalendar.smoothScrollToPosition(i);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs the same search as onEventDateSelected, but for a bare Calendar when the tapped date
     * has no EventDay; ActionRunnable type 0 calls it.
     */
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
                        calendarEventActivity.recyclerCalendar.smoothScrollToPosition(i);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both bounds are inclusive, and a null bound means no limit: a day equal to the minimum date
     * is not before it, so it passes.
     */
    public final boolean isWithinRange(Calendar calendar) {
        if (state.getMinimumDate() != null && calendar.before(state.getMinimumDate())) {
            return false;
        }
        return (state.getMaximumDate() == null || !calendar.after(state.getMaximumDate()));
    }

    /**
     * Resets a cell to the ordinary current-month colours, undoing its selected styling.
     */
    public final void restyleDay(SelectedDay daySelection) {
        DayColorsUtils.setCurrentMonthDayColors(daySelection.getCalendar(), (TextView) daySelection.getView(), state);

    }

    /**
     * Colours the cell as selected and makes it the only entry in the adapter's selection.
     */
    public final void selectDay(TextView textView, Calendar calendar) {
        DayColorsUtils.setSelectedDayColors(textView, calendar, state);
        CalendarPageAdapter selectionController = this.controller;
        SelectedDay daySelection = new SelectedDay(calendar, textView);
        selectionController.getSelectedDays().clear();
        selectionController.getSelectedDays().add(daySelection);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each grid item is a Date; wrapping it in a GregorianCalendar lets it be compared with
        // the Calendar values in state.
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime((Date) parent.getItemAtPosition(position));

        if (this.state.getOnDayClickListener() != null) {
            List eventDays = this.state.getEventDays();
            if (eventDays == null) {

                scrollToEventDate(gregorianCalendar);
            } else {
                // Scans eventDays lazily for the first EventDay whose calendar equals the tapped
                // one. Without a match, the plain date is scrolled to through an ActionRunnable;
                // otherwise the EventDay is used.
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

                    EventDay eventDay = (EventDay) maybe.orElse(null);
                    if (eventDay == null) {
                        fallback.run();
                    } else {
                        onEventDateSelected(eventDay);
                    }
            }
        }
        // The selection is updated whether or not a day-click listener is set.
        switch (this.state.getCalendarType()) {
            case CalendarView.CLASSIC:
                // Classic mode keeps only the tapped day, with no colour, month or range checks.
                CalendarPageAdapter selectionController = this.controller;
                SelectedDay daySelection = new SelectedDay(gregorianCalendar, view);
                selectionController.getSelectedDays().clear();
                selectionController.getSelectedDays().add(daySelection);
                Objects.requireNonNull(selectionController.getSelectedDays());
                return;
            case CalendarView.ONE_DAY_PICKER:

                    // This mode expects the selection to already hold one day. The tapped day
                    // replaces it only when it differs, lies in this month, is within range and is
                    // not disabled; the previous cell is then restyled as unselected.
                    SelectedDay selectedDay = this.controller.getSelectedDays().get(0);
                    TextView textView = view.findViewById(R.id.dayLabel);
                    if (selectedDay != null && !gregorianCalendar.equals(selectedDay.getCalendar()) && isInSelectableMonth(gregorianCalendar) && !this.state.getDisabledDays().contains(gregorianCalendar)) {
                        selectDay(textView, gregorianCalendar);
                        restyleDay(selectedDay);
                        return;
                    }
                    return;
            case CalendarView.MANY_DAYS_PICKER:
                TextView textView2 = view.findViewById(R.id.dayLabel);
                // A tap toggles the styling: a day not yet selected is coloured as selected, and
                // one already selected is restyled as normal. In both cases the day is passed to
                // addSelectedDay.
                if (isInSelectableMonth(gregorianCalendar) && !this.state.getDisabledDays().contains(gregorianCalendar)) {
                    SelectedDay clickedDay = new SelectedDay(gregorianCalendar, textView2);
                    if (!this.controller.getSelectedDays().contains(clickedDay)) {
                        DayColorsUtils.setSelectedDayColors(textView2, gregorianCalendar, this.state);
                    } else {
                        restyleDay(clickedDay);
                    }
                    this.controller.addSelectedDay(clickedDay);
                    return;
                }
                return;
            case CalendarView.RANGE_PICKER:
                TextView textView3 = view.findViewById(R.id.dayLabel);
                if (isInSelectableMonth(gregorianCalendar) && !this.state.getDisabledDays().contains(gregorianCalendar)) {
                    // The selection count decides the step. More than one day means a finished
                    // range, which is cleared so the tapped day becomes a new start. Exactly one
                    // day is the start, which the tapped day closes. None makes the tapped day the
                    // start.
                    List<SelectedDay> list = this.controller.getSelectedDays();
                    if (list.size() > 1) {
                        Stream selectedDays = Stream.of(this.controller.getSelectedDays());
                        while (selectedDays.iterator().hasNext()) {
                            restyleDay((SelectedDay) selectedDays.iterator().next());
                        }
                        selectDay(textView3, gregorianCalendar);
                    }
                    if (list.size() == 1) {
                        SelectedDay rangeStart = this.controller.getSelectedDays().get(0);
                        // Days between the start and the tapped day that are not disabled are
                        // added as selections without a view, so there is no cell to colour for
                        // them here.
                        List range = CalendarUtils.getDatesRange(rangeStart.getCalendar(), gregorianCalendar);
                        LazyIterator rangeSource = new LazyIterator<>(range);
                        EnabledDateFilter enabledDateFilter = new EnabledDateFilter(this, 0);
                        ObjFilter filtered = new ObjFilter<>(rangeSource, enabledDateFilter);
                        while (filtered.hasNext()) {
                            Calendar calendar = (Calendar) filtered.next();
                            this.controller.addSelectedDay(new SelectedDay(calendar));
                        }
                        // size counts the range plus the end day and is checked against
                        // maximumDaysRange, where 0 means no limit. With a limit of 7, a 5-day
                        // range gives size 6, so the end day is added and the adapter refreshed; a
                        // 6-day range gives 7, and the end day is not added.
                        int size = CalendarUtils.getDatesRange(rangeStart.getCalendar(), gregorianCalendar).size() + 1;
                        CalendarProperties calendarState = this.state;
                        int maximumDaysRange = calendarState.getMaximumDaysRange();
                        if (!(maximumDaysRange != 0 && size >= maximumDaysRange)) {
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

    public CalendarDayClickListener(CalendarPageAdapter controller, CalendarProperties state,
                                    int month) {
        this.controller = controller;
        this.state = state;
        // A negative month is taken as December, so -1 becomes Calendar.DECEMBER (11); other
        // values are stored as given.
        if (month < 0) {
            month = Calendar.DECEMBER;
        }
        this.month = month;
    }

    /**
     * Rejects days from neighbouring months shown on this page's grid, as well as days outside the
     * minimum and maximum dates.
     */
    public final boolean isInSelectableMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) == this.month && isWithinRange(calendar);
    }
}
