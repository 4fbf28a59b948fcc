package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents the free/busy information of one calendar: its busy time ranges and the errors met
 * computing them.
 */
public class FreebusyCalendarInfo
{
    private String calendarId;

    /**
     * Created up front and final, so getErrors never returns null; callers add to the list it
     * returns.
     */
    private final List<ErrorDetails> errors = new List<ErrorDetails>();

    /**
     * The same holds for ranges: the list is empty, not null, when no busy time has been added.
     */
    private final List<Range> ranges = new List<Range>();

    /**
     * Gets the identifier of the calendar.
     */
    public final String getCalendarId()
    {
        return this.calendarId;
    }

    /**
     * Sets the identifier of the calendar.
     */
    public final void setCalendarId(String value)
    {
        this.calendarId = value;
    }

    /**
     * Gets the errors met computing the free/busy information of the calendar.
     */
    public final List<ErrorDetails> getErrors()
    {
        return this.errors;
    }

    /**
     * Gets the time ranges during which the calendar is busy.
     */
    public final List<Range> getRanges()
    {
        return this.ranges;
    }
}
