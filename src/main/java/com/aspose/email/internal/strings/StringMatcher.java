package com.aspose.email.internal.strings;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// String matching: the .NET-style string operations of StringHelper under the name its users call.
/// </summary>
public class StringMatcher extends StringHelper {
    /**
     * Protected: the class only carries StringHelper's static operations under this name.
     */
    protected StringMatcher() {
    }
}
