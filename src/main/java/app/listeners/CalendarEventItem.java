package app.listeners;

/**
 * One holiday read from the calendar feed: its start date ("yyyy-MM-dd") and its title.
 */
public class CalendarEventItem {

    public String startDate;
    public String summary;
}
