package com.aspose.email.internal.factories;

/// <summary>
/// Makes new default instances of a value type (registered with ArrayHelper or TypeRegistry).
/// </summary>
public interface Factory {
    /**
     * Must return a new instance on each call, since each array slot gets its own.
     */
    Object create();
}
