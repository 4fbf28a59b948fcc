package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of vCard delivery addresses.
 * </p>
 */
public class VCardDeliveryAddressCollection extends List<VCardDeliveryAddress>
{
    /**
     * <p>
     * Initializes a new empty instance of the VCardDeliveryAddressCollection class.
     * </p>
     */
    public VCardDeliveryAddressCollection()
    {
    }
}
