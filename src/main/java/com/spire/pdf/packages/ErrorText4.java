package com.spire.pdf.packages;

/**
 * Which TIFF strip holds which rows: strips of RowsPerStrip rows each, the last one cut at the image
 * height (TIFF 6.0, section 3, StripOffsets).
 */
public class ErrorText4 {
    private final int height;
    private final int stripCount;
    private final int rowsPerStrip;

    public ErrorText4(int height, int stripCount, int rowsPerStrip) {
        this.height = height;
        this.stripCount = stripCount;
        // A rows-per-strip of 0 or less is taken as 1, so locate never divides by zero.
        this.rowsPerStrip = Math.max(rowsPerStrip, 1);
    }

    /** The strip that holds the row. */
    public int locate(int row) {
        // Rows past the last strip fall in the last strip. With 8 rows per strip and 3 strips, row
        // 30 gives 2.
        return Math.min(row / rowsPerStrip, stripCount - 1);
    }

    /** The first row of the strip; for the strip after the last one, the image height. */
    public int getOffset(int strip) {
        // The long product cannot overflow before the cap. With height 20 and 8 rows per strip,
        // strip 2 gives 16 and strip 3 gives 20.
        return (int) Math.min((long) strip * rowsPerStrip, (long) height);
    }
}
