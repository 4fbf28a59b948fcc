/*
 * Writes characters, character ranges and strings into a TextBuilder that callers can read back
 * through getBuffer or toString. A closed flag, set by both release and flush, makes every later
 * write throw ClosedStreamException. The encoder is always UTF-16. The constructors without a
 * buffer create a new empty TextBuilder, and a null buffer is rejected.
 */
package com.spire.pdf.packages;

@AnnotationMarker
@SuppressWarnings("ALL")
public class TextBufferWriter extends TextWriter2 {
    private TextBuilder buffer;
    private boolean closed;

    @Override
    public void writeString(String text) {
        if (closed)
            throw new ClosedStreamException(KeyStrings.of(""), ExceptionMessages.get(""));
        buffer.append2(text);
    }

    public TextBuilder getBuffer() {
        return buffer;
    }

    @Override
    public String toString() {
        // Reads the buffer directly with no closed check, so the text stays readable after the
        // writer is closed.
        return buffer.toString();
    }

    @Override
    public CodePage2 getEncoder() {
        return CodePage2.getUtf16Encoding();
    }

    public TextBufferWriter(TextBuilder buffer, FormatProvider formatProvider) {
        if (buffer == null)
            throw new NullArgumentException(KeyStrings.of(""));
        this.buffer = buffer;
        // The inherited output field holds the format provider, which is null when the
        // single-buffer or no-argument constructor is used.
        this.output = formatProvider;
    }

    @Override
    public void writeRange(char[] buffer, int index, int count) {
        if (closed)
            throw new ClosedStreamException(ExceptionMessages.get(""), KeyStrings.of(""));
        if (buffer == null)
            throw new NullArgumentException(ExceptionMessages.get(""));
        // The range is checked as index against length minus count, which avoids overflowing index
        // plus count; for example, length 10, index 8 and count 3 gives 8 > 7 and throws.
        if (index < 0)
            throw new ArgumentOutOfRangeException2("", KeyStrings.of(""));
        if (count < 0)
            throw new ArgumentOutOfRangeException2(ExceptionMessages.get(""), KeyStrings.of(""));
        if (index > buffer.length - count)
            throw new ArgumentException2(ExceptionMessages.get(""));
        this.buffer.appendCharRange(buffer, index, count);
    }

    @Override
    public void flush() {
        // Flushing releases the writer and marks it closed, so any write after flush fails.
        release(true);
        closed = true;
    }

    @Override
    public void writeChar(char value) {
        if (closed) {
            throw new ClosedStreamException(KeyStrings.of(""), ExceptionMessages.get(""));
        }
        buffer.appendChar(value);
    }

    public TextBufferWriter(TextBuilder buffer) {
        this(buffer, null);
    }

    public TextBufferWriter(FormatProvider formatProvider) {
        this(new TextBuilder(), formatProvider);
    }

    public TextBufferWriter() {
        this(new TextBuilder());
    }

    @Override
    public void release(boolean unused) {
        // The base release runs first, and closed is then set whatever the argument is.
        super.release(unused);
        closed = true;
    }
}
