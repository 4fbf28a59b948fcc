/*
 * Static helpers that give Java strings the behavior of .NET string methods: comparisons and
 * equality that treat null as a value of its own, concatenation and joining that skip nulls,
 * trimming and splitting by character sets, substring calls that take a start and a length, and
 * formatting handed to StringFormatter. Many public methods are aliases that forward to one
 * worker, such as equalsWithMode, concat, joinWith, splitByChars or the trim helpers, so a change
 * to a worker changes every alias. Comparison modes are read only through their lowest bit, in
 * ignoresCase. Culture arguments are accepted but not consulted.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String helpers with the .NET meaning (null counts as empty where .NET does so). A comparison mode is
 * a .NET <code>StringComparison</code>: 0 current culture, 1 the same ignoring case, 2 invariant, 3 the
 * same ignoring case, 4 ordinal, 5 ordinal ignoring case. Its callers also use it as a hidden-string
 * holder: {@link #decode}, {@link #lookup}, {@link #textOf}, {@link #getString} and {@link #resolve} are
 * stand-ins that return the empty string.
 */
public final class StringHelper {
    /**
     * All three names hold the same interned literal, so comparing them with == is true.
     */
    public static final String EMPTY = "";
    public static final String EMPTY_STRING = "";
    public static final String Empty = "";
    /** The text a replacement decoder fallback puts for bytes it cannot decode. */
    public static final String replacement = "?";

    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private StringHelper() {
    }

    public static String concat2(String s, Object value) {
        // Goes through concat, so a null s or null value is skipped: concat2(null, 5) gives "5".
        return concatStrings(s, value);
    }

    /** Appends the character with the given code. */
    public static String concatInt(String s, int charCode) {
        // The cast keeps the low 16 bits of the code, so 65 appends 'A'; a null s counts as empty.
        return (s == null ? "" : s) + (char) charCode;
    }

    public static String trimStart(String s, char... chars) {
        // With no characters given, leading white space is stripped, because contains falls back
        // to Character.isWhitespace; s must not be null.
        return stripLeading(s, chars);
    }

    public static String insert(String s, int index, String value) {
        // index must lie in 0..s.length(), or substring throws; a null value inserts nothing.
        return s.substring(0, index) + (value == null ? "" : value) + s.substring(index);
    }

    /** Compares two strings, ignoring case if asked (null sorts first); the culture is not used. */
    public static int indexOfFlagEngine(String a, String b, boolean ignoreCase, Object culture) {
        // Null sorts before any string and equals only null; the culture argument is never read.
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        // compareTo returns the difference of the first differing characters (or of the lengths),
        // not just -1, 0 or 1: "a" against "c" gives -2.
        return ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    public static String decode(String value) {
        // Returns the empty string for any argument, null included.
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String textOf(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String resolve(String value) {
        return "";
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyOrNull(String s) {
        return isNullOrEmpty(s);
    }

    public static boolean sameOrEqual(String a, String b) {
        // a == b covers two nulls; otherwise equals decides, so null against "" is false.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean areEqual(String a, String b) {
        return sameOrEqual(a, b);
    }

    public static boolean areEqual(String a, String b, short mode) {
        return equalsWithMode(a, b, mode);
    }

    public static boolean stringEquals(String a, String b) {
        return sameOrEqual(a, b);
    }

    public static boolean equalsOrdinal(String a, String b) {
        return sameOrEqual(a, b);
    }

    public static boolean equalsWithMode(String a, String b, short mode) {
        // Null equals only null, whatever the mode.
        if (a == null || b == null) {
            return a == b;
        }
        // Odd modes (1, 3, 5) compare ignoring case, even ones exactly: with mode 5, "Abc" and
        // "aBC" are equal, with mode 4 they are not.
        return ignoresCase(mode) ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean equalsMode(String a, String b, short mode) {
        return equalsWithMode(a, b, mode);
    }

    public static boolean compareEqual(String a, String b, short mode) {
        return equalsWithMode(a, b, mode);
    }

    private static boolean ignoresCase(int mode) {
        // Only the lowest bit counts, so a value outside 0..5 such as 7 also ignores case.
        return (mode & 1) == 1;
    }

    /** Orders two strings, null first. */
    public static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return a.compareTo(b);
    }

    public static int compareNullable(String a, String b) {
        return compare(a, b);
    }

    /** Orders two strings, null first, ignoring case when asked. */
    public static int indexOfFlag(String a, String b, boolean ignoreCase) {
        // Case is folded only when both strings are non-null; otherwise compare puts null first.
        if (ignoreCase && a != null && b != null) {
            return a.compareToIgnoreCase(b);
        }
        return compare(a, b);
    }

    /** Orders the regions of two strings, as .NET's String.Compare(a, indexA, b, indexB, length). */
    public static int compareRegion(String a, int indexA, String b, int indexB, int length) {
        // The end is clamped to the string's length, so a region running past the end is shorter:
        // compareRegion("abc", 1, "abx", 1, 5) compares "bc" with "bx". A start index beyond the
        // string or a negative length throws.
        String x = a.substring(indexA, Math.min(a.length(), indexA + length));
        String y = b.substring(indexB, Math.min(b.length(), indexB + length));
        return x.compareTo(y);
    }

    /**
     * Orders the regions of two strings, as .NET's String.Compare(a, indexA, b, indexB, length,
     * ignoreCase, culture); the culture is not consulted beyond case folding.
     */
    public static int compareRegionFlags(String a, int indexA, String b, int indexB, int length, boolean ignoreCase, Object culture) {
        String x = a.substring(indexA, Math.min(a.length(), indexA + length));
        String y = b.substring(indexB, Math.min(b.length(), indexB + length));
        // Same clamping as compareRegion, with compareToIgnoreCase when asked.
        return ignoreCase ? x.compareToIgnoreCase(y) : x.compareTo(y);
    }

    /** The index of the character at or after start, or -1. */
    public static int indexOfCharFrom(String s, char c, int start) {
        return s.indexOf(c, start);
    }

    public static String concat(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            // Null items are skipped rather than written as "null"; no arguments give the empty
            // string.
            if (value != null) {
                sb.append(value);
            }
        }
        return sb.toString();
    }

    public static String concatAll(Object... values) {
        return concat(values);
    }

    public static String concatStrings(Object... values) {
        return concat(values);
    }

    public static String concatObjects(Object... values) {
        return concat(values);
    }

    public static String joinObjects(Object... values) {
        return concat(values);
    }

    public static String join(String a, String b) {
        // Plain concatenation with no separator; a null side is skipped.
        return concat(a, b);
    }

    public static String join(String separator, String[] values) {
        return joinWith(separator, values);
    }

    public static String joinWith(String separator, Object[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The separator goes between positions even around a null item, so joinWith(",", {"a",
            // null, "b"}) gives "a,,b"; a null separator joins with nothing.
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            if (values[i] != null) {
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    public static String joinWith(String separator, Iterable<?> values) {
        // Copying into a list first lets the array form place separators by index.
        List<Object> list = new ArrayList<Object>();
        for (Object value : values) {
            list.add(value);
        }
        return joinWith(separator, list.toArray());
    }

    public static String appendChar(String s, char c) {
        return (s == null ? "" : s) + c;
    }

    public static StringBuilder append(StringBuilder sb, Object value) {
        // A null value appends nothing, where StringBuilder.append(Object) would write "null".
        return sb.append(value == null ? "" : value);
    }

    public static StringBuilder appendValue(StringBuilder sb, Object value) {
        return append(sb, value);
    }

    public static String format(String format, Object... args) {
        return StringFormatter.formatWith(null, format, args);
    }

    public static String formatObjects(String format, Object... args) {
        return StringFormatter.formatWith(null, format, args);
    }

    public static String formatWith(Object provider, String format, Object... args) {
        return StringFormatter.formatWith(provider, format, args);
    }

    public static String formatWithProvider(Object provider, String format, Object... args) {
        return StringFormatter.formatWith(provider, format, args);
    }

    /** A tag or attribute name as a file writes it: lower case. */
    public static String formatName(String name) {
        return name == null ? null : name.toLowerCase(Locale.ROOT);
    }

    public static String valueOf(Object value) {
        // Null gives the empty string instead of "null".
        return value == null ? "" : value.toString();
    }

    public static char[] toCharArray(String s) {
        return s == null ? new char[0] : s.toCharArray();
    }

    public static char[] toCharArray(String s, int startIndex, int length) {
        // Takes a start and a length, not an end index.
        return s.substring(startIndex, startIndex + length).toCharArray();
    }

    public static String valueOfChars(char[] chars) {
        return chars == null ? "" : new String(chars);
    }

    public static String fromChars(char[] chars) {
        return valueOfChars(chars);
    }

    public static String charsToString(char[] chars, int offset, int count) {
        return new String(chars, offset, count);
    }

    public static void getChars(String s, int sourceIndex, char[] destination, int destinationIndex, int count) {
        s.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
    }

    public static void copyChars(String s, int sourceIndex, char[] destination, int destinationIndex, int count) {
        getChars(s, sourceIndex, destination, destinationIndex, count);
    }

    public static String repeatChar(char c, int count) {
        // A negative count throws from the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    public static String padLeft(String s, int totalWidth, char c) {
        // Pads on the left only when shorter and never truncates: padLeft("7", 3, '0') gives
        // "007".
        return s.length() >= totalWidth ? s : repeatChar(c, totalWidth - s.length()) + s;
    }

    public static String padEndSpaces(String s, int totalWidth) {
        return s.length() >= totalWidth ? s : s + repeatChar(' ', totalWidth - s.length());
    }

    /** The part from the start index on. */
    public static String substringFrom(String s, int start) {
        return s.substring(start);
    }

    /** The part of the given length from the start index. */
    public static String substringFrom(String s, int start, int length) {
        // The second number is a length: substringFrom("abcdef", 2, 3) gives "cde".
        return s.substring(start, start + length);
    }

    public static String substringCount(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String substring(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String substring(String s, int start) {
        return s.substring(start);
    }

    /** The part before the index (.NET's Remove(startIndex)). */
    public static String truncate(String s, int start) {
        // Keeps the characters before start: truncate("abcdef", 2) gives "ab".
        return s.substring(0, start);
    }

    public static String removeRange(String s, int start, int count) {
        // Drops count characters from start: removeRange("abcdef", 1, 2) gives "adef".
        return s.substring(0, start) + s.substring(start + count);
    }

    public static String replaceString(String s, String oldValue, String newValue) {
        // String.replace replaces every literal occurrence without regular expressions; a null
        // newValue deletes them.
        return s.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static String trim(String s) {
        return trimWhitespace(s);
    }

    /** Removes white space from both ends, as .NET's Trim(). */
    public static String trimWhitespace(String s) {
        int start = 0;
        int end = s.length();
        // Character.isWhitespace decides, so a no-break space (U+00A0) is not trimmed.
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        // Stopping at start means an all-blank string gives "" without the ends crossing.
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    /** Removes the given characters from both ends; with none, white space. */
    public static String trimChars(String s, char... chars) {
        // Null or no characters means white space, as .NET's Trim(params char[]) does.
        if (chars == null || chars.length == 0) {
            return trimWhitespace(s);
        }
        return trimTrailing(stripLeading(s, chars), chars);
    }

    public static String stripLeading(String s, char... chars) {
        int start = 0;
        // Stops at the first character outside the set; if every character is in it, the result is
        // "".
        while (start < s.length() && contains(chars, s.charAt(start))) {
            start++;
        }
        return s.substring(start);
    }

    public static String trimTrailing(String s, char... chars) {
        int end = s.length();
        while (end > 0 && contains(chars, s.charAt(end - 1))) {
            end--;
        }
        return s.substring(0, end);
    }

    public static String trimEnd(String s, char... chars) {
        return trimTrailing(s, chars);
    }

    private static boolean contains(char[] chars, char c) {
        // An empty or null set stands for white space, which is how the trim and split helpers
        // read a missing set.
        if (chars == null || chars.length == 0) {
            return Character.isWhitespace(c);
        }
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    public static String toUpperCase(String s) {
        // Uses the default locale, unlike the Root variants below, so results can differ between
        // machines.
        return s.toUpperCase();
    }

    public static String toUpperCaseRoot(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    public static String toUpperCaseLocale(String s, Object culture) {
        // The culture is ignored; upper-casing always uses Locale.ROOT.
        return s.toUpperCase(Locale.ROOT);
    }

    public static String toLowerCase(String s) {
        return s.toLowerCase();
    }

    public static String toLowerCaseRoot(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static String toLower(String s, Object culture) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static String normalizeCase(String s, Object culture) {
        // Normalizes to upper case under Locale.ROOT; the culture is ignored.
        return s.toUpperCase(Locale.ROOT);
    }

    public static boolean contains(String s, String value) {
        return s.indexOf(value) >= 0;
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static boolean startsWithPlain(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static boolean startsWithMode(String s, String prefix, short mode) {
        // regionMatches returns false when prefix is longer than s, rather than throwing.
        return s.regionMatches(ignoresCase(mode), 0, prefix, 0, prefix.length());
    }

    public static int indexOf(String s, String value) {
        return s.indexOf(value);
    }

    /** The first index of value within the count characters of s from start, or -1. */
    public static int indexOf(String s, String value, int start, int count) {
        // Rejects a window that does not fit inside s before searching.
        if (start < 0 || count < 0 || start + count > s.length()) {
            throw new IndexOutOfBoundsException("start/count");
        }
        int index = s.indexOf(value, start);
        // A match must end inside the window: indexOf("abcabc", "c", 0, 2) finds index 2, which
        // ends at 3 > 2, so -1. Later matches end later still, so checking the first is enough.
        return index >= 0 && index + value.length() <= start + count ? index : -1;
    }

    public static int indexOfSubstring(String s, String value) {
        return s.indexOf(value);
    }

    public static int indexOfPlain(String s, String value) {
        return s.indexOf(value);
    }

    public static int indexOfFrom(String s, String value, int start) {
        return s.indexOf(value, start);
    }

    public static int indexOfChar(String s, char c) {
        return s.indexOf(c);
    }

    public static int lastIndexOfChar(String s, char c) {
        return s.lastIndexOf(c);
    }

    public static int lastIndexOfString(String s, String value) {
        return s.lastIndexOf(value);
    }

    public static int indexOfWholeMode(String s, String value, short mode) {
        // Case-sensitive modes use String.indexOf directly.
        if (!ignoresCase(mode)) {
            return s.indexOf(value);
        }
        // Tries each start position in turn; an empty value matches at 0.
        for (int i = 0; i + value.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfAnyFrom(String s, char[] chars, int start) {
        // A start at or past the end gives -1; each character is checked against every one in
        // chars.
        for (int i = start; i < s.length(); i++) {
            for (char c : chars) {
                if (s.charAt(i) == c) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static String[] split(String s, char... separators) {
        // Option 0 keeps empty parts.
        return splitByChars(s, separators, (short) 0);
    }

    public static String[] splitByChar(String s, char... separators) {
        return splitByChars(s, separators, (short) 0);
    }

    public static String[] splitByChars(String s, char... separators) {
        return splitByChars(s, separators, (short) 0);
    }

    /** Splits at each separator (with none, at white space); option 1 drops empty parts. */
    public static String[] splitByChars(String s, char[] separators, short options) {
        List<String> parts = new ArrayList<String>();
        int start = 0;
        // Unlike String.split, no regular expression is used and trailing empty parts are kept:
        // "a,,b," split at ',' gives "a", "", "b", "".
        for (int i = 0; i < s.length(); i++) {
            if (contains(separators, s.charAt(i))) {
                addPart(parts, s.substring(start, i), options);
                start = i + 1;
            }
        }
        // The part after the last separator is always added, so an empty s gives one empty part
        // (none with option 1).
        addPart(parts, s.substring(start), options);
        return parts.toArray(new String[0]);
    }

    /** Splits at each separator into at most count parts; the last part keeps the rest. */
    public static String[] splitByCharsLimit(String s, char[] separators, int count) {
        List<String> parts = new ArrayList<String>();
        int start = 0;
        // Searching stops once count - 1 parts are collected: "a,b,c" with count 2 gives "a" and
        // "b,c".
        for (int i = 0; i < s.length() && parts.size() < count - 1; i++) {
            if (contains(separators, s.charAt(i))) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        // A count of 0 or less gives an empty array; a count of 1 gives the whole string.
        if (count > 0) {
            parts.add(s.substring(start));
        }
        return parts.toArray(new String[0]);
    }

    /** The index of the first of the characters in s, or -1. */
    public static int indexOfAnyChars(String s, char[] chars) {
        return indexOfAnyFrom(s, chars, 0);
    }

    /** Splits at each of the separator strings; option 1 drops empty parts. */
    public static String[] splitByStrings(String s, String[] separators, int options) {
        List<String> parts = new ArrayList<String>();
        int start = 0;
        int i = 0;
        while (i < s.length()) {
            String found = null;
            for (String separator : separators) {
                // Separators are tried in array order at each position and the first match wins,
                // so with {"a", "ab"} the text "ab" splits at "a" and leaves "b"; null and empty
                // separators are skipped.
                if (separator != null && separator.length() > 0 && s.startsWith(separator, i)) {
                    found = separator;
                    break;
                }
            }
            if (found == null) {
                i++;
            } else {
                addPart(parts, s.substring(start, i), options);
                i += found.length();
                start = i;
            }
        }
        addPart(parts, s.substring(start), options);
        return parts.toArray(new String[0]);
    }

    private static void addPart(List<String> parts, String part, int options) {
        // Bit 1 of options set drops empty parts; every other part is kept.
        if ((options & 1) == 0 || part.length() > 0) {
            parts.add(part);
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        // Returns the empty string for any argument.
        return "";
    }
}
