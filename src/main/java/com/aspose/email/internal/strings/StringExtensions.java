package com.aspose.email.internal.strings;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Extension methods on strings: the .NET-style string operations of StringHelper under the name its users call.
/// </summary>
public class StringExtensions extends StringHelper {
    protected StringExtensions() {
    }
}
