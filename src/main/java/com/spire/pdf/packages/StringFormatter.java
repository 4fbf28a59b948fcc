/*
 * Builds text from a composite pattern in one pass: literal characters and doubled braces go
 * straight to the output, and each brace item is parsed by appendItem into an argument index, an
 * optional alignment and an optional format spec. formatValue turns the argument into text, with
 * the standard letters D, X, F, N, P and E handled here and any other spec used as a DecimalFormat
 * pattern. decimal and plain do the number text, always with Locale.ROOT symbols, so the output
 * does not depend on the default locale.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Composite formatting: replaces the items <code>{index[,alignment][:format]}</code> of a pattern
 * with the arguments, in the invariant culture; <code>{{</code> and <code>}}</code> stand for braces.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String format, Object... args) {
        return formatWith(null, format, args);
    }

    public static String formatObjects(String format, Object... args) {
        return formatWith(null, format, args);
    }

    /** The provider is accepted for the callers' sake; numbers are always written invariantly. */
    public static String formatWith(Object provider, String format, Object... args) {
        if (format == null) {
            throw new NullArgumentException("format");
        }
        // A null argument array becomes one null argument, so {0} gives empty text while {1} still
        // throws.
        if (args == null) {
            args = new Object[] { null };
        }
        StringBuilder sb = new StringBuilder(format.length() + 16);
        int i = 0;
        int n = format.length();
        while (i < n) {
            char c = format.charAt(i);
            if (c == '{') {
                if (i + 1 < n && format.charAt(i + 1) == '{') {
                    sb.append('{');
                    i += 2;
                    continue;
                }
                // The item runs to the next closing brace, so neither its index nor its spec can
                // contain one; for {0:N2} the item text is 0:N2.
                int end = format.indexOf('}', i);
                if (end < 0) {
                    throw new IllegalArgumentException("Input string was not in a correct format.");
                }
                appendItem(sb, format.substring(i + 1, end), args);
                i = end + 1;
            } else if (c == '}') {
                // Two closing braces give one brace; a lone closing brace outside an item is also
                // kept as a literal.
                if (i + 1 < n && format.charAt(i + 1) == '}') {
                    i++;
                }
                sb.append('}');
                i++;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static void appendItem(StringBuilder sb, String item, Object[] args) {
        String spec = null;
        // The colon is split off first so a spec may hold commas, as in {0:#,##0}; the comma
        // search then sees only the part before it. Example: 0,-6:F1 gives index 0, alignment -6
        // and spec F1.
        int colon = item.indexOf(':');
        if (colon >= 0) {
            spec = item.substring(colon + 1);
            item = item.substring(0, colon);
        }
        int alignment = 0;
        int comma = item.indexOf(',');
        if (comma >= 0) {
            alignment = Integer.parseInt(item.substring(comma + 1).trim());
            item = item.substring(0, comma);
        }
        // Integer.parseInt throws NumberFormatException on a non-numeric index or alignment;
        // spaces around them are trimmed first.
        int index = Integer.parseInt(item.trim());
        if (index < 0 || index >= args.length) {
            throw new IllegalArgumentException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
        }
        String text = formatValue(args[index], spec);
        // Padding never truncates: when the text is longer than the width, pad is negative and no
        // spaces are added. Positive alignment pads on the left, so {0,5} with 42 gives three
        // spaces then 42; negative alignment pads on the right.
        int pad = Math.abs(alignment) - text.length();
        if (alignment > 0) {
            appendSpaces(sb, pad);
        }
        sb.append(text);
        if (alignment < 0) {
            appendSpaces(sb, pad);
        }
    }

    private static void appendSpaces(StringBuilder sb, int count) {
        for (int k = 0; k < count; k++) {
            sb.append(' ');
        }
    }

    private static String formatValue(Object value, String spec) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "True" : "False";
        }
        // Objects that are neither Boolean nor Number use toString and ignore the spec.
        if (!(value instanceof Number)) {
            return value.toString();
        }
        Number number = (Number) value;
        // Only these four types count as integral; Double, Float, BigDecimal and other Number
        // types go through plain or the decimal paths.
        boolean integral = value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte;
        if (spec == null || spec.length() == 0) {
            return integral ? number.toString() : plain(number.doubleValue(), value instanceof Float);
        }
        char kind = Character.toUpperCase(spec.charAt(0));
        String rest = spec.substring(1);
        // A spec is standard when it is one letter optionally followed by digits, such as N2 or X;
        // other letters and specs like 0.00 fall through to a DecimalFormat pattern. G takes the
        // default branch, the same as no spec.
        boolean standard = rest.length() == 0 || rest.chars().allMatch(Character::isDigit);
        if (standard && "DXFNEGP".indexOf(kind) >= 0) {
            // -1 marks that no digit count was given, and each case then picks its own default.
            int digits = rest.length() == 0 ? -1 : Integer.parseInt(rest);
            switch (kind) {
                case 'D': {
                    // D works on longValue, so a fractional value is truncated toward zero before
                    // padding; -42 with D5 gives -00042.
                    String s = Long.toString(Math.abs(number.longValue()));
                    while (s.length() < digits) {
                        s = "0" + s;
                    }
                    return number.longValue() < 0 ? "-" + s : s;
                }
                case 'X': {
                    // An Integer is masked to 32 unsigned bits so -1 gives ffffffff rather than
                    // sixteen digits; the spec letter's case sets the hex digit case, so 255 with
                    // X4 gives 00FF.
                    String s = Long.toHexString(integral && value instanceof Integer ? number.intValue() & 0xFFFFFFFFL : number.longValue());
                    while (s.length() < digits) {
                        s = "0" + s;
                    }
                    return spec.charAt(0) == 'X' ? s.toUpperCase(Locale.ROOT) : s;
                }
                case 'F':
                    return decimal(number.doubleValue(), "0", digits < 0 ? 2 : digits);
                case 'N':
                    return decimal(number.doubleValue(), "#,##0", digits < 0 ? 2 : digits);
                case 'P':
                    // The value is scaled by 100 first: 0.1234 with P1 gives 12.3 %.
                    return decimal(number.doubleValue() * 100, "#,##0", digits < 0 ? 2 : digits) + " %";
                case 'E': {
                    // String.format writes the exponent with a sign and at least two digits, and
                    // it is padded to three here, so 1234.5 with E2 gives 1.23E+003.
                    String s = String.format(Locale.ROOT, "%." + (digits < 0 ? 6 : digits) + "e", number.doubleValue());
                    int e = s.indexOf('e');
                    String exponent = s.substring(e + 2);
                    while (exponent.length() < 3) {
                        exponent = "0" + exponent;
                    }
                    s = s.substring(0, e + 2) + exponent;
                    return spec.charAt(0) == 'E' ? s.toUpperCase(Locale.ROOT) : s;
                }
                default:
                    return integral ? number.toString() : plain(number.doubleValue(), value instanceof Float);
            }
        }
        return new DecimalFormat(spec, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(number);
    }

    private static String decimal(double value, String integerPattern, int digits) {
        // The pattern is the integer part plus a fixed count of fraction zeros; 1234.567 with N2
        // uses #,##0.00 and gives 1,234.57, and zero digits writes no decimal point.
        StringBuilder pattern = new StringBuilder(integerPattern);
        if (digits > 0) {
            pattern.append('.');
            for (int k = 0; k < digits; k++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }

    /** The shortest text that reads back as the value, without exponent, and without ".0" on whole numbers. */
    private static String plain(double value, boolean single) {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? "Infinity" : "-Infinity";
        }
        // A Float is printed at float precision so 0.1f reads 0.1, not its widened double digits;
        // BigDecimal then drops trailing zeros and any exponent, so 1.0E10 gives 10000000000 and
        // 3.0 gives 3.
        String s = single ? Float.toString((float) value) : Double.toString(value);
        s = new BigDecimal(s).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }
}
