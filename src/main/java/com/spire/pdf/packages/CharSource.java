/*
 * Reads characters one at a time from a ReadableSource while tracking line and column, and can
 * wrap the source's content in one space before and one after.
 */
package com.spire.pdf.packages;

public class CharSource {
    private int column;
    private int lineNumber;
    public boolean leadingSpace;
    public ReadableSource reader;
    public String sourceName;
    /**
     * 0 before any padding is returned, 1 after the leading space, 2 after the trailing space; at
     * 2 every read returns -1.
     */
    public int state;

    public int readChar() {
        int c;
        if (state == 2)
            return -1;
        if (leadingSpace && state == 0) {
            state = 1;
            return 32;
        }
        int result;
        // A newline (10) starts a new line at column 1, any other non-negative character advances
        // the column, and end of input changes neither.
        if ((result = reader.read()) == 10) {
            c = result;
            lineNumber++;
            column = 1;
        } else {
            c = result;
            if (result >= 0) {
                column++;
            }
        }
        // State is 1 only when padding is on, so text "ab" reads as space, a, b, space, -1.
        if (c < 0 && state == 1) {
            state = 2;
            return 32;
        }
        return result;
    }

    public int getColumn() {
        return column;
    }


    public int getLineNumber() {
        return lineNumber;
    }

    public CharSource(ReadableSource source, String name, boolean space, int lineNumber, int column) {
        sourceName = name;
        reader = source;
        leadingSpace = space;
        this.lineNumber = lineNumber;
        this.column = column;
    }

    public void close() {
        reader.close();
    }
}
