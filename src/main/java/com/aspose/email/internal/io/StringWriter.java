/*
 * Collects written text in a TextBuilder, which can be shared through the constructor and is
 * returned by getStringBuilder, so the text written shows through that builder and through
 * toString.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.text.TextBuilder;

/// <summary>
/// A text writer into a TextBuilder (.NET System.IO.StringWriter).
/// </summary>
public class StringWriter extends LogWriter {
    private final TextBuilder builder;

    public StringWriter() {
        this(new TextBuilder());
    }

    public StringWriter(TextBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void write(char value) {
        builder.append(value);
    }

    @Override
    public void write(char[] buffer, int index, int count) {
        // Appends the whole block at once instead of using the base class's per-character loop.
        builder.append(buffer, index, count);
    }

    @Override
    public void write(String value) {
        builder.append(value);
    }

    public TextBuilder getStringBuilder() {
        return builder;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
