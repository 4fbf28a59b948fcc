package com.aspose.email.internal.runtime;

/**
 * Creates default instances of a value type (a struct), for arrays and copies of it.
 */
public abstract class StructFactory implements com.aspose.email.internal.factories.Factory {
    /**
     * Subclasses return the default instance of their one value type.
     */
    public abstract Object create();
}
