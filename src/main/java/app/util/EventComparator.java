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
        String a = first.getStart_date();
        String b = second.getStart_date();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        Date dateA = parse(a);
        Date dateB = parse(b);
        if (dateA != null && dateB != null) {
            return dateA.compareTo(dateB);
        }
        return a.compareTo(b);
    }

    private static Date parse(String text) {
        try {
            return DateFormats.isoDateTimeFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
