/*
 * Keeps shared date patterns as public static formatters using the default locale and time zone,
 * plus a helper that turns a yyyy-MM-dd string into a short weekday-and-day label.
 */
package app.core;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormats {
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("dd/MMM/yyyy");
    public static DateFormat dayFormat = new SimpleDateFormat("dd");
    public static DateFormat dayMonthFormat = new SimpleDateFormat("dd MMM");
    public static DateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy");
    public static DateFormat weekdayFormat = new SimpleDateFormat("EEE");
    public static SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static String formatIsoDateAsWeekday(String isoDate) throws ParseException {
        DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("EEE, dd MMM");
        // Default lenient parsing rolls out-of-range fields over, so month 13 becomes January of
        // the next year, and text that does not start with the pattern throws ParseException.
        Date date = isoFormat.parse(isoDate);
        return date != null ? outputFormat.format(date) : isoDate;
    }
}
