package com.spire.pdf.packages;

/**
 * A reader of a sequence of characters. Subclasses give at least {@link #read()} and {@link #peek()};
 * the other reads are built on them.
 */
public abstract class ReadableSource {
    protected ReadableSource() {
    }

    /** Releases the reader. */
    public void close() {
        // Subclasses release what they hold by overriding closeReader.
        closeReader(true);
    }

    /** Releases what the reader holds; the base reader holds nothing. */
    public void closeReader(boolean disposing) {
    }

    /** The next character without taking it, or -1 at the end. */
    public int peek() {
        return -1;
    }

    /** Takes the next character, or -1 at the end. */
    public int read() {
        return -1;
    }

    /** Reads up to count characters into the array from index; returns how many were read. */
    public int read(char[] array, int index, int count) {
        if (array == null) {
            throw new NullPointerException("array");
        }
        // Written as a subtraction so index + count cannot overflow.
        if (index < 0 || count < 0 || array.length - index < count) {
            throw new IndexOutOfBoundsException();
        }
        int n = 0;
        // Stops early at the end; at the end it returns 0, not -1.
        while (n < count) {
            int ch = read();
            if (ch == -1) {
                break;
            }
            array[index + n++] = (char) ch;
        }
        return n;
    }

    /** Reads a line without its terminator (\n, \r or \r\n), or null at the end. */
    public String readLine() {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int ch = read();
            if (ch == -1) {
                // A last line with no terminator is still returned; once nothing is left, the call
                // returns null.
                return sb.length() > 0 ? sb.toString() : null;
            }
            if (ch == '\r' || ch == '\n') {
                // Peeking makes \r\n one terminator without taking the character after a lone \r.
                if (ch == '\r' && peek() == '\n') {
                    read();
                }
                return sb.toString();
            }
            sb.append((char) ch);
        }
    }

    /** Reads all the remaining characters. */
    public String readToEnd() {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        // Ends on a return of 0; the base read always returns -1, so the base class yields "".
        while ((n = read(buffer, 0, buffer.length)) > 0) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }
}
