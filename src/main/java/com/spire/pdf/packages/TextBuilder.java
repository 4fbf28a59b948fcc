/*
 * Wraps a java.lang.StringBuilder that every instance method appends to, returning this for
 * chaining; the Object and String appenders go through put, which skips null, while the int, long
 * and char ones append directly. The static helpers do the same on a caller's StringBuilder, most
 * of them only renaming put, and xorDecode returns the empty string whatever it is given.
 */
package com.spire.pdf.packages;

/**
 * A growing buffer of characters, and static helpers that append to a java.lang.StringBuilder
 * and return it. As in the .NET builder, appending null appends nothing.
 * <p>
 * {@link #xorDecode(String)} is a hidden-string stand-in: it returns the empty string and decodes
 * nothing.
 */
public class TextBuilder {
    private final StringBuilder text;

    public TextBuilder() {
        text = new StringBuilder();
    }

    public TextBuilder(int capacity) {
        text = new StringBuilder(capacity);
    }

    public TextBuilder(String value) {
        // A null start value gives an empty buffer instead of the NullPointerException that
        // StringBuilder(String) throws on null.
        text = new StringBuilder(value == null ? "" : value);
    }

    public TextBuilder append(Object value) {
        put(text, value);
        return this;
    }

    public TextBuilder append2(String value) {
        put(text, value);
        return this;
    }

    public TextBuilder appendString(String value) {
        put(text, value);
        return this;
    }

    public TextBuilder appendObject(Object value) {
        put(text, value);
        return this;
    }

    public TextBuilder appendInt(int value) {
        text.append(value);
        return this;
    }

    public TextBuilder appendLong(long value) {
        text.append(value);
        return this;
    }

    public TextBuilder appendChar(char value) {
        text.append(value);
        return this;
    }

    /** Appends the character repeatCount times. */
    public TextBuilder appendChar(char value, int repeatCount) {
        // A negative count throws, so appendChar('x', -1) fails while appendChar('x', 0) appends
        // nothing.
        if (repeatCount < 0) {
            throw new ArgumentOutOfRangeException2("repeatCount");
        }
        for (int i = 0; i < repeatCount; i++) {
            text.append(value);
        }
        return this;
    }

    public TextBuilder appendCharRange(char[] value, int startIndex, int charCount) {
        // A null array is allowed only for the empty range (0, 0), which appends nothing; any
        // other null call throws, and a range past the array's end throws from StringBuilder.
        if (value == null) {
            if (startIndex == 0 && charCount == 0) {
                return this;
            }
            throw new NullArgumentException("value");
        }
        text.append(value, startIndex, charCount);
        return this;
    }

    public TextBuilder appendBuilder(TextBuilder value) {
        // Appends the other builder's current characters; a null builder appends nothing.
        if (value != null) {
            text.append(value.text);
        }
        return this;
    }

    /** Appends the composite format ({0}, {1:format} ...) filled with the arguments. */
    public TextBuilder appendFormat(String format, Object... args) {
        // StringFormatter expands the .NET-style placeholders before the result is appended; the
        // locale overload differs only in passing the provider.
        text.append(StringFormatter.format(format, args));
        return this;
    }

    public TextBuilder appendFormatLocale(FormatProvider provider, String format, Object... args) {
        text.append(StringFormatter.formatWith(provider, format, args));
        return this;
    }

    public int length() {
        return text.length();
    }

    public void setLength(int length) {
        // Shortening drops characters from the end; lengthening pads with '\0' characters, and a
        // negative length throws, as StringBuilder.setLength does.
        text.setLength(length);
    }

    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public String toString() {
        return text.toString();
    }

    // Helpers over java.lang.StringBuilder; each appends and returns the builder.

    public static StringBuilder append(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendText(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendTo(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendString(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendNullSafe(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendValue(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendAttr(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendSeparator(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendEscaped(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendBytes(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendLiteral(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendEntry(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendEmpty(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendSuffix(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendLabel(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static StringBuilder appendObject(StringBuilder sb, Object value) {
        return put(sb, value);
    }

    public static TextBuilder appendLabel(TextBuilder tb, Object value) {
        return tb.append(value);
    }

    /** Appends the character with the given code. */
    public static StringBuilder appendEscapedChar(StringBuilder sb, int code) {
        // The int is cast to char, keeping only its low 16 bits: 65 appends 'A', while a code
        // above 0xFFFF such as 0x1F600 appends the single char 0xF600 instead of a surrogate pair.
        sb.append((char) code);
        return sb;
    }

    /** Appends the value and then the line separator. */
    public static StringBuilder appendLine(StringBuilder sb, Object value) {
        put(sb, value);
        // The separator is the platform's, so the line ends with "\n" on Unix-like systems and
        // "\r\n" on Windows.
        sb.append(System.lineSeparator());
        return sb;
    }

    /** Appends the character count times. */
    public static StringBuilder appendPadding(StringBuilder sb, char value, int count) {
        // A count of zero or less appends nothing here, unlike the instance appendChar(char, int),
        // which throws on a negative count.
        for (int i = 0; i < count; i++) {
            sb.append(value);
        }
        return sb;
    }

    public static StringBuilder appendFormat(StringBuilder sb, String format, Object... args) {
        sb.append(StringFormatter.format(format, args));
        return sb;
    }

    public static StringBuilder appendFormatted(StringBuilder sb, String format, Object... args) {
        return appendFormat(sb, format, args);
    }

    public static TextBuilder appendFormat(TextBuilder tb, String format, Object... args) {
        return tb.appendFormat(format, args);
    }

    /** Replaces every oldChar of the builder with newChar. */
    public static StringBuilder replaceAllChars(StringBuilder sb, char oldChar, char newChar) {
        // Edits the builder in place, checking each index once; an oldChar equal to newChar leaves
        // it unchanged.
        for (int i = 0; i < sb.length(); i++) {
            if (sb.charAt(i) == oldChar) {
                sb.setCharAt(i, newChar);
            }
        }
        return sb;
    }

    /** The text trimmed, with each run of white space made one space. */
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        // Trim runs first, then the regex \s+ collapses inner runs of any white space, tabs and
        // line breaks included: "  a \t\n b  " becomes "a b". A null value returns null.
        return value.trim().replaceAll("\\s+", " ");
    }

    /** Hidden-string stand-in: returns the empty string. */
    public static String xorDecode(String value) {
        return "";
    }

    private static StringBuilder put(StringBuilder sb, Object value) {
        // Null is skipped instead of appended as "null", matching the .NET builder; any other
        // object goes through StringBuilder.append(Object), which uses String.valueOf.
        if (value != null) {
            sb.append(value);
        }
        return sb;
    }
}
