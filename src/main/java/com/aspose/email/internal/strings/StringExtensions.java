package com.aspose.email.internal.strings;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Extension methods on strings: the .NET-style string operations of StringHelper under the name its users call.
/// </summary>
public class StringExtensions extends StringHelper {
    /**
     * Protected: the class carries StringHelper's static operations under this name, plus decode.
     */
    protected StringExtensions() {
    }

    /// <summary>
    /// Stand-in for the hidden strings held under this name: they stay hidden, so decode returns the
    /// empty string, whatever data it is given.
    /// </summary>
    public static String decode(byte[] data) {
        return "";
    }
}
