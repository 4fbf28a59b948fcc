/*
 * Encodes bytes as Base64 text with the JDK's basic encoder, and reads decimal text as a 32-bit
 * int.
 */
package com.aspose.email.internal.core;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.OverflowException;

/**
 * Base64 text and integer conversions.
 */
public final class Convert {
    private Convert() {
    }

    public static String toBase64String(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("inArray");
        }
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Parses a decimal integer with optional sign and surrounding white space; null gives 0.
     */
    public static int toInt32(String value) {
        if (value == null) {
            return 0;
        }
        // trim() removes leading and trailing characters up to U+0020 only.
        String s = value.trim();
        // The pattern rejects empty text, inner spaces, hex digits and decimal points before any
        // parsing starts.
        if (!s.matches("[+-]?[0-9]+")) {
            throw new FormatException("Input string was not in a correct format.");
        }
        try {
            // Text that passes the pattern but is out of range, such as "2147483648", makes
            // parseInt throw, and that is reported as OverflowException.
            return Integer.parseInt(s.startsWith("+") ? s.substring(1) : s);
        } catch (NumberFormatException e) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
    }
}
