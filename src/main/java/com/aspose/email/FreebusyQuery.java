package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

/**
 * Represents a query for the free/busy information of a set of calendars over a time interval.
 */
public class FreebusyQuery
{
    /**
     * These fixed instances are filled by CloneTo in the constructor; the query does not hold the
     * caller's own DateTime values.
     */
    private final DateTime startTime = new DateTime();

    private final DateTime endTime = new DateTime();

    private String timeZone;

    /**
     * Integer rather than int, so that null can stand for the service's default.
     */
    private Integer groupExpansionMax;

    private Integer calendarExpansionMax;

    /**
     * Never null; calendar and group identifiers are added to the list that getCalendars returns.
     */
    private final List<String> calendars = new List<String>();

    /**
     * Initializes a new query over the given interval.
     *
     * @param start The start of the interval.
     * @param end The end of the interval.
     */
    public FreebusyQuery(java.util.Date start, java.util.Date end)
    {
        // The java.util.Date values are turned into the library's DateTime first.
        this(DateTime.fromJava(start), DateTime.fromJava(end));
    }

    FreebusyQuery(DateTime start, DateTime end)
    {
        start.CloneTo(this.startTime);
        end.CloneTo(this.endTime);
    }

    /**
     * Returns the stored instance itself, so changing it changes the query.
     */
    DateTime getStartTime()
    {
        return this.startTime;
    }

    DateTime getEndTime()
    {
        return this.endTime;
    }

    /**
     * Gets the time zone of the interval and of the response; none for UTC.
     */
    public final String getTimeZone()
    {
        return this.timeZone;
    }

    /**
     * Sets the time zone of the interval and of the response; none for UTC.
     */
    public final void setTimeZone(String value)
    {
        this.timeZone = value;
    }

    /**
     * Gets the most calendar identifiers to give for a single group; null for the service's default.
     */
    public final Integer getGroupExpansionMax()
    {
        return this.groupExpansionMax;
    }

    /**
     * Sets the most calendar identifiers to give for a single group; null for the service's default.
     */
    public final void setGroupExpansionMax(Integer value)
    {
        this.groupExpansionMax = value;
    }

    /**
     * Gets the most calendars to give free/busy information for; null for the service's default.
     */
    public final Integer getCalendarExpansionMax()
    {
        return this.calendarExpansionMax;
    }

    /**
     * Sets the most calendars to give free/busy information for; null for the service's default.
     */
    public final void setCalendarExpansionMax(Integer value)
    {
        this.calendarExpansionMax = value;
    }

    /**
     * Gets the identifiers of the calendars and groups to query.
     */
    public final List<String> getCalendars()
    {
        return this.calendars;
    }
}
