package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of vCard URLs.
 * </p>
 */
public class VCardUrlCollection extends List<VCardUrl>
{
    /**
     * <p>
     * Initializes a new empty instance of the VCardUrlCollection class.
     * </p>
     */
    public VCardUrlCollection()
    {
    }
}
