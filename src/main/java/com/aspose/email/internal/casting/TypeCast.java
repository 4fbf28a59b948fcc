package com.aspose.email.internal.casting;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Casts (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class TypeCast extends ArrayHelper {
    /**
     * The constructor is protected, so only subclasses create instances.
     */
    protected TypeCast() {
    }
}
