package com.aspose.email;

/**
 * <p>
 * The conference properties of a calendar: the kinds of conference solutions its events may have.
 * </p>
 */
public class ConferenceProperties
{
    /**
     * A combination of flags; it is 0 until set.
     */
    private int allowedConferenceSolutions;

    /**
     * <p>
     * Gets or sets the conference solutions allowed (a combination of AllowedConferenceSolutionTypes values).
     * </p>
     */
    public final int getAllowedConferenceSolutions()
    {
        return this.allowedConferenceSolutions;
    }

    /**
     * Stored as given, without checking the flags.
     */
    public final void setAllowedConferenceSolutions(int value)
    {
        this.allowedConferenceSolutions = value;
    }
}
