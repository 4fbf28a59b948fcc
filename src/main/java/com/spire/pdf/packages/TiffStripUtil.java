package com.spire.pdf.packages;

/** Strip layout of a TIFF image directory. */
public final class TiffStripUtil {
    private TiffStripUtil() {
    }

    /** The rows in one strip: RowsPerStrip (all rows when absent), at most the image height. */
    public static long getRowsPerStrip(TiffImageDirectory ifd) {
        // E.g. RowsPerStrip 64 on a 40-row image gives 40, which is one strip.
        return Math.min(ifd.getRowsPerStrip(), ifd.getImageLength());
    }
}
