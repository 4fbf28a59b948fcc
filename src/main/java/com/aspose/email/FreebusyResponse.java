package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

/**
 * Represents information about the free time in the requested time interval.
 */
public class FreebusyResponse
{
    /**
     * The kind (type) value for a freebusy response.
     */
    public static final String KIND = StringDecoder.decode(new byte[]{});

    private DateTime timeMin = new DateTime();

    /**
     * Gets the earliest interest point for the freebusy request.
     */
    public final java.util.Date getTimeMin()
    {
        return DateTime.toJava(this.getTimeMinDateTime());
    }

    DateTime getTimeMinDateTime()
    {
        return this.timeMin;
    }

    /**
     * Sets the earliest interest point for the freebusy request.
     *
     * @param value The earliest interest point for the freebusy request.
     */
    public final void setTimeMin(java.util.Date value)
    {
        setTimeMinDateTime(DateTime.fromJava(value));
    }

    void setTimeMinDateTime(DateTime value)
    {
        value.CloneTo(this.timeMin);
    }

    private DateTime timeMax = new DateTime();

    /**
     * Gets the latest interest point for the freebusy request.
     */
    public final java.util.Date getTimeMax()
    {
        return DateTime.toJava(this.getTimeMaxDateTime());
    }

    DateTime getTimeMaxDateTime()
    {
        return this.timeMax;
    }

    /**
     * Sets the latest interest point for the freebusy request.
     *
     * @param value The latest interest point for the freebusy request.
     */
    public final void setTimeMax(java.util.Date value)
    {
        setTimeMaxDateTime(DateTime.fromJava(value));
    }

    void setTimeMaxDateTime(DateTime value)
    {
        value.CloneTo(this.timeMax);
    }

    private final Dictionary<String, FreebusyGroupInfo> groups = new Dictionary<String, FreebusyGroupInfo>();

    /**
     * Gets a list of identifiers for groups of calendars. Each resulting value is a group identifier.
     */
    public final Dictionary<String, FreebusyGroupInfo> getGroups()
    {
        return this.groups;
    }

    private final Dictionary<String, FreebusyCalendarInfo> calendars = new Dictionary<String, FreebusyCalendarInfo>();

    /**
     * Gets a list of calendars' identifiers. Each value is a calendar identifier.
     */
    public final Dictionary<String, FreebusyCalendarInfo> getCalendars()
    {
        return this.calendars;
    }

    /**
     * Initializes a new instance of the FreebusyResponse class.
     */
    public FreebusyResponse()
    {
    }

    /**
     * Initializes a new instance of the FreebusyResponse class with the specified time interval.
     *
     * @param start The start of the interval for which freebusy information is being fetched.
     * @param end The end of the interval for which freebusy information is being fetched.
     */
    public FreebusyResponse(java.util.Date start, java.util.Date end)
    {
        this(DateTime.fromJava(start), DateTime.fromJava(end));
    }

    FreebusyResponse(DateTime start, DateTime end)
    {
        this(start.Clone(), end.Clone(), (Dictionary<String, FreebusyGroupInfo>)null, (Dictionary<String, FreebusyCalendarInfo>)null);
    }

    /**
     * Initializes a new instance of the FreebusyResponse class with the specified time interval and groups/calendars.
     *
     * @param start The start of the interval for which freebusy information is being fetched.
     * @param end The end of the interval for which freebusy information is being fetched.
     * @param groups Dictionary object containing group ids and according information.
     * @param calendars Dictionary object containing calendar ids and according information.
     */
    public FreebusyResponse(java.util.Date start, java.util.Date end, Dictionary<String, FreebusyGroupInfo> groups, Dictionary<String, FreebusyCalendarInfo> calendars)
    {
        this(DateTime.fromJava(start), DateTime.fromJava(end), groups, calendars);
    }

    FreebusyResponse(DateTime start, DateTime end, Dictionary<String, FreebusyGroupInfo> groups, Dictionary<String, FreebusyCalendarInfo> calendars)
    {
        if (start != null)
        {
            this.setTimeMinDateTime(start);
        }

        if (end != null)
        {
            this.setTimeMaxDateTime(end);
        }

        if (groups != null)
        {
            for (KeyValuePair<String, FreebusyGroupInfo> pair : groups)
            {
                this.groups.addItem(pair.getKey(), pair.getValue());
            }
        }

        if (calendars != null)
        {
            for (KeyValuePair<String, FreebusyCalendarInfo> pair : calendars)
            {
                this.calendars.addItem(pair.getKey(), pair.getValue());
            }
        }
    }

}
