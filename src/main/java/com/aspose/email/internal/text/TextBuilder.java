/*
 * Wraps a java.lang.StringBuilder so that text can be built with .NET-style calls, while every
 * edit and read goes to that one buffer. Appends of null objects, strings and char arrays add
 * nothing, and booleans are written as "True" or "False". Overloads that take a start and a count,
 * or a start and a length, are turned into Java start and end indexes before they reach the
 * buffer. Line appends always add CRLF, and formatted appends hand the format and its arguments to
 * StringHelper.format. The many short aliases all forward to these same core methods.
 */
package com.aspose.email.internal.text;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// A mutable string (.NET System.Text.StringBuilder) over java.lang.StringBuilder, with .NET-style
/// AppendFormat and AppendLine (CRLF, the .NET line end on Windows is not assumed: Newline decides).
/// </summary>
public class TextBuilder implements CharSequence {
    /**
     * Holds all the content, and each method reads or edits only this buffer.
     */
    private final StringBuilder sb;
    /**
     * The capacity last asked for, kept apart from the buffer's real capacity so that getCapacity
     * can report the larger of the two.
     */
    private int capacity;

    public TextBuilder() {
        this(16);
    }

    public TextBuilder(int capacity) {
        this.sb = new StringBuilder(capacity);
        this.capacity = capacity;
    }

    public TextBuilder(String value) {
        this.sb = new StringBuilder(value == null ? "" : value);
        // The reported capacity is at least 16: "abc" gives 16, and a 20-character string gives
        // 20.
        this.capacity = Math.max(16, sb.length());
    }

    public TextBuilder(String value, int capacity) {
        this(capacity);
        if (value != null) {
            sb.append(value);
        }
    }

    // ---- append

    public TextBuilder append(Object value) {
        // A null argument appends nothing here, whereas StringBuilder alone would append "null".
        if (value != null) {
            sb.append(value);
        }
        return this;
    }

    public TextBuilder append(String value) {
        if (value != null) {
            sb.append(value);
        }
        return this;
    }

    public TextBuilder append(char value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(int value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(long value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(boolean value) {
        sb.append(value ? "True" : "False");
        return this;
    }

    public TextBuilder append(double value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(char[] value) {
        if (value != null) {
            sb.append(value);
        }
        return this;
    }

    public TextBuilder append(char[] value, int start, int count) {
        sb.append(value, start, count);
        return this;
    }

    /// <summary>.NET Append(string, startIndex, count).</summary>
    public TextBuilder append(String value, int start, int count) {
        if (value != null) {
            // Java takes an end index, so start 2 with count 3 copies characters 2 to 4.
            sb.append(value, start, start + count);
        }
        return this;
    }

    public TextBuilder append(char value, int repeatCount) {
        // A repeat count of zero or less appends nothing.
        for (int i = 0; i < repeatCount; i++) {
            sb.append(value);
        }
        return this;
    }

    /**
     * A call with only a string resolves to append(String); this overload is chosen only when
     * format arguments follow.
     */
    public TextBuilder append(String format, Object... args) {
        return appendFormat(format, args);
    }

    public TextBuilder a(Object value) {
        return append(value);
    }

    public TextBuilder a(String value) {
        return append(value);
    }

    public TextBuilder a(char value) {
        return append(value);
    }

    public TextBuilder appendChar(char value) {
        return append(value);
    }

    // .NET AppendLine(string): its callers (DKIM relaxed body, log headers) add one line each
    public TextBuilder appendText(String value) {
        // Unlike appendString, this one ends the text with CRLF.
        return appendLine(value);
    }

    public TextBuilder appendString(String value) {
        return append(value);
    }

    public TextBuilder writeString(String value) {
        return append(value);
    }

    public TextBuilder writeChar(char value) {
        return append(value);
    }

    public TextBuilder appendInt(int value) {
        return append(value);
    }

    public TextBuilder appendNumber(int value) {
        return append(value);
    }

    public TextBuilder appendFormat(String format, Object... args) {
        sb.append(StringHelper.format(format, args));
        return this;
    }

    public TextBuilder appendFormat(String format, String arg) {
        // Wraps the single string in an array so that it becomes one format argument.
        return appendFormat(format, new Object[]{arg});
    }

    public TextBuilder appendFormatted(String format, Object... args) {
        return appendFormat(format, args);
    }

    public TextBuilder appendLine() {
        // Always CRLF, whatever platform the code runs on.
        sb.append("\r\n");
        return this;
    }

    public TextBuilder appendNewline() {
        return appendLine();
    }

    public TextBuilder appendLine(String value) {
        // A null value still appends the CRLF.
        return append(value).appendLine();
    }

    // ---- edit

    public TextBuilder insert(int index, String value) {
        sb.insert(index, value == null ? "" : value);
        return this;
    }

    public TextBuilder insert(int index, char value) {
        sb.insert(index, value);
        return this;
    }

    public TextBuilder a(int index, String value) {
        return insert(index, value);
    }

    /// <summary>.NET Remove(startIndex, length).</summary>
    public TextBuilder remove(int start, int length) {
        // Converts the length to an end index: remove(1, 2) on "abcd" leaves "ad".
        sb.delete(start, start + length);
        return this;
    }

    public TextBuilder replace(String oldValue, String newValue) {
        // An empty search string would match at every position, so it is rejected.
        if (oldValue == null || oldValue.length() == 0) {
            throw new IllegalArgumentException("oldValue");
        }
        String repl = newValue == null ? "" : newValue;
        int i = sb.indexOf(oldValue);
        while (i >= 0) {
            sb.replace(i, i + oldValue.length(), repl);
            // The search resumes after the inserted text, so a replacement that holds oldValue is
            // not matched again: replacing "a" with "aa" in "a" stops at "aa".
            i = sb.indexOf(oldValue, i + repl.length());
        }
        return this;
    }

    public TextBuilder replace(char oldChar, char newChar) {
        for (int i = 0; i < sb.length(); i++) {
            if (sb.charAt(i) == oldChar) {
                sb.setCharAt(i, newChar);
            }
        }
        return this;
    }

    public TextBuilder clear() {
        // Empties the content; the allocated storage stays in place.
        sb.setLength(0);
        return this;
    }

    // ---- state

    public int getLength() {
        return sb.length();
    }

    public int b() {
        return sb.length();
    }

    public int length() {
        return sb.length();
    }

    public void setLength(int length) {
        sb.setLength(length);
    }

    public int getCapacity() {
        // The buffer may have grown past the stored value through appends, so the larger of the
        // two is reported.
        return Math.max(capacity, sb.capacity());
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
        // ensureCapacity never shrinks the buffer, so asking for less keeps the current storage.
        sb.ensureCapacity(capacity);
    }

    public char charAt(int index) {
        return sb.charAt(index);
    }

    public char get_Item(int index) {
        return sb.charAt(index);
    }

    public void set_Item(int index, char value) {
        sb.setCharAt(index, value);
    }

    public void setCharAt(int index, char value) {
        sb.setCharAt(index, value);
    }

    /// <summary>The characters from begin up to (not including) end.</summary>
    public String substring(int begin, int end) {
        return sb.substring(begin, end);
    }

    public CharSequence subSequence(int start, int end) {
        return sb.subSequence(start, end);
    }

    /// <summary>.NET ToString(startIndex, length).</summary>
    public String toString(int start, int length) {
        // Converts the length to an end index: toString(1, 2) on "abcd" gives "bc".
        return sb.substring(start, start + length);
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
