package com.aspose.email.internal.runtime;

import com.aspose.email.internal.numerics.TypeDescriptor;

/// <summary>
/// The runtime type of a value.
/// </summary>
public final class TypeInfo {
    private TypeInfo() {
    }

    /**
     * A null value has no runtime type, so it gives null instead of throwing.
     */
    public static TypeDescriptor of(Object value) {
        return value == null ? null : TypeDescriptor.of(value.getClass());
    }
}
