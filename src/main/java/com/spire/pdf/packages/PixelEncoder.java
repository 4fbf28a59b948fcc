package com.spire.pdf.packages;

import com.github.jaiimageio.impl.plugins.tiff.TIFFT6Compressor;

/**
 * Codes the one-bit rows of a TIFF page for the CCITTFaxDecode filter PdfBitmap declares for them
 * (K -1, BlackIs1 true): two-dimensional CCITT Group 4 coding, each row predicted from the row above.
 */
public class PixelEncoder {

    public byte[] applyPredictor(byte[] data, int width, int height) {
        // Bytes per one-bit row, rounded up: a width of 10 gives 2.
        int lineStride = (width + 7) / 8;
        // Sizes the output buffer from a per-row bound on coded bits plus slack; the result is cut
        // to the length encodeT6 returns.
        int maxBits = 9 * ((width + 1) / 2) + 2;
        byte[] coded = new byte[height * ((maxBits + 7) / 8 + 2) + 12];
        int length = new TIFFT6Compressor().encodeT6(data, lineStride, 0, width, height, coded);
        byte[] result = new byte[length];
        System.arraycopy(coded, 0, result, 0, length);
        return result;
    }
}
