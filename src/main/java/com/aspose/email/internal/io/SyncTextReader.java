package com.aspose.email.internal.io;

/// <summary>
/// A reader of characters (.NET System.IO.TextReader): subclasses read one character; lines and the
/// rest of the text are built on that. A line ends at CR, LF or CRLF.
/// </summary>
public abstract class SyncTextReader {
    protected SyncTextReader() {
    }

    /// <summary>The next character, or -1 at the end.</summary>
    public abstract int read();

    /// <summary>The next character without consuming it, or -1.</summary>
    public abstract int peek();

    /**
     * Fills up to count characters; fewer only at the end of the text, 0 when already there, never
     * -1.
     */
    public int read(char[] buffer, int index, int count) {
        int n = 0;
        while (n < count) {
            int c = read();
            if (c < 0) {
                break;
            }
            buffer[index + n++] = (char) c;
        }
        return n;
    }

    /// <summary>The next line without its end, or null at the end of the text.</summary>
    public String readLine() {
        // Null only when nothing is left; an empty line gives "".
        int c = read();
        if (c < 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        while (c >= 0 && c != '\r' && c != '\n') {
            sb.append((char) c);
            c = read();
        }
        // Peeking keeps CRLF as one line end: "a\r\nb" gives "a" then "b", while "a\n\nb" gives
        // "a", "" and "b".
        if (c == '\r' && peek() == '\n') {
            read();
        }
        return sb.toString();
    }

    public String readToEnd() {
        StringBuilder sb = new StringBuilder();
        for (int c = read(); c >= 0; c = read()) {
            sb.append((char) c);
        }
        return sb.toString();
    }

    public void close() {
        dispose();
    }

    /**
     * Does nothing here; close only forwards to it.
     */
    public void dispose() {
    }
}
