package com.aspose.email;

/**
 * The attribute names read from the elements of a contact entry of the contacts XML feed.
 */
final class VCardParameterNames
{
    private VCardParameterNames()
    {
    }

    static final String PREFERRED = "primary";
    static final String ADDRESS = "address";
    static final String DISPLAY_NAME = "displayName";
    static final String TYPE = "rel";
    static final String HREF = "href";
    static final String BIRTHDAY_DATE = "when";
    static final String EVENT_DATE = "startTime";
    static final String PROTOCOL = "protocol";
    /**
     * The rel value that marks which of an entry's link elements points to the photo.
     */
    static final String PHOTO_LINK = "http://schemas.google.com/contacts/2008/rel#photo";
    static final String CONSTANT_02 = "rel";
    static final String CONSTANT_03 = "primary";
}
