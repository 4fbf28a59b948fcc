package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Numbers written and read as XML and drawing files hold them: invariant culture, the shortest text that
 * reads back as the value. Its callers also use it as a hidden-string holder: {@link #decode},
 * {@link #getFormat} and {@link #format(String)} are stand-ins that return the empty string.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String getFormat(String value) {
        return "";
    }

    public static String format(String value) {
        return "";
    }

    /** The value in the invariant culture; the provider is accepted for the callers' sake. */
    public static String format(Object value, Object provider) {
        // Float and Double are tested first so they get the plain decimal form; other types keep
        // their toString.
        if (value instanceof Float) {
            return formatFloat((Float) value);
        }
        if (value instanceof Double) {
            return formatDouble((Double) value);
        }
        if (value instanceof Boolean) {
            // Booleans are written as True and False, the spelling .NET uses.
            return ((Boolean) value) ? "True" : "False";
        }
        return value == null ? "" : value.toString();
    }

    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return special(value);
        }
        // Float.toString gives the shortest digits that read back as the same float. BigDecimal
        // then drops the exponent and trailing zeros, so 1.0E10 becomes 10000000000 and 100.0
        // becomes 100.
        return plain(Float.toString(value));
    }

    public static String formatDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return special(value);
        }
        // The same conversion for doubles: 1.5E-5 becomes 0.000015.
        return plain(Double.toString(value));
    }

    public static String formatNumber(double value) {
        return formatDouble(value);
    }

    /** The value in exponent form, as .NET's "E" format: one digit, six decimals, three exponent digits. */
    public static String formatScientific(double value) {
        String s = String.format(Locale.ROOT, "%.6E", value);
        int e = s.indexOf('E');
        // Skips the E and its sign. Java writes two exponent digits, padded here to three, so
        // 1234.5678 gives 1.234568E+003.
        String exponent = s.substring(e + 2);
        while (exponent.length() < 3) {
            exponent = "0" + exponent;
        }
        return s.substring(0, e + 2) + exponent;
    }

    public static String formatInt(int value) {
        return Integer.toString(value);
    }

    /** Upper-case hexadecimal, two digits (a colour component). */
    public static String toHex(int value) {
        // Only the low byte is kept: 0x1A5 gives A5, and 5 gives 05.
        String s = Integer.toHexString(value & 0xFF).toUpperCase(Locale.ROOT);
        return s.length() < 2 ? "0" + s : s;
    }

    /** Upper-case hexadecimal, at least six digits (a colour). */
    public static String formatHex(int value) {
        // 0xFF gives 0000FF, while a negative value gives eight digits: -1 gives FFFFFFFF.
        String s = Integer.toHexString(value).toUpperCase(Locale.ROOT);
        while (s.length() < 6) {
            s = "0" + s;
        }
        return s;
    }

    /** Lower-case hexadecimal, at least six digits (a colour). */
    public static String toLowerCase(int value) {
        return formatHex(value).toLowerCase(Locale.ROOT);
    }

    /** A date as XML writes it: yyyy-MM-ddTHH:mm:ss, with Z for a UTC time. */
    public static String formatDate(DateTime date) {
        // Fractions of a second are dropped, and non-UTC times carry no offset.
        return String.format(Locale.ROOT, "%04d-%02d-%02dT%02d:%02d:%02d%s", date.getYear(), date.getMonth(),
                date.getDay(), date.getHour(), date.getMinute(), date.getSecond(), date.getKind() == DateTime.KIND_UTC ? "Z" : "");
    }

    public static double parseNumber(String text) {
        // Locale-independent, so only '.' is a decimal point; surrounding whitespace is trimmed.
        return Double.parseDouble(text.trim());
    }

    /** A hexadecimal number, with or without a leading '#'. */
    public static int parseHex(String text) {
        String s = text.trim();
        if (s.startsWith("#")) {
            s = s.substring(1);
        }
        // Parsed as a long so eight digits above Integer.MAX_VALUE still fit: FFFFFFFF gives -1.
        return (int) Long.parseLong(s, 16);
    }

    /** The current culture's decimal separator. */
    public static char getDecimalSeparator() {
        // Unlike the rest of this class, this follows the default locale.
        return DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }

    /** The format code a date takes where it names none: the spreadsheet's short date. */
    public static String getDefaultFormat() {
        return "m/d/yyyy";
    }

    private static String plain(String text) {
        String s = new BigDecimal(text).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    private static String special(double value) {
        // INF and -INF are the XML Schema spellings; Java's own would be Infinity.
        return Double.isNaN(value) ? "NaN" : (value > 0 ? "INF" : "-INF");
    }
}
