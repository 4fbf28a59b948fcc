package com.aspose.email.internal.io;

import com.aspose.email.system.IDisposable;

/**
 * Reads characters: the base of text readers. Subclasses give read and peek; lines and the rest
 * of the text are read through them.
 */
public abstract class SyncTextReader implements IDisposable {
    /**
     * Reads the next character.
     *
     * @return the character, or -1 at the end of the text
     */
    public abstract int read();

    /**
     * Gets the next character without reading it.
     *
     * @return the character, or -1 at the end of the text
     */
    public abstract int peek();

    /**
     * Reads a line: the characters up to a carriage return, a line feed or both, which are
     * not returned.
     *
     * @return the line, or null at the end of the text
     */
    public String readLine() {
        int c = read();
        if (c < 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        while (c >= 0 && c != '\n' && c != '\r') {
            sb.append((char) c);
            c = read();
        }
        if (c == '\r' && peek() == '\n') {
            read();
        }
        return sb.toString();
    }

    public String readToEnd() {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = read()) >= 0) {
            sb.append((char) c);
        }
        return sb.toString();
    }

    public void close() {
        dispose();
    }

    @Override
    public void dispose() {
    }
}
