package com.aspose.email.internal.lang;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// String utilities: the .NET-style string operations of StringHelper under the name its users call.
/// </summary>
public class StringUtil extends StringHelper {
    /**
     * Protected: only subclasses and this package create instances.
     */
    protected StringUtil() {
    }
}
