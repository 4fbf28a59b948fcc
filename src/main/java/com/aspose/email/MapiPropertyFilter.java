package com.aspose.email;

/**
 * Picks MAPI properties by their descriptor: the properties it matches are left out when the
 * properties of a message are copied to an EWS item.
 */
abstract class MapiPropertyFilter
{
    /**
     * The identifier of the delegate the filter stands for.
     */
    public abstract String getDelegateId();

    /**
     * Tells whether the filter matches the property.
     */
    public abstract boolean matches(PropertyDescriptor pd);
}
