package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A whole image's worth of rows (samples or coefficient blocks) that a JPEG codec keeps for
 * several passes over the image, allocated at once by its factory.
 */
public class GridBuffer<T> {
    private final int width;
    private final int height;
    private final T[][] rows;
    private JpegImageState info;

    public GridBuffer(int width, int height, GridFactory<T> factory) {
        this.width = width;
        this.height = height;
        this.rows = factory.createGrid(width, height);
    }

    /** Ties the buffer to the compressor state whose passes it serves. */
    public void setInfo(JpegImageState info) {
        this.info = info;
    }

    /** The given number of rows from the given one on; the blocks are shared with the buffer. */
    public T[][] getRows(int start, int count) {
        // Only the outer array is copied, so the rows are the buffer's own. A range past the
        // height pads with null rows; a start past the height throws.
        return Arrays.copyOfRange(rows, start, start + count);
    }
}
