package com.aspose.email.internal.types;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Value-type factories and type tokens: the registry of ArrayHelper under the name its users call.
/// </summary>
public class TypeRegistry extends ArrayHelper {
    /**
     * One shared instance. The constructor is protected, yet getInstance always returns this one.
     */
    private static final TypeRegistry INSTANCE = new TypeRegistry();

    protected TypeRegistry() {
    }

    public static TypeRegistry getInstance() {
        return INSTANCE;
    }
}
