package com.aspose.email.internal.numerics;

/// <summary>
/// Object identity, casts and type tests (the runtime helpers of ObjectEquality under the name its users call).
/// </summary>
public class ObjectExt extends ObjectEquality {
    protected ObjectExt() {
    }

    /// <summary>The value as the type, or null (the C# "as" operator).</summary>
    public static <T> T fromObject(Object value, Class<T> type) {
        // Returns whatever the inherited as(value, type) returns; nothing is checked here.
        return as(value, type);
    }
}
