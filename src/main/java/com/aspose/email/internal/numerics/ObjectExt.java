package com.aspose.email.internal.numerics;

/// <summary>
/// Object identity, casts and type tests (the runtime helpers of ObjectEquality under the name its users call).
/// </summary>
public class ObjectExt extends ObjectEquality {
    protected ObjectExt() {
    }
}
