package calendar;

import java.util.Calendar;

import com.annimon.stream.function.Predicate;

public final class EnabledDateFilter implements Predicate {
    public final int kind;
    public final CalendarDayClickListener listener;

    public EnabledDateFilter(CalendarDayClickListener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public boolean test(Object obj) {
        return !this.listener.state.getDisabledDays().contains((Calendar) obj);
    }
}
