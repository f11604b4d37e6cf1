package app.util;

import com.tech.nletmulti.model.EventModel;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

import app.core.DateFormats;

/**
 * Orders events by start date, earliest first. A start date that does not parse as
 * "yyyy-MM-dd HH:mm:ss" is compared as text, and a missing one sorts last.
 */
public final class EventComparator implements Comparator<EventModel.Data> {

    public static final EventComparator INSTANCE = new EventComparator();

    private EventComparator() {
    }

    @Override
    public int compare(EventModel.Data first, EventModel.Data second) {
        String firstStart = first.getStart_date();
        String secondStart = second.getStart_date();
        if (firstStart == null || secondStart == null) {
            return firstStart == null ? (secondStart == null ? 0 : 1) : -1;
        }
        Date firstDate = parse(firstStart);
        Date secondDate = parse(secondStart);
        if (firstDate != null && secondDate != null) {
            return firstDate.compareTo(secondDate);
        }
        return firstStart.compareTo(secondStart);
    }

    private static Date parse(String text) {
        try {
            return DateFormats.isoDateTimeFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
