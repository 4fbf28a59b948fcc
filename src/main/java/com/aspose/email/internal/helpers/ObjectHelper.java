package com.aspose.email.internal.helpers;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Casts and boxing (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class ObjectHelper extends ArrayHelper {
    /**
     * Protected: only this package and subclasses can construct it.
     */
    protected ObjectHelper() {
    }
}
