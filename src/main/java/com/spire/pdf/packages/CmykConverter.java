package com.spire.pdf.packages;

/**
 * Converts one YCCK pixel (Adobe APP14 transform 2) to CMYK as a CMYK file codes it: the Y, Cb
 * and Cr samples go to R, G and B (T.871), which are the file's C, M and Y samples; K stays.
 */
public class CmykConverter {

    public void convert(byte[] source, int sourceOffset, byte[] target, int targetOffset) {
        double y = source[sourceOffset] & 0xFF;
        // Cb and Cr are centred on 128.
        double cb = (source[sourceOffset + 1] & 0xFF) - 128.0;
        double cr = (source[sourceOffset + 2] & 0xFF) - 128.0;
        target[targetOffset] = clamp(y + 1.402 * cr);
        target[targetOffset + 1] = clamp(y - 0.344136 * cb - 0.714136 * cr);
        target[targetOffset + 2] = clamp(y + 1.772 * cb);
        // K is copied unchanged.
        target[targetOffset + 3] = source[sourceOffset + 3];
    }

    private static byte clamp(double value) {
        // Rounds and then clamps to 0 to 255; y 200 with a raw Cr of 228 gives 340.2, which is
        // stored as 255.
        return (byte) Math.max(0, Math.min(255, (int) Math.round(value)));
    }
}
