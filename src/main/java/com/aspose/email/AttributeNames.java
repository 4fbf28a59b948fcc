package com.aspose.email;

/**
 * The attribute names of the elements of a contact in the contacts XML feed.
 */
final class AttributeNames
{
    /**
     * The class holds constants only, so the private constructor keeps it from being instantiated.
     */
    private AttributeNames()
    {
    }

    static final String DISPLAY_NAME = "displayName";
}
