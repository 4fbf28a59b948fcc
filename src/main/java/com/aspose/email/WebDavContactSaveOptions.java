package com.aspose.email;

/**
 * <p>
 * The options for saving a contact in WebDAV (XML) format.
 * </p>
 */
public class WebDavContactSaveOptions extends ContactSaveOptions
{
    public WebDavContactSaveOptions()
    {
        super(ContactSaveFormat.WebDav);
    }

    /**
     * <p>
     * Gets the default options for saving in WebDAV format.
     * </p>
     */
    public static WebDavContactSaveOptions getDefault()
    {
        // Each call returns a new instance, so changing it leaves later defaults as they are.
        return new WebDavContactSaveOptions();
    }
}
