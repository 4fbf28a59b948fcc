package com.aspose.email;

import com.aspose.email.system.collections.generic.KeyValuePair;

/**
 *  Represents an extended calendar
 */
public class ExtendedCalendar extends Calendar
{
    /** Kind of all extended calendar */
    public static final String EXTENDED_CALENDAR_KIND = StringDecoder.decode(new byte[]{});
    /** Kind of a calendar list. */
    public static final String LIST_KIND = StringDecoder.decode(new byte[]{});
    
    private String summaryOverride;
    private String colorId;
    private String backgroundColor;
    private String foregroundColor;
    private boolean hidden;
    private boolean selected;
    private int accessRole;
    private KeyValuePair<Integer, Integer>[] defaultReminders;
    private KeyValuePair<Integer, Integer>[] notificationSettings = new KeyValuePair[0];
    private boolean primary;

    /**
     *  Default constructor.
     */
    public ExtendedCalendar()
    {
        this(null, null, null, null, null, null, null, null, null, null, false, false, 0, null, false);
    }
    
    /**
     *  Constructor.
     *  @param summary A summary of the calendar.
     */
    public ExtendedCalendar(String summary)
    {
        this(null, null, summary, null, null, null, null, null, null, null, false, false, 0, null, false);
    }

    /**
     *  Constructor.
     *  @param id The Identifier of the calendar.
     *  @param summary A summary of the calendar.
     */
    public ExtendedCalendar(String id, String summary)
    {
        this(id, null, summary, null, null, null, null, null, null, null, false, false, 0, null, false);
    }

    /**
     *  Constructor.
     *  @param summary A summary of the calendar.
     *  @param description The description of the calendar.
     *  @param location The geographic location of the calendar as free-form text.
     *  @param timeZone The time zone of the calendar.
     */
    public ExtendedCalendar(String summary, String description, String location, String timeZone)
    {
        this(null, null, summary, description, location, timeZone, null, null, null, null, false, false, 0, null, false);
    }

    /**
     *  Constructor.
     *  @param id The Identifier of the calendar.
     *  @param summary A summary of the calendar.
     *  @param description The description of the calendar.
     *  @param location The geographic location of the calendar as free-form text.
     *  @param timeZone The time zone of the calendar.
     */
    public ExtendedCalendar(String id, String summary, String description, String location, String timeZone)
    {
        this(id, null, summary, description, location, timeZone, null, null, null, null, false, false, 0, null, false);
    }
    
    /**
     *  Constructor.
     *  @param id The Identifier of the calendar.
     *  @param summary A summary of the calendar.
     *  @param description The description of the calendar.
     *  @param location The geographic location of the calendar as free-form text.
     *  @param timeZone The time zone of the calendar.
     *
     *  @param summaryOverride The summary that the authenticated user has set for this calendar.
     *  @param colorId Color identifier.
     *  @param backgroundColor Defines the background color.
     *  @param foregroundColor Defines the foreground color.
     *  @param hidden Determines whether the calendar has been hidden from the list.
     *  @param selected Determines whether the calendar content shows up in the calendar UI.
     *  @param accessRole The effective access role that the authenticated user has on the calendar.
     *  @param defaultReminders Defines general default reminders for this calendar.
     *  @param primary Indicates whether this calendar is primary calendar on the user's calendar list.
     */
    public ExtendedCalendar(String id, String summary, String description, String location, String timeZone,
                     String summaryOverride, String colorId, String backgroundColor, String foregroundColor, boolean hidden,
                     boolean selected, int accessRole, KeyValuePair<Integer, Integer>[] defaultReminders, boolean primary)
    {
        this(id, null, summary, description, location, timeZone, summaryOverride, colorId, backgroundColor, foregroundColor,
             hidden, selected, accessRole, defaultReminders, primary);
    }
    
    /**
     *  Constructor.
     *  @param id The Identifier of the calendar.
     *  @param eTag The Etag of the calendar.
     *  @param summary A summary of the calendar.
     *  @param description The description of the calendar.
     *  @param location The geographic location of the calendar as free-form text.
     *  @param timeZone The time zone of the calendar.
     *
     *  @param summaryOverride The summary that the authenticated user has set for this calendar.
     *  @param colorId Color identifier.
     *  @param backgroundColor Defines the background color.
     *  @param foregroundColor Defines the foreground color.
     *  @param hidden Determines whether the calendar has been hidden from the list.
     *  @param selected Determines whether the calendar content shows up in the calendar UI.
     *  @param accessRole The effective access role that the authenticated user has on the calendar.
     *  @param defaultReminders Defines general default reminders for this calendar.
     *  @param primary Indicates whether this calendar is primary calendar on the user's calendar list.
     */
    public ExtendedCalendar(String id, String eTag, String summary, String description, String location, String timeZone,
                     String summaryOverride, String colorId, String backgroundColor, String foregroundColor, boolean hidden,
                     boolean selected, int accessRole, KeyValuePair<Integer, Integer>[] defaultReminders, boolean primary)
    {
        super(id, eTag, EXTENDED_CALENDAR_KIND, summary, description, location, timeZone);
        
        this.summaryOverride = summaryOverride;
        this.colorId = colorId;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.hidden = hidden;
        this.selected = selected;
        this.accessRole = accessRole;
        this.defaultReminders = defaultReminders;
        this.primary = primary;
    }
    
    /**
     *  Gets or sets the summary that the authenticated user has set for this calendar
     */
    public String getSummaryOverride()
    {
        return summaryOverride;
    }
    public void setSummaryOverride(String value)
    {
        summaryOverride = value;
    }

    /**
     *  Gets or sets color identifier
     */
    public String getColorId()
    {
        return colorId;
    }
    public void setColorId(String value)
    {
        colorId = value;
    }

    /**
     *  Gets or sets background color
     */
    public String getBackgroundColor()
    {
        return backgroundColor;
    }
    public void setBackgroundColor(String value)
    {
        backgroundColor = value;
    }

    /**
     *  Gets or sets foreground color
     */
    public String getForegroundColor()
    {
        return foregroundColor;
    }
    public void setForegroundColor(String value)
    {
        foregroundColor = value;
    }

    /**
     *  Gets or sets whether the calendar has been hidden from the list
     */
    public boolean getHidden()
    {
        return hidden;
    }
    public void setHidden(boolean value)
    {
        hidden = value;
    }

    /**
     *  Gets or sets whether the calendar content shows up in the calendar UI
     */
    public boolean getSelected()
    {
        return selected;
    }
    public void setSelected(boolean value)
    {
        selected = value;
    }

    /**
     *  Gets the effective access role that the authenticated user has on the calendar
     */
    public int getAccessRole()
    {
        return accessRole;
    }
    final void setAccessRole(int accessRole)
    {
        this.accessRole = accessRole;
    }

    /**
     *  Gets or sets general default reminders for this calendar
     */
    public KeyValuePair<Integer, Integer>[] getDefaultReminders()
    {
        return defaultReminders;
    }
    public void setDefaultReminders(KeyValuePair<Integer, Integer>[] value)
    {
        defaultReminders = value;
    }

    /**
     *  Gets or sets general notification settings
     */
    public KeyValuePair<Integer, Integer>[] getNotificationSettings()
    {
        return notificationSettings;
    }
    public void setNotificationSettings(KeyValuePair<Integer, Integer>[] value)
    {
        notificationSettings = value;
    }

    /**
     * Gets or sets indicates whether this calendar is primary calendar on the user's calendar list.
     */
    public boolean getPrimary()
    {
        return primary;
    }
    public void setPrimary(boolean value)
    {
        primary = value;
    }

    /**
     *  Formatted string description of this entity
     */
    @Override
    public String toString()
    {
        CalendarTextWriter2 formatter = new CalendarTextWriter2();
        return formatter.serializeExtendedCalendar(this);
    }
}
