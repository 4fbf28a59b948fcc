package com.aspose.email.internal.runtime;

/// <summary>
/// Type tests, casts and boxing (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class TypeHelper extends ArrayHelper {
    /**
     * Protected, so only this package or subclasses can create an instance.
     */
    protected TypeHelper() {
    }
}
