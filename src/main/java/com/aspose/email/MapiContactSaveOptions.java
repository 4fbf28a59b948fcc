package com.aspose.email;

/**
 * <p>
 * The options for saving a contact as an Outlook message (MSG).
 * </p>
 */
public class MapiContactSaveOptions extends ContactSaveOptions
{
    public MapiContactSaveOptions()
    {
        super(ContactSaveFormat.Msg);
    }

    /**
     * <p>
     * Gets the default options for saving in MSG format.
     * </p>
     */
    public static MapiContactSaveOptions getDefault()
    {
        // Returns a new instance on each call, so changing the returned options affects no other
        // caller.
        return new MapiContactSaveOptions();
    }
}
