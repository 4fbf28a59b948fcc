package com.spire.pdf.packages;

/**
 * Arithmetic on colour samples: 16-bit samples scaled to 8 bits and back, premultiplied 16-bit
 * ARGB channels brought to straight 8-bit ones, and the clamping helpers the colour transforms use.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /** Colour management (ICC profiles) is part of the Java runtime, so it is always there. */
    public static boolean isAvailable() {
        return true;
    }

    /** A 16-bit sample (0 to 65535) as an 8-bit one, rounded. */
    public static int scaleSample(int sample16) {
        // Only the low 16 bits count, so a negative or wider int is read as an unsigned 16-bit
        // sample.
        int v = sample16 & 0xFFFF;
        // Adding half the divisor rounds to nearest. Example: 32768 gives (32768 * 255 + 32767) /
        // 65535 = 128, and 65535 gives 255. The largest sum still fits in an int.
        return (v * 255 + 32767) / 65535;
    }

    /** A 16-bit channel as 8 bits. */
    public static int expandChannel(int sample16) {
        return scaleSample(sample16);
    }

    /** A 16-bit channel as 8 bits. */
    public static int scaleFromInt(int sample16) {
        return scaleSample(sample16);
    }

    /**
     * A premultiplied 16-bit alpha (high 16 bits) and channel (low 16 bits) as the 8-bit alpha
     * (bits 8 to 15 of the result) and the straight 8-bit channel (bits 0 to 7).
     */
    public static int scaleFromLong(int alphaAndChannel16) {
        // The unsigned shift keeps the alpha from taking the sign bit.
        int alpha = scaleSample(alphaAndChannel16 >>> 16);
        int channel = scaleSample(alphaAndChannel16 & 0xFFFF);
        // A zero alpha leaves the channel as scaled and avoids a division by zero. Otherwise the
        // channel is unpremultiplied, capped at 255 because rounding can leave it above alpha.
        // Example: 0x8080 and 0x4040 scale to 128 and 64, 64 * 255 / 128 = 127, giving 0x807F.
        if (alpha != 0) {
            channel = Math.min(255, channel * 255 / alpha);
        }
        return (alpha << 8) | channel;
    }

    /** An 8-bit sample as a 16-bit one (0xAB becomes 0xABAB). */
    public static int widenByte(byte sample8) {
        int v = sample8 & 0xFF;
        // Repeating the byte maps 0 to 0 and 0xFF to 0xFFFF exactly, so scaleSample(widenByte(b))
        // gives b back.
        return (v << 8) | v;
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static double abs(double a) {
        return Math.abs(a);
    }
}
