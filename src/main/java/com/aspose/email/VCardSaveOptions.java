package com.aspose.email;

/**
 * <p>
 * The options for saving a contact in vCard format.
 * </p>
 */
public class VCardSaveOptions extends ContactSaveOptions
{
    /**
     * Defaults to version 2.1. setVersion stores any int without checking that it is a
     * VCardVersion value.
     */
    private int version = VCardVersion.V21;

    /**
     * Extensions are written unless this is turned off.
     */
    private boolean useExtensions = true;

    /**
     * <p>
     * Initializes a new instance of the VCardSaveOptions class, writing vCard 2.1 with extensions.
     * </p>
     */
    public VCardSaveOptions()
    {
        super(ContactSaveFormat.VCard);
    }

    /**
     * <p>
     * Gets the default options for saving in vCard format.
     * </p>
     */
    public static VCardSaveOptions getDefault()
    {
        // Each call returns a new instance, so changing it leaves later defaults as they are.
        return new VCardSaveOptions();
    }

    /**
     * <p>
     * Gets or sets the vCard version written (a VCardVersion value).
     * </p>
     */
    public final int getVersion()
    {
        return this.version;
    }

    public final void setVersion(int value)
    {
        this.version = value;
    }

    /**
     * <p>
     * Gets or sets whether the extension properties (names starting with "X-") are written.
     * </p>
     */
    public final boolean getUseExtensions()
    {
        return this.useExtensions;
    }

    public final void setUseExtensions(boolean value)
    {
        this.useExtensions = value;
    }
}
