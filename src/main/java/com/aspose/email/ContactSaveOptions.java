package com.aspose.email;

/**
 * <p>
 * The base of the options for saving a contact; its kind names the file format (see ContactSaveFormat).
 * </p>
 */
public abstract class ContactSaveOptions
{
    /**
     * Fixed at construction; each subclass passes its own format.
     */
    private final int saveFormat;

    protected ContactSaveOptions(int saveFormat)
    {
        this.saveFormat = saveFormat;
    }

    /**
     * <p>
     * Gets the format the contact is saved in (a ContactSaveFormat value).
     * </p>
     */
    public final int getSaveFormat()
    {
        return this.saveFormat;
    }
}
