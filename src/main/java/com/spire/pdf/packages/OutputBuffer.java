package com.spire.pdf.packages;

/**
 * Where an image encoder writes its rows: the bytes of the current row, then the row's end. The
 * writer behind it (ChunkedOutput) groups rows into strips and records each strip's offset and
 * length.
 */
public interface OutputBuffer extends ByteSink {
    /** Writes the first count bytes of data to the current row. */
    void write(byte[] data, int count);

    /** Ends the current row. */
    void flush();

    /** Ends the given number of rows at once. */
    void setCapacity(int rows);
}
