package com.aspose.email.internal.numerics;

/// <summary>
/// .NET Boolean text: the conversions of BoolConverter under the name its users call.
/// </summary>
public class BooleanHelper extends BoolConverter {
    /**
     * All members are inherited statics. The protected constructor only allows subclassing.
     */
    protected BooleanHelper() {
    }
}
