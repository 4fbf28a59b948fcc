package com.aspose.email.internal.numerics;

import com.aspose.email.system.exceptions.FormatException;

/**
 * Parses an integer written in a given radix (2, 8, 10 or 16), as .NET's Convert.ToInt32(s, base).
 */
public final class ParseHelper {
    private ParseHelper() {
    }

    public static int parse(String s, int radix) {
        try {
            // The text is parsed as a long and then narrowed, so "FFFFFFFF" in radix 16 gives
            // 4294967295 and then -1. Null s throws NullPointerException, which the catch does not
            // handle.
            return (int) Long.parseLong(s.trim(), radix);
        } catch (NumberFormatException e) {
            throw new FormatException("Could not find any recognizable digits.");
        }
    }
}
