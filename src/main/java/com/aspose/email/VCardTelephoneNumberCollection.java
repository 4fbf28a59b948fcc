package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of vCard telephone numbers.
 * </p>
 */
public class VCardTelephoneNumberCollection extends List<VCardTelephoneNumber>
{
    /**
     * <p>
     * Initializes a new empty instance of the VCardTelephoneNumberCollection class.
     * </p>
     */
    public VCardTelephoneNumberCollection()
    {
    }
}
