package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of vCard e-mail addresses.
 * </p>
 */
public class VCardEmailCollection extends List<VCardEmail>
{
    /**
     * <p>
     * Initializes a new empty instance of the VCardEmailCollection class.
     * </p>
     */
    public VCardEmailCollection()
    {
    }
}
