package com.aspose.email.internal.numerics;

/// <summary>
/// Object identity and equality (the runtime helpers of ObjectEquality under the name its users call).
/// </summary>
public class ObjectUtil extends ObjectEquality {
    /**
     * Protected: the helpers are static and reached through the class, and only subclasses
     * construct it.
     */
    protected ObjectUtil() {
    }
}
