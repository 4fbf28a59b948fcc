package com.spire.pdf.packages;

/**
 * Constants of the JPEG image reader: the band offsets of interleaved 8-bit samples of one to four
 * bands, indexed by the number of bands less one.
 */
public final class JpegSupport {
    /**
     * Index by band count less one: three bands give { 0, 1, 2 }.
     */
    public static final int[][] emptyMatrix = {
            { 0 },
            { 0, 1 },
            { 0, 1, 2 },
            { 0, 1, 2, 3 }
    };

    private JpegSupport() {
    }
}
