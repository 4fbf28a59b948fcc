/*
 * Turns culture-formatted text into the form Double.parseDouble accepts, then parses it. It trims
 * the text, strips group separators and maps the culture's decimal separator to '.'. It handles
 * infinity and refuses forms Java would accept but these styles do not.
 */
package com.aspose.email.internal.numberformat;

import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Parses floating-point text under .NET number styles (default 231: Float | AllowThousands) with the
/// symbols of the provider (the current culture when none is given).
/// </summary>
public final class DoubleParser {
    private DoubleParser() {
    }

    public static double parse(String s) {
        return parse(s, 231, null);
    }

    public static double parse(String s, IFormatProvider provider) {
        return parse(s, 231, provider);
    }

    public static double parse(String s, int styles, IFormatProvider provider) {
        if (s == null) {
            throw new NullPointerException("s");
        }
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        String t = s.trim();
        // Group separators are stripped only when bit 64 is set and the separator is non-empty and
        // differs from the decimal one. With group '.' and decimal ',', the text 1.234,5 becomes
        // 1234,5 here and then 1234.5 below.
        if ((styles & 64) != 0 && nfi.getNumberGroupSeparator().length() > 0
                && !nfi.getNumberGroupSeparator().equals(nfi.getNumberDecimalSeparator())) {
            t = t.replace(nfi.getNumberGroupSeparator(), "");
        }
        if (!".".equals(nfi.getNumberDecimalSeparator())) {
            // A '.' left at this point cannot be this culture's decimal point, so text like 1.5 is
            // refused instead of being misread.
            if (t.contains(".")) {
                throw new NumberFormatException("Input string was not in a correct format.");
            }
            t = t.replace(nfi.getNumberDecimalSeparator(), ".");
        }
        if (t.equals("\u221E") || t.equalsIgnoreCase("Infinity")) {
            return Double.POSITIVE_INFINITY;
        }
        if (t.equals("-\u221E") || t.equalsIgnoreCase("-Infinity")) {
            return Double.NEGATIVE_INFINITY;
        }
        // Double.parseDouble would take a float or double suffix and hex notation, which this
        // parser refuses; empty text also fails here.
        if (t.length() == 0 || t.endsWith("d") || t.endsWith("D") || t.endsWith("f") || t.endsWith("F")
                || t.startsWith("0x") || t.startsWith("0X")) {
            throw new NumberFormatException("Input string was not in a correct format.");
        }
        return Double.parseDouble(t);
    }
}
