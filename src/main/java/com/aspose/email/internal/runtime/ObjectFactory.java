package com.aspose.email.internal.runtime;

import com.aspose.email.internal.factories.Factory;

/// <summary>
/// Makes default instances of a value type for the type registry; subclasses give both create and createObject.
/// </summary>
public abstract class ObjectFactory implements Factory {
    /**
     * Subclasses implement this together with the methods that Factory requires.
     */
    public abstract Object createObject();
}
