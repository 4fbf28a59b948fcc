package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of appointment reminders.
 * </p>
 */
public class AppointmentReminderCollection extends List<AppointmentReminder>
{
    /**
     * <p>
     * Initializes a new empty instance of the AppointmentReminderCollection class.
     * </p>
     */
    public AppointmentReminderCollection()
    {
    }
}
