package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Selects MAPI properties by their descriptor (a delegate; ContactMapper.copyProperties copies the
 * properties it matches).
 */
abstract class MapiPropertyFilter extends MulticastDelegate
{
    public abstract String getDelegateId();

    public abstract boolean matches(PropertyDescriptor pd);
}
