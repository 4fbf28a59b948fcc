/*
 * Parses text into a signed 16-bit value by passing the short range as bounds to
 * IntParser.parseInteger, then narrowing the result to short.
 */
package com.aspose.email.internal.numberformat;

import com.aspose.email.internal.conversion.IntParser;
import com.aspose.email.system.IFormatProvider;

/**
 * Parses signed 16-bit values.
 */
public final class Int16Parser {
    private Int16Parser() {
    }

    public static short parse(String value) {
        // 7: NumberStyles.Integer
        return parse(value, 7, null);
    }

    /**
     * The format provider is not consulted.
     */
    public static short parse(String value, int styles, IFormatProvider format) {
        return (short) IntParser.parseInteger(value, styles, Short.MIN_VALUE, Short.MAX_VALUE);
    }
}
