package com.spire.pdf.packages;

/**
 * One pixel's YCbCr to RGB conversion as JFIF defines it (ITU-R BT.601, full range): each
 * component an unsigned byte, the result clamped to 0..255.
 */
public final class YCbCrPixel {
    private YCbCrPixel() {
    }

    /** R = Y + 1.402 (Cr - 128). */
    public static byte toRed(byte y, byte cb, byte cr) {
        // & 0xFF reads each byte as 0..255. Example: Y 100, Cr 200 gives 100 + 1.402 * 72 =
        // 200.944, which rounds to 201.
        return clamp((y & 0xFF) + 1.402 * ((cr & 0xFF) - 128));
    }

    /** G = Y - 0.344136 (Cb - 128) - 0.714136 (Cr - 128). */
    public static byte toGreen(byte y, byte cb, byte cr) {
        return clamp((y & 0xFF) - 0.344136 * ((cb & 0xFF) - 128) - 0.714136 * ((cr & 0xFF) - 128));
    }

    /** B = Y + 1.772 (Cb - 128). */
    public static byte toBlue(byte y, byte cb, byte cr) {
        return clamp((y & 0xFF) + 1.772 * ((cb & 0xFF) - 128));
    }

    private static byte clamp(double value) {
        long v = Math.round(value);
        // Clamped before the cast, so 255 becomes byte 0xFF instead of wrapping.
        return (byte) (v < 0 ? 0 : v > 255 ? 255 : v);
    }
}
