/*
 * Predicate that keeps a Calendar only when it is not among the listener's disabled days, used to
 * filter the days added to a range selection.
 */
package calendar;

import java.util.Calendar;

import com.annimon.stream.function.Predicate;

public final class EnabledDateFilter implements Predicate {
    public final int kind;
    public final CalendarDayClickListener listener;

    public EnabledDateFilter(CalendarDayClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public boolean test(Object day) {
        return !this.listener.state.getDisabledDays().contains((Calendar) day);
    }
}
