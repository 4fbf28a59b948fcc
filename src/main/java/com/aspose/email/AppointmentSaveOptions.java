package com.aspose.email;

/**
 * <p>
 * The base of the options for saving an appointment; its kind names the file format (see AppointmentSaveFormat).
 * </p>
 */
public abstract class AppointmentSaveOptions
{
    /**
     * Fixed at construction: each subclass passes its own format, and it never changes.
     */
    private final int saveFormat;

    protected AppointmentSaveOptions(int saveFormat)
    {
        this.saveFormat = saveFormat;
    }

    /**
     * <p>
     * Gets the format the appointment is saved in (an AppointmentSaveFormat value).
     * </p>
     */
    public final int getSaveFormat()
    {
        return this.saveFormat;
    }
}
