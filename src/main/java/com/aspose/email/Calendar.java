package com.aspose.email;

/**
*  Represents a Calendar object. 
*/
public class Calendar extends BaseDataObject
{
    public static final String CALENDAR_KIND = MessageDecoder.decode(new byte[] {});

    Calendar(String id, String eTag, String kind, String summary, String description, String location,
            String timeZone)
    {
        super(kind, id, eTag);
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.timeZone = timeZone;
    }

    /**
     * Creates a new Calendar instance.
     */
    public Calendar()
    {
        super(CALENDAR_KIND);
    }
    
    /**
     * Creates a new Calendar instance.
     * 
     * @param summary Calendar summary.
     */
    public Calendar(String summary)
    {
        this(null, null, summary, null, null, null);
    }

    
    /**
     * Creates a new Calendar instance.
     * 
     * @param id Calendar id.
     * @param summary Calendar summary.
     */
    public Calendar(String id, String summary)
    {
        this(id, null, summary, null, null, null);
    }
    
    /**
     * Creates a new Calendar instance.
     * 
     * @param summary Calendar summary.
     * @param description Calendar description.
     * @param location Calendar location.
     * @param timeZone Time zone.
     */
    public Calendar(String summary, String description, String location, String timeZone)
    {
        this(null, null, summary, description, location, timeZone);
    }

    /**
     * Creates a new Calendar instance.
     * 
     * @param id Calendar id.
     * @param summary Calendar summary.
     * @param description Calendar description.
     * @param location Calendar location.
     * @param timeZone Time zone.
     */
    public Calendar(String id, String summary, String description, String location, String timeZone)
    {
        this(id, null, summary, description, location, timeZone);
    }

    /**
     * Creates a new Calendar instance.
     * 
     * @param id Calendar id.
     * @param eTag Calendar eTag.
     * @param summary Calendar summary.
     * @param description Calendar description.
     * @param location Calendar location.
     * @param timeZone Time zone.
     */
    public Calendar(String id, String eTag, String summary, String description, String location, 
            String timeZone)
    {
        this(id, eTag, CALENDAR_KIND, summary, description, location, timeZone);
    }
    
    private String summary;
    
    /**
     * Gets the summary of the calendar.
     * 
     * @return Calendar summary.
     */
    public String getSummary()
    {
        return summary;
    }

    /**
     * Set summary of the calendar.
     * 
     * @param value Summary of the calendar.
     */
    public void setSummary(String value)
    {
        this.summary = value;
    }
    
    private String description;
    
    /**
     * Gets the description of the calendar.
     * 
     * @return Calendar description.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Set description of the calendar.
     * 
     * @param value Description of the calendar.
     */
    public void setDescription(String value)
    {
        this.description = value;
    }
    
    private String location;
    
    /**
     * Get location of the calendar.
     * 
     * @return Location of the calendar.
     */
    public String getLocation()
    {
        return this.location;
    }

    /**
     * Set the location of the calendar.
     * 
     * @param value Calendar location.
     */
    public void setLocation(String value)
    {
        this.location = value;
    }    
    
    private String timeZone;
    
    /**
     * Get time zone of the calendar.
     * 
     * @return Time zone of the calendar.
     */
    public String getTimeZone()
    {
        return this.timeZone;
    }
    
    /**
     * Set time zone of the calendar.
     * @param value Calendar time zone.
     */
    public void setTimeZone(String value)
    {
        this.timeZone = value;
    }

    private final ConferenceProperties conferenceProperties = new ConferenceProperties();

    /**
     * The associated {@link ConferenceProperties} object.
     * @return Associated conference properties.
     */
    public ConferenceProperties getConferenceProperties()
    {
        return this.conferenceProperties;
    }

    @Override
    public String toString()
    {
        return new CalendarTextWriter().toText(this);
    }
}
