package com.aspose.email;

/**
 * <p>
 * The options for loading an appointment from iCalendar data.
 * </p>
 */
public class AppointmentLoadOptions
{
    /**
     * Every option keeps its Java default until set: false for the flags and 0 for the event
     * index.
     */
    private boolean detectEncoding;

    private int eventIndex;

    private boolean ignoreSmtpAddressCheck;

    private boolean applyLocalTZ;

    /**
     * <p>
     * Gets or sets whether the encoding of the data is detected from it (otherwise UTF-8 is read).
     * </p>
     */
    public final boolean getDetectEncoding()
    {
        return this.detectEncoding;
    }

    public final void setDetectEncoding(boolean value)
    {
        this.detectEncoding = value;
    }

    /**
     * <p>
     * Gets or sets the index of the event read first (0 for the first event of the calendar).
     * </p>
     */
    public final int getEventIndex()
    {
        return this.eventIndex;
    }

    /**
     * Stored as given, with no range check, so a negative or too-large index is kept as it is.
     */
    public final void setEventIndex(int value)
    {
        this.eventIndex = value;
    }

    /**
     * <p>
     * Gets or sets whether organizer and attendee addresses are taken as they are, without checking them as SMTP addresses.
     * </p>
     */
    public final boolean getIgnoreSmtpAddressCheck()
    {
        return this.ignoreSmtpAddressCheck;
    }

    public final void setIgnoreSmtpAddressCheck(boolean value)
    {
        this.ignoreSmtpAddressCheck = value;
    }

    /**
     * <p>
     * Gets or sets whether dates are converted to the local time zone.
     * </p>
     */
    public final boolean getApplyLocalTZ()
    {
        return this.applyLocalTZ;
    }

    public final void setApplyLocalTZ(boolean value)
    {
        this.applyLocalTZ = value;
    }
}
