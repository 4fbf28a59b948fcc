/*
 * Declares a pixel reading session: seeking by row or by column and row, feeding bytes into pixel
 * buffers, and reading pixels.
 */
package com.spire.pdf.packages;

public interface CodecSession {
    BlockOptions getPosition();

    void seekRow(int rowNo);

    int getBytesRead();

    void seek(int columnNo, int rowNo);

    boolean hasBufferedData();

    void readPixels(int[] resultPixels, int[] pixelOffset);

    void feed(byte[] data, int buffOffset, int[] pixelBuff, int[] pixelOffset);
}
