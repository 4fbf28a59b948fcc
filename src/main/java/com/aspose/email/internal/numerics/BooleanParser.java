/*
 * Parses a boolean from text, throwing ArgumentNullException for null and FormatException for
 * anything other than true or false after trimming.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

/**
 * Parses "True"/"False" in any case, with surrounding white space.
 */
public final class BooleanParser {
    private BooleanParser() {
    }

    public static boolean parse(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // trim removes only characters up to U+0020, not other Unicode spaces.
        String s = value.trim();
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        throw new FormatException("String was not recognized as a valid Boolean.");
    }
}
