package com.aspose.email.internal.runtime;

/// <summary>
/// The C# operators as, is, typeof and boxing (the runtime helpers of ArrayHelper under the name its users call).
/// </summary>
public class Operators extends ArrayHelper {
    /**
     * Protected, so only this package or subclasses can create an instance.
     */
    protected Operators() {
    }
}
