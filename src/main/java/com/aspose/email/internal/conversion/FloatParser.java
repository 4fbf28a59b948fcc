/*
 * Narrows the double that DoubleParser returns for the text to float, so parsing, styles and
 * provider handling follow DoubleParser, and values beyond float range become infinity under
 * Java's narrowing rules.
 */
package com.aspose.email.internal.conversion;

import com.aspose.email.internal.numberformat.DoubleParser;
import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Parses single-precision text: DoubleParser, narrowed.
/// </summary>
public final class FloatParser {
    private FloatParser() {
    }

    public static float parse(String s) {
        return (float) DoubleParser.parse(s);
    }

    public static float parse(String s, IFormatProvider provider) {
        return (float) DoubleParser.parse(s, provider);
    }

    public static float parse(String s, int styles, IFormatProvider provider) {
        return (float) DoubleParser.parse(s, styles, provider);
    }
}
