package com.aspose.email;

/**
 * <p>
 * The formats in which the fields of an appointment are written as text: each a format string
 * whose {0} stands for the value, in plain text or in HTML, and the CSS styles of the HTML form.
 * </p>
 */
public class AppointmentFormattingOptions
{
    /**
     * Final and set only by the constructor, so an instance stays text or HTML for life. Only the
     * initial formats depend on it; the setters still store any string.
     */
    private final boolean textFormat;

    /**
     * Starts empty rather than null, so the styles can be read as a string even when none were
     * set.
     */
    private String cssStyles = "";

    private String titleFormat;
    private String organizerFormat;
    private String startDateFormat;
    private String endDateFormat;
    private String timezoneFormat;
    private String locationFormat;
    private String descriptionFormat;

    /**
     * <p>
     * Initializes a new instance of the AppointmentFormattingOptions class, for HTML.
     * </p>
     */
    public AppointmentFormattingOptions()
    {
        // The public constructor always gives the HTML defaults; the plain-text defaults come only
        // from the package-private constructor.
        this(false);
    }

    AppointmentFormattingOptions(boolean textFormat)
    {
        this.textFormat = textFormat;
        // In each pair the HTML form bolds the label and ends with <br/>, so the fields stack one
        // per line; the text form adds no line break of its own. With the value "Review" the title
        // becomes "Subject: Review" or "<b>Subject:</b> Review<br/>".
        this.titleFormat = textFormat ? "Subject: {0}" : "<b>Subject:</b> {0}<br/>";
        this.organizerFormat = textFormat ? "Organizer: {0}" : "<b>Organizer:</b> {0}<br/>";
        this.startDateFormat = textFormat ? "Start: {0}" : "<b>Start:</b> {0}<br/>";
        this.endDateFormat = textFormat ? "End: {0}" : "<b>End:</b> {0}<br/>";
        this.timezoneFormat = textFormat ? "Time zone: {0}" : "<b>Time zone:</b> {0}<br/>";
        this.locationFormat = textFormat ? "Location: {0}" : "<b>Location:</b> {0}<br/>";
        // The description has no label: as text it is the bare value, as HTML a paragraph.
        this.descriptionFormat = textFormat ? "{0}" : "<p>{0}</p>";
    }

    /**
     * <p>
     * Gets whether the fields are written as plain text (otherwise as HTML).
     * </p>
     */
    final boolean isTextFormat()
    {
        return this.textFormat;
    }

    /**
     * <p>
     * Gets or sets the CSS styles written in the head of the HTML form.
     * </p>
     */
    public final String getCssStyles()
    {
        return this.cssStyles;
    }

    /**
     * Stored as given; null is not rejected here.
     */
    public final void setCssStyles(String value)
    {
        this.cssStyles = value;
    }

    /**
     * <p>
     * Gets or sets the format of the subject field.
     * </p>
     */
    public final String getTitleFormat()
    {
        return this.titleFormat;
    }

    public final void setTitleFormat(String value)
    {
        this.titleFormat = value;
    }

    /**
     * <p>
     * Gets or sets the format of the organizer field.
     * </p>
     */
    public final String getOrganizerFormat()
    {
        return this.organizerFormat;
    }

    public final void setOrganizerFormat(String value)
    {
        this.organizerFormat = value;
    }

    /**
     * <p>
     * Gets or sets the format of the start field.
     * </p>
     */
    public final String getStartDateFormat()
    {
        return this.startDateFormat;
    }

    public final void setStartDateFormat(String value)
    {
        this.startDateFormat = value;
    }

    /**
     * <p>
     * Gets or sets the format of the end field.
     * </p>
     */
    public final String getEndDateFormat()
    {
        return this.endDateFormat;
    }

    public final void setEndDateFormat(String value)
    {
        this.endDateFormat = value;
    }

    /**
     * <p>
     * Gets or sets the format of the time zone field.
     * </p>
     */
    public final String getTimezoneFormat()
    {
        return this.timezoneFormat;
    }

    public final void setTimezoneFormat(String value)
    {
        this.timezoneFormat = value;
    }

    /**
     * <p>
     * Gets or sets the format of the location field.
     * </p>
     */
    public final String getLocationFormat()
    {
        return this.locationFormat;
    }

    public final void setLocationFormat(String value)
    {
        this.locationFormat = value;
    }

    /**
     * <p>
     * Gets or sets the format of the description field.
     * </p>
     */
    public final String getDescriptionFormat()
    {
        return this.descriptionFormat;
    }

    public final void setDescriptionFormat(String value)
    {
        this.descriptionFormat = value;
    }
}
