/*
 * Visits a grid by calling the handler once per inner step for each of tileCount outer steps,
 * passing the position, an end position shifted by tileStride and tileColumns, and the shared
 * sink; after each outer step it calls skip on the sink.
 */
package com.spire.pdf.packages;

public class TileIterator {
    private PixelSink tileSource;
    private int tileStride;
    private int tileRows;
    private int tileColumns;
    private int tileCount;

    public TileIterator(int stride, int columns, int rows, int count, PixelSink source) {
        this.tileStride = stride;
        this.tileColumns = columns;
        this.tileRows = rows;
        this.tileCount = count;
        this.tileSource = source;
    }

    public void forEachTile(TileCallback handler) {
        for (int row = 0; row < this.tileCount; ++row) {
            for (int column = 0; column < this.tileRows; ++column) {
                // With tileStride 4 and tileColumns 2, the call at column 3, row 1 passes (3, 1,
                // 7, 3).
                handler.onTile(column, row, column + this.tileStride, row + this.tileColumns, this.tileSource);
            }

            this.tileSource.skip();
        }

    }

    // XORs the characters from the end with two alternating keys
    public static String decodeText(String s) {
        // Walks from the last character backward, XORing characters alternately with primaryKey
        // and alternateKey, so the last character always gets primaryKey; the result has the
        // input's length.
        int seed = 1 << 3 ^ 5;
        int length = s.length();
        char[] chars = new char[length];
        int alternateKey = 5 << 4 ^ (3 ^ 5) << 1;
        int index;
        int next = index = length - 1;
        int primaryKey = 3 ^ 5;
        for (; next >= 0; next = index) {
            int current = index;
            char charAt = s.charAt(current);
            index--;
            chars[current] = (char) (charAt ^ primaryKey);
            if (index < 0) {
                break;
            }
            int other = index;
            index--;
            chars[other] = (char) (s.charAt(other) ^ alternateKey);
        }
        return new String(chars);
    }
}
