package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of reminder attendees.
 * </p>
 */
public class ReminderAttendeeCollection extends List<ReminderAttendee>
{
    /**
     * <p>
     * Initializes a new empty instance of the ReminderAttendeeCollection class.
     * </p>
     */
    public ReminderAttendeeCollection()
    {
    }
}
