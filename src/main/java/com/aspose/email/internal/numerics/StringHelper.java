/*
 * Static .NET-style string routines: null-tolerant emptiness tests and concatenation, a composite
 * formatter that parses {index,alignment:format} items and renders each argument through
 * formatValue, comparisons chosen by a StringComparison code whose low bit alone picks
 * case-insensitivity, searching, substring edits, root-locale case mapping, trimming by white
 * space or a char set, and splitting by chars or strings. Most public members are aliases that
 * forward to one implementation, so behaviour lives in areEqual, compare, startsWith, indexOf,
 * trimStart/trimEnd, formatValue and the two split methods.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.system.exceptions.FormatException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

/// <summary>
/// .NET-style string helpers: formatting with {0} placeholders, comparison by StringComparison code
/// (0/1 current culture, 2/3 invariant, 4/5 ordinal; odd codes ignore case), trimming, splitting.
/// </summary>
public class StringHelper {
    /**
     * Empty-string constants under several names; all hold the same interned literal, so they are
     * equal both by equals and by ==.
     */
    public static final String EMPTY = "";
    public static final String Empty = "";
    public static final String empty = "";
    public static final String emptyString = "";

    protected StringHelper() {
    }

    // ---- emptiness and length

    public static boolean isNullOrEmpty(String s) {
        // Null and zero length count as empty; a string of spaces does not (isNullOrWhiteSpace
        // handles that).
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s) {
        return isNullOrEmpty(s);
    }

    public static boolean isNullOrWhiteSpace(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static int length(String s) {
        return s == null ? 0 : s.length();
    }

    public static String safeString(String s) {
        return s == null ? EMPTY : s;
    }

    // ---- concatenation and formatting

    public static String concat(Object... values) {
        // A null array or null elements add nothing, so concat(null, "a") gives "a"; any other
        // value is appended by its toString.
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (Object v : values) {
                if (v != null) {
                    sb.append(v);
                }
            }
        }
        return sb.toString();
    }

    public static String concat(String... values) {
        // The cast makes the varargs call pass the strings as separate elements instead of
        // wrapping the array as one argument.
        return concat((Object[]) values);
    }

    public static String concat(String a, String b) {
        return concat(new Object[]{a, b});
    }

    public static String concat(String a, String b, String c) {
        return concat(new Object[]{a, b, c});
    }

    public static String concatAll(String... values) {
        return concat((Object[]) values);
    }

    public static String concatArray(String[] values) {
        return concat((Object[]) values);
    }

    public static String concatValues(Object... values) {
        return concat(values);
    }

    public static String append(String a, String b) {
        return concat(new Object[]{a, b});
    }

    public static String join(String separator, String... values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The separator goes before every value but the first even when that value is null, so
            // join(",", "a", null, "b") gives "a,,b"; a null separator joins with nothing. values
            // itself must not be null.
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            if (values[i] != null) {
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    public static String join(String[] values) {
        // With no separator this is plain concatenation, nulls skipped.
        return concat((Object[]) values);
    }

    public static String repeat(char c, int count) {
        // count must not be negative (the array allocation throws NegativeArraySizeException);
        // zero gives "".
        char[] chars = new char[count];
        java.util.Arrays.fill(chars, c);
        return new String(chars);
    }

    public static String fromChars(char[] chars) {
        return new String(chars);
    }

    public static String fromChars(char[] chars, int offset, int count) {
        return new String(chars, offset, count);
    }

    /**
     * Gives a fresh char array, so changing it leaves the string untouched.
     */
    public static char[] g(String s) {
        return s.toCharArray();
    }

    /// <summary>Formats a .NET-style composite format: {index[,alignment][:format]}, with {{ and }} escapes.</summary>
    public static String format(String format, Object... args) {
        // A null format is rejected at once; a null args array passes here but fails at the first
        // placeholder.
        if (format == null) {
            throw new IllegalArgumentException("format");
        }
        StringBuilder sb = new StringBuilder(format.length() + 16);
        int n = format.length();
        int i = 0;
        while (i < n) {
            char c = format.charAt(i);
            if (c == '{') {
                // "{{" emits one literal brace and skips both chars.
                if (i + 1 < n && format.charAt(i + 1) == '{') {
                    sb.append('{');
                    i += 2;
                    continue;
                }
                // The item ends at the first '}' after its '{', so neither its alignment nor its
                // format part can hold a '}'.
                int close = format.indexOf('}', i);
                if (close < 0) {
                    throw new IllegalArgumentException("Input string was not in a correct format.");
                }
                String spec = format.substring(i + 1, close);
                String fmt = null;
                // The colon is split off first, so the format part may hold commas: "{0,5:N2}"
                // gives fmt "N2" and leaves "0,5" to split on the comma.
                int colon = spec.indexOf(':');
                if (colon >= 0) {
                    fmt = spec.substring(colon + 1);
                    spec = spec.substring(0, colon);
                }
                int align = 0;
                int comma = spec.indexOf(',');
                if (comma >= 0) {
                    // The alignment is trimmed and parsed as a signed int; text that is not a
                    // number throws NumberFormatException, not FormatException.
                    align = Integer.parseInt(spec.substring(comma + 1).trim());
                    spec = spec.substring(0, comma);
                }
                int index = Integer.parseInt(spec.trim());
                // An index at or past the argument count, or a null args array, raises
                // FormatException.
                if (args == null || index >= args.length) {
                    throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                }
                String text = formatValue(args[index], fmt);
                // A positive alignment pads spaces on the left (right-justifies) and a negative
                // one pads on the right; text already wider is never cut. With 42: "{0,5}" gives "
                // 42", "{0,-5}" gives "42   ".
                if (align > 0) {
                    for (int k = text.length(); k < align; k++) {
                        sb.append(' ');
                    }
                    sb.append(text);
                } else {
                    sb.append(text);
                    for (int k = text.length(); k < -align; k++) {
                        sb.append(' ');
                    }
                }
                i = close + 1;
            } else if (c == '}') {
                sb.append('}');
                // A lone '}' is copied as is, and "}}" collapses to a single brace.
                i += (i + 1 < n && format.charAt(i + 1) == '}') ? 2 : 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    public static String format(String format, String arg) {
        return format(format, new Object[]{arg});
    }

    public static String format(String format, String arg0, String arg1) {
        return format(format, new Object[]{arg0, arg1});
    }

    public static String format(String format, int arg) {
        // Primitive arguments are boxed, and the box type matters to formatValue: format("{0:X}",
        // -1) masks to 32 bits and gives "FFFFFFFF", while the long overload with -1L gives
        // sixteen F's.
        return format(format, new Object[]{arg});
    }

    public static String format(String format, long arg) {
        return format(format, new Object[]{arg});
    }

    public static String format(String format, String arg0, int arg1) {
        return format(format, new Object[]{arg0, arg1});
    }

    public static String format(String format, int arg0, String arg1) {
        return format(format, new Object[]{arg0, arg1});
    }

    public static String formatObjects(String format, Object... args) {
        return format(format, args);
    }

    public static String a(String format, Object[] args) {
        return format(format, args);
    }

    public static String a(Object[] values) {
        return concat(values);
    }

    public static String a(String[] values) {
        return concat((Object[]) values);
    }

    /// <summary>Formats one value by a .NET format string (X/x hex, D digits, N/F fixed, or a custom pattern).</summary>
    public static String formatValue(Object value, String fmt) {
        // A null value renders as "" whatever the format.
        if (value == null) {
            return EMPTY;
        }
        if (fmt == null || fmt.length() == 0) {
            // Booleans print as "True" and "False", the .NET capitalisation, not Java's lower
            // case.
            if (value instanceof Boolean) {
                return ((Boolean) value) ? "True" : "False";
            }
            return value.toString();
        }
        if (value instanceof Number) {
            Number num = (Number) value;
            // The format letter is matched case-insensitively, but for hex the original letter
            // still picks upper or lower case digits.
            char kind = Character.toUpperCase(fmt.charAt(0));
            String digits = fmt.substring(1);
            // Only Double, Float and BigDecimal count as non-integral; every other Number takes
            // the integral path.
            boolean integral = !(value instanceof Double || value instanceof Float || value instanceof java.math.BigDecimal);
            // A standard format is one letter followed by nothing or by digits; anything else,
            // such as "0.00" or "#,##0", skips the switch and goes to DecimalFormat below, as do
            // unknown letters via the default branch.
            if (digits.length() == 0 || digits.chars().allMatch(Character::isDigit)) {
                // A width of -1 means no digit count was given; pad leaves text unchanged for such
                // widths.
                int width = digits.length() == 0 ? -1 : Integer.parseInt(digits);
                switch (kind) {
                    case 'X': {
                        // The mask keeps only the bits of the boxed type, so Short -2 with "X"
                        // gives FFFE and Byte -1 gives FF; a Double is first truncated by
                        // longValue.
                        String hex = Long.toHexString(integral ? num.longValue() & maskFor(value) : num.longValue());
                        hex = fmt.charAt(0) == 'X' ? hex.toUpperCase(Locale.ROOT) : hex;
                        return pad(hex, width);
                    }
                    case 'D': {
                        long v = num.longValue();
                        // The magnitude is zero-padded, then the sign is added in front: -42 with
                        // "D5" gives "-00042".
                        String s = pad(Long.toString(Math.abs(v)), width);
                        return v < 0 ? "-" + s : s;
                    }
                    case 'F':
                    case 'N': {
                        // F and N default to two decimal places; N adds thousands grouping, and
                        // the root symbols give '.' and ','. 1234.567 with "N1" gives "1,234.6",
                        // with "F" gives "1234.57".
                        int places = width < 0 ? 2 : width;
                        String pattern = (kind == 'N' ? "#,##0" : "0") + (places > 0 ? "." + repeat('0', places) : "");
                        return new java.text.DecimalFormat(pattern, java.text.DecimalFormatSymbols.getInstance(Locale.ROOT)).format(num.doubleValue());
                    }
                    case 'G':
                        // G ignores any digit count and gives the plain toString.
                        return value.toString();
                    default:
                        break;
                }
            }
            try {
                // Other patterns are handed to DecimalFormat with root symbols, so "0.00" on
                // 3.14159 gives "3.14"; a pattern it rejects falls back to toString rather than
                // failing.
                return new java.text.DecimalFormat(fmt, java.text.DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
            } catch (IllegalArgumentException e) {
                return value.toString();
            }
        }
        if (value instanceof java.util.Date) {
            // Dates take the format as a SimpleDateFormat pattern in the root locale; a pattern it
            // rejects throws IllegalArgumentException, as there is no fallback here.
            return new java.text.SimpleDateFormat(fmt, Locale.ROOT).format((java.util.Date) value);
        }
        // Values other than numbers and dates ignore the format.
        return value.toString();
    }

    /**
     * Returns the mask of the boxed integer width so that hex of a negative value shows two's
     * complement within that width only; Long and every other type keep all 64 bits.
     */
    private static long maskFor(Object value) {
        if (value instanceof Byte) {
            return 0xFFL;
        }
        if (value instanceof Short) {
            return 0xFFFFL;
        }
        if (value instanceof Integer) {
            return 0xFFFFFFFFL;
        }
        return -1L;
    }

    /**
     * Left-pads with '0' up to width; a width at or below the length, or negative, leaves s as it
     * is.
     */
    private static String pad(String s, int width) {
        StringBuilder sb = new StringBuilder();
        for (int k = s.length(); k < width; k++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }

    // ---- comparison

    static boolean ignoresCase(short comparison) {
        // Only the low bit of the code is read, so odd codes (1, 3, 5) ignore case and even ones
        // compare exactly; 0, 2 and 4 all behave the same, with no culture rules.
        return (comparison & 1) == 1;
    }

    public static boolean areEqual(String a, String b) {
        // Ordinal and case-sensitive; null equals only null.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean e(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean textEquals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsName(String a, String b) {
        return areEqual(a, b);
    }

    /**
     * Unlike the neighbouring aliases, this name compares ignoring case.
     */
    public static boolean sameText(String a, String b) {
        return equalsIgnoreCase(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // String.equalsIgnoreCase matches char by char through upper and lower case mapping, with
        // no locale.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean areEqual(String a, String b, short comparison) {
        // Odd codes route to the case-insensitive test, even ones to exact equality; both treat
        // null as equal only to null.
        return ignoresCase(comparison) ? equalsIgnoreCase(a, b) : areEqual(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean equalsWithMode(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean equalsWithComparison(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean compareEqual(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean compareWithLength(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean matches(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean matches(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean matchesWithMode(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean d(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    /// <summary>Whether a message class is the given one or one derived from it ("IPM.Note" matches "IPM.Note.X").</summary>
    public static boolean matchesMessageClass(String messageClass, String expected, short comparison) {
        // "IPM.Note.SMIME" matches "IPM.Note" through the prefix "IPM.Note."; "IPM.NoteX" does
        // not, because the dot is required.
        return areEqual(messageClass, expected, comparison) || matchesMessageClassPrefix(messageClass, expected, comparison);
    }

    public static boolean matchesMessageClassPrefix(String messageClass, String prefix, short comparison) {
        // A null on either side gives false instead of throwing.
        return messageClass != null && prefix != null && startsWith(messageClass, prefix + ".", comparison);
    }

    public static boolean matchesPrefix(String s, String prefix, short comparison) {
        return startsWith(s, prefix, comparison);
    }

    public static String normalizeMessageClass(String messageClass) {
        // Null becomes ""; otherwise trimmed, then upper-cased in the root locale: " ipm.note "
        // gives "IPM.NOTE".
        return messageClass == null ? EMPTY : messageClass.trim().toUpperCase(Locale.ROOT);
    }

    public static int compare(String a, String b, boolean ignoreCase) {
        if (a == null) {
            // Null sorts before any string and equals only null.
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        int r = ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
        // signum reduces the result to -1, 0 or 1, so callers may test for exact values.
        return Integer.signum(r);
    }

    public static int compare(String a, String b, boolean ignoreCase, com.aspose.email.internal.globalization.CultureHelper culture) {
        // The culture only matters for a case-insensitive comparison of two non-null strings; the
        // other cases reuse the culture-free compare.
        if (!ignoreCase || a == null || b == null) {
            return compare(a, b, ignoreCase);
        }
        Locale locale = culture == null ? Locale.ROOT : com.aspose.email.internal.globalization.CultureHelper.toLocale(culture);
        // Both whole strings are upper-cased in the culture's locale, or the root locale when none
        // is given, and then compared ordinally.
        return Integer.signum(a.toUpperCase(locale).compareTo(b.toUpperCase(locale)));
    }

    public static int a(String a, String b, boolean ignoreCase) {
        return compare(a, b, ignoreCase);
    }

    public static int compare(String a, String b, short comparison) {
        // The code is reduced to its case bit only.
        return compare(a, b, ignoresCase(comparison));
    }

    public static int compareWithMode(String a, String b, short comparison) {
        return compare(a, b, comparison);
    }

    public static int compare(String a, int indexA, String b, int indexB, int length, boolean ignoreCase) {
        // Each range is clipped to its string's end, so compare("abc", 1, "xbcd", 1, 5, false)
        // compares "bc" with "bcd" and gives -1; an index past the end yields "".
        String sa = a == null ? null : a.substring(Math.min(indexA, a.length()), Math.min(a.length(), indexA + length));
        String sb = b == null ? null : b.substring(Math.min(indexB, b.length()), Math.min(b.length(), indexB + length));
        return compare(sa, sb, ignoreCase);
    }

    public static int compareRange(String a, int indexA, String b, int indexB, int length, boolean ignoreCase) {
        return compare(a, indexA, b, indexB, length, ignoreCase);
    }

    public static int compareRegion(String a, int indexA, String b, int indexB, int length, boolean ignoreCase) {
        return compare(a, indexA, b, indexB, length, ignoreCase);
    }

    public static boolean startsWith(String s, String prefix) {
        // s and prefix must not be null, unlike hasPrefix, which answers false.
        return s.startsWith(prefix);
    }

    public static boolean startsWith(String s, String prefix, short comparison) {
        // regionMatches returns false when the prefix is longer than s, so the case-insensitive
        // branch never throws on length.
        return ignoresCase(comparison) ? s.regionMatches(true, 0, prefix, 0, prefix.length()) : s.startsWith(prefix);
    }

    public static boolean a(String s, String prefix, short comparison) {
        return startsWith(s, prefix, comparison);
    }

    public static boolean endsWith(String s, String suffix) {
        return s.endsWith(suffix);
    }

    public static boolean endsWith(String s, String suffix, short comparison) {
        // When the suffix is longer than s the start offset is negative, and regionMatches then
        // returns false.
        return ignoresCase(comparison)
                ? s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length())
                : s.endsWith(suffix);
    }

    public static boolean contains(String s, String value) {
        return s.contains(value);
    }

    public static boolean containsText(String s, String value) {
        // The null-tolerant form of contains: a null on either side gives false.
        return s != null && value != null && s.contains(value);
    }

    public static boolean a(String s) {
        return isNullOrEmpty(s);
    }

    // ---- searching

    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    public static int d(String s, char c) {
        return s.indexOf(c);
    }

    public static int indexOfChar(String s, char c) {
        return s.indexOf(c);
    }

    public static int c(String s, char c) {
        return s.indexOf(c);
    }

    public static int indexOf(String s, char c, int start) {
        return s.indexOf(c, start);
    }

    public static int a(String s, char c, int start) {
        return s.indexOf(c, start);
    }

    public static int indexOf(String s, String value) {
        return s.indexOf(value);
    }

    public static int indexOf(String s, String value, int start) {
        return s.indexOf(value, start);
    }

    public static int indexOfFrom(String s, String value, int start) {
        return s.indexOf(value, start);
    }

    public static int indexOf(String s, String value, int start, int count) {
        // Cutting the text at start + count keeps the search window there, so a match must end
        // inside it; since only the end is cut, the result is still an index into s.
        // indexOf("abcabc", "c", 1, 2) searches "abc" from 1 and gives 2.
        int r = s.substring(0, Math.min(s.length(), start + count)).indexOf(value, start);
        return r;
    }

    public static int indexOf(String s, String value, short comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static int f(String s, String value, short comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static int indexOf(String s, String value, int start, short comparison) {
        if (!ignoresCase(comparison)) {
            return s.indexOf(value, start);
        }
        // Tries every start position in turn with a case-insensitive regionMatches; a negative
        // start counts as 0, and an empty value matches at start if start is within the text.
        for (int i = Math.max(0, start); i + value.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfFrom(String s, String value, int start, short comparison) {
        return indexOf(s, value, start, comparison);
    }

    public static int indexOfAny(String s, char[] chars) {
        return indexOfAny(s, chars, 0);
    }

    public static int indexOfAny(String s, char[] chars, int start) {
        // Gives the first position from start whose char is in the set, or -1.
        for (int i = start; i < s.length(); i++) {
            if (contains(chars, s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf(String s, String value, short comparison) {
        if (!ignoresCase(comparison)) {
            return s.lastIndexOf(value);
        }
        // Scans backward from the last position where value still fits, so a value longer than s
        // gives -1 at once.
        for (int i = s.length() - value.length(); i >= 0; i--) {
            if (s.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf(String s, char c, int start, int count) {
        // Follows .NET LastIndexOf(char, start, count): searches backward from start over at most
        // count chars, so start 5 with count 3 checks 5, 4 and 3.
        for (int i = start; i >= 0 && i > start - count; i--) {
            if (s.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    private static boolean contains(char[] chars, char c) {
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    // ---- substrings and edits

    public static String substring(String s, int start) {
        return s.substring(start);
    }

    public static String b(String s, int start) {
        return s.substring(start);
    }

    public static String substringFrom(String s, int start) {
        return s.substring(start);
    }

    /**
     * Keeps the text before start, as .NET Remove(start) does.
     */
    public static String removeFrom(String s, int start) {
        return s.substring(0, start);
    }

    /// <summary>.NET Substring(start, length).</summary>
    public static String substring(String s, int start, int length) {
        // The .NET length is turned into Java's end index start + length; a range past the end
        // throws.
        return s.substring(start, start + length);
    }

    public static String b(String s, int start, int length) {
        return substring(s, start, length);
    }

    public static String insert(String s, int index, String value) {
        return s.substring(0, index) + value + s.substring(index);
    }

    /// <summary>.NET Remove(start, count).</summary>
    public static String remove(String s, int start, int count) {
        // Drops count chars from start: remove("abcdef", 1, 2) gives "adef".
        return s.substring(0, start) + s.substring(start + count);
    }

    public static String replace(String s, String oldValue, String newValue) {
        // A null replacement counts as "", deleting each occurrence; matching is literal, not by
        // regular expression.
        return s.replace(oldValue, newValue == null ? EMPTY : newValue);
    }

    public static String a(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue);
    }

    public static String replace(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceChar(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceChars(String s, char a, char b, char newChar) {
        // Both chars map to the same replacement, e.g. '\\' and '/' both to '_'.
        return s.replace(a, newChar).replace(b, newChar);
    }

    // ---- case

    public static String toLower(String s) {
        // The root locale keeps the result independent of the default locale, so 'I' lowers to 'i'
        // even where the local rules differ.
        return s.toLowerCase(Locale.ROOT);
    }

    public static String toLowerCase(String s) {
        return toLower(s);
    }

    public static String toLowerInvariant(String s) {
        return toLower(s);
    }

    public static String b(String s) {
        return toLower(s);
    }

    public static String normalize(String s) {
        return s == null ? null : toLower(s);
    }

    public static String normalizeKey(String s) {
        // Keys are trimmed before lower-casing and a null key stays null, whereas normalizeValue
        // turns null into "".
        return s == null ? null : toLower(s.trim());
    }

    public static String normalizeValue(String s) {
        return s == null ? EMPTY : s.trim();
    }

    public static String toFoldedCase(String s) {
        // Upper then lower case folds characters whose upper form lowers to a different char: long
        // s 'ſ' becomes 'S', then 's'.
        return s.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT);
    }

    public static String toUpper(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    public static String toUpperCase(String s) {
        return toUpper(s);
    }

    public static String toUpperInvariant(String s) {
        return toUpper(s);
    }

    // ---- trimming (.NET Trim trims white space, Java trim() also control chars: use Character.isWhitespace)

    public static String trim(String s) {
        // A null char set picks the default white-space test in isTrimmed.
        return trimChars(s, (char[]) null);
    }

    public static String h(String s) {
        return trim(s);
    }

    public static String trim(String s, char... chars) {
        // Trims the start first, then the end, both with the same set.
        return trimEnd(trimStart(s, chars), chars);
    }

    public static String trimChars(String s, char... chars) {
        return trim(s, chars);
    }

    public static String trimStart(String s, char... chars) {
        int i = 0;
        // Skips leading trimmed chars; a string made only of them gives "".
        while (i < s.length() && isTrimmed(s.charAt(i), chars)) {
            i++;
        }
        return s.substring(i);
    }

    public static String trimEnd(String s, char... chars) {
        int i = s.length();
        while (i > 0 && isTrimmed(s.charAt(i - 1), chars)) {
            i--;
        }
        return s.substring(0, i);
    }

    private static boolean isTrimmed(char c, char[] chars) {
        // With no set, a char is trimmed if it is Java white space or a Unicode space separator,
        // so the no-break space U+00A0 goes, while control chars such as U+0000 stay, unlike
        // String.trim.
        return chars == null || chars.length == 0 ? Character.isWhitespace(c) || Character.isSpaceChar(c) : contains(chars, c);
    }

    // ---- splitting (.NET Split; options 1 = RemoveEmptyEntries)

    public static String[] split(String s, char... separators) {
        return split(s, separators, (short) 0);
    }

    public static String[] split(String s, char[] separators, short options) {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        // The loop runs to i == length so the text after the last separator becomes the final
        // part. split("a,,b", ',') gives "a", "", "b", and with option 1 gives "a", "b"; "" gives
        // one empty part, or none with option 1.
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || isSeparator(s.charAt(i), separators)) {
                String part = s.substring(start, i);
                if (options != 1 || part.length() > 0) {
                    parts.add(part);
                }
                start = i + 1;
            }
        }
        return parts.toArray(new String[0]);
    }

    public static String[] splitByChars(String s, char[] separators, short options) {
        return split(s, separators, options);
    }

    public static String[] splitWithOptions(String s, char[] separators, short options) {
        return split(s, separators, options);
    }

    private static boolean isSeparator(char c, char[] separators) {
        // An empty or null separator set splits on Java white space.
        return separators == null || separators.length == 0 ? Character.isWhitespace(c) : contains(separators, c);
    }

    public static String[] split(String s, String[] separators, int options) {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String found = null;
            if (i < s.length()) {
                for (String sep : separators) {
                    // At each position the first matching separator in array order wins, so a
                    // longer one like "\r\n" must come before "\n" for the pair to split once;
                    // null or empty separators are skipped.
                    if (sep != null && sep.length() > 0 && s.startsWith(sep, i)) {
                        found = sep;
                        break;
                    }
                }
            }
            if (i == s.length() || found != null) {
                String part = s.substring(start, i);
                if (options != 1 || part.length() > 0) {
                    parts.add(part);
                }
                // Reaching the end adds the last part and stops.
                if (found == null) {
                    break;
                }
                // Jumps past the whole separator, and the next part starts right after it.
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        return parts.toArray(new String[0]);
    }

    public static String[] splitWithLimit(String s, String[] separators, int options) {
        return split(s, separators, options);
    }

    // ---- names the sibling helpers (StringExtensions, StringUtils, Strings) are called by

    public static final String Empty_String = "";
    /**
     * The split option that drops empty parts.
     */
    public static final short REMOVE_EMPTY_ENTRIES = 1;

    public static int compare(String a, String b) {
        return compare(a, b, false);
    }

    public static int compareTo(String a, String b, short comparison) {
        return compare(a, b, comparison);
    }

    public static String concatObjects(Object... values) {
        return concat(values);
    }

    public static boolean equalsOrdinal(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsUsing(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static int indexOfWithComparison(String s, String value, short comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static String intern(String s) {
        // Gives the canonical instance, so interned equal strings are also == to each other.
        return s == null ? null : s.intern();
    }

    public static final String BLANK = "";
    public static final String a = "";

    public static boolean beginsWith(String s, String prefix) {
        return startsWith(s, prefix);
    }

    public static boolean hasPrefix(String s, String prefix) {
        // The null-tolerant startsWith: a null on either side gives false.
        return s != null && prefix != null && s.startsWith(prefix);
    }

    public static boolean startsOption(String s, String prefix, short comparison) {
        return startsWith(s, prefix, comparison);
    }

    public static boolean endsWithText(String s, String suffix) {
        return endsWith(s, suffix);
    }

    public static boolean equalsValue(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsOption(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean equalsWith(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean matchesOptions(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean isClassMatch(String messageClass, String expected, short comparison) {
        return matchesMessageClass(messageClass, expected, comparison);
    }

    public static boolean isClassPrefix(String messageClass, String prefix, short comparison) {
        return matchesMessageClassPrefix(messageClass, prefix, comparison);
    }

    public static String stripTrailing(String s) {
        return trimEnd(s);
    }

    /// <summary>The lower-case form of a name, as written in markup attributes.</summary>
    public static String encode(String name) {
        // Lower-cases in the root locale; a null name throws.
        return toLower(name);
    }

    /// <summary>The text with a part replaced, or the empty string for no text.</summary>
    public static String orDefault(String s, String oldValue, String newValue) {
        // Null gives "" without any replacing.
        return s == null ? EMPTY : replace(s, oldValue, newValue);
    }

    public static boolean equals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equals(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean equalsCompared(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean matchesAt(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean matchesType(String a, String b, short comparison) {
        return areEqual(a, b, comparison);
    }

    public static boolean sameAs(String a, String b) {
        return areEqual(a, b);
    }

    /// <summary>.NET String.Compare(a, b, ignoreCase, culture) == 0.</summary>
    public static boolean equalsWithCulture(String a, String b, boolean ignoreCase, Object culture) {
        // The culture argument takes no part; the result is an ordinal comparison, ignoring case
        // when asked.
        return compare(a, b, ignoreCase) == 0;
    }

    public static int compareUsing(String a, String b, short comparison) {
        return compare(a, b, comparison);
    }

    public static boolean startsWithComparison(String s, String prefix, short comparison) {
        return startsWith(s, prefix, comparison);
    }

    public static boolean includes(String s, String value) {
        return contains(s, value);
    }

    public static boolean isNotEmpty(String s) {
        return !isNullOrEmpty(s);
    }

    public static String trimEndChars(String s, char... chars) {
        return trimEnd(s, chars);
    }

    public static int indexOfOrdinal(String s, String value) {
        return indexOf(s, value);
    }

    public static int indexOfCompared(String s, String value, short comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static int indexOfFromCompared(String s, String value, int start, short comparison) {
        return indexOf(s, value, start, comparison);
    }

    /// <summary>A string's copy (strings are immutable: the same text).</summary>
    public static String copyOf(String s) {
        // Strings are immutable, so giving back the same reference serves as a copy.
        return s;
    }

    public static String copyString(String s) {
        return s;
    }

    /// <summary>The case-folded form of a text, for case-insensitive keys.</summary>
    public static String foldCase(String s) {
        // Null passes through; other text is folded as toFoldedCase does.
        return s == null ? null : toFoldedCase(s);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase, com.aspose.email.internal.globalization.CultureHelper culture) {
        if (!ignoreCase) {
            return s.startsWith(prefix);
        }
        Locale locale = culture == null ? Locale.ROOT : com.aspose.email.internal.globalization.CultureHelper.toLocale(culture);
        // The ignore-case branch upper-cases the head of s and the prefix in the culture's locale,
        // or the root locale for none, and a prefix longer than s gives false.
        return s.length() >= prefix.length() && s.substring(0, prefix.length()).toUpperCase(locale).equals(prefix.toUpperCase(locale));
    }

    /// <summary>Split on one separator string (options 1 = RemoveEmptyEntries).</summary>
    public static String[] split(String s, String separator, short options) {
        // Wraps the one separator in an array for the string splitter.
        return split(s, new String[]{separator}, options);
    }

    public static int lastIndexOf(String s, char c) {
        return s.lastIndexOf(c);
    }

    /// <summary>The text of a header value after its name: the rest with the surrounding white space trimmed.</summary>
    public static String substring(String s) {
        // Trims white space at both ends with the default trim set; it takes no index.
        return trim(s);
    }

    public static String substringFromIndex(String s, int start) {
        return substringFrom(s, start);
    }
}
