package com.aspose.email.internal.runtime;

/// <summary>
/// Boxing of primitive values (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class Boxing extends ArrayHelper {
    /**
     * Protected, so only this package or subclasses can create an instance.
     */
    protected Boxing() {
    }
}
