package com.aspose.email.internal.numerics;

/// <summary>
/// An object that makes a full copy of itself.
/// </summary>
public interface DeepCloneable {
    /**
     * The returned object shares no mutable state with this one.
     */
    Object deepClone();
}
