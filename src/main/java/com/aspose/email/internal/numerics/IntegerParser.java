package com.aspose.email.internal.numerics;

/// <summary>
/// Parsing of 32-bit integers: the conversions of IntegerExtensions under the name its users call.
/// </summary>
public class IntegerParser extends IntegerExtensions {
    /**
     * All members are inherited statics. The protected constructor only allows subclassing.
     */
    protected IntegerParser() {
    }
}
