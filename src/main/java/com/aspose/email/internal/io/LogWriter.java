/*
 * Builds every text, number, boolean, line and composite-format write on one abstract character
 * write, reached through a block write that loops over it, so a subclass needs only write(char)
 * and may override the block writes for speed. Lines end with the string from getNewLine. close
 * runs dispose, which runs flush, and all three are empty hooks here. Two adapters wrap a writer:
 * one locks each call and one serves as a java.io.Writer.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import java.io.IOException;
import java.io.Writer;

/// <summary>
/// A writer of characters (.NET System.IO.TextWriter): subclasses write one character, or override the
/// block writes; text, lines and .NET composite formats ({0}) are built on that.
/// </summary>
public abstract class LogWriter {
    protected LogWriter() {
    }

    /// <summary>Writes one character.</summary>
    public abstract void write(char value);

    public void write(char[] buffer, int index, int count) {
        for (int i = 0; i < count; i++) {
            // The default block write makes one write(char) call for each character from
            // buffer[index] to buffer[index+count-1], so a count of 0 writes nothing.
            write(buffer[index + i]);
        }
    }

    public void write(char[] buffer) {
        if (buffer != null) {
            write(buffer, 0, buffer.length);
        }
    }

    public void write(String value) {
        if (value != null) {
            write(value.toCharArray(), 0, value.length());
        }
    }

    public void write(Object value) {
        if (value != null) {
            write(value.toString());
        }
    }

    public void write(int value) {
        write(Integer.toString(value));
    }

    public void write(long value) {
        write(Long.toString(value));
    }

    public void write(boolean value) {
        // Booleans are written as True and False, as .NET prints them, not in Java's lowercase
        // form.
        write(value ? "True" : "False");
    }

    public void write(String format, Object... args) {
        write(StringHelper.format(format, args));
    }

    public String getNewLine() {
        return Newline.get();
    }

    public void writeLine() {
        write(getNewLine());
    }

    public void writeLine(String value) {
        write(value);
        writeLine();
    }

    public void writeLine(Object value) {
        write(value);
        writeLine();
    }

    public void writeLine(String format, Object... args) {
        writeLine(StringHelper.format(format, args));
    }

    public void flush() {
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        flush();
    }

    /// <summary>A writer whose calls are made one at a time (.NET TextWriter.Synchronized).</summary>
    public static LogWriter _synchronized(final LogWriter writer) {
        // Only the overridden methods lock, each on the wrapper. Other overloads such as writeLine
        // run unlocked and take the lock once for each inner write, so a text and its line end are
        // two separate locked calls.
        return new LogWriter() {
            @Override
            public synchronized void write(char value) {
                writer.write(value);
            }

            @Override
            public synchronized void write(char[] buffer, int index, int count) {
                writer.write(buffer, index, count);
            }

            @Override
            public synchronized void write(String value) {
                writer.write(value);
            }

            @Override
            public synchronized void flush() {
                writer.flush();
            }

            @Override
            public synchronized void dispose() {
                writer.dispose();
            }
        };
    }

    /// <summary>This writer as a java.io.Writer.</summary>
    public Writer toJavaWriter() {
        return new Writer() {
            @Override
            public void write(char[] cbuf, int off, int len) {
                LogWriter.this.write(cbuf, off, len);
            }

            @Override
            public void flush() {
                LogWriter.this.flush();
            }

            @Override
            public void close() throws IOException {
                // Closing the java.io.Writer only flushes, and the LogWriter itself is not
                // disposed.
                LogWriter.this.flush();
            }
        };
    }
}
