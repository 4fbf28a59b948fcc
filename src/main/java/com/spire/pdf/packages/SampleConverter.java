package com.spire.pdf.packages;

/**
 * Converts the samples of 64 bits-per-pixel images, whose 16-bit channels are linear light on a
 * scale of 0 to 8192 (1.0), to 8-bit sRGB samples.
 */
public final class SampleConverter {
    private static final double ONE = 8192.0;

    private SampleConverter() {
    }

    /** A linear sample (0 to 8192, larger values clip) as an 8-bit sRGB sample. */
    public static int convert(int linear) {
        // The mask reads the sample as unsigned 16 bits, and values above 8192 clip to 1.0. For
        // example, 4096 gives 0.5.
        double c = Math.max(0.0, Math.min(1.0, (linear & 0xFFFF) / ONE));
        // This is the sRGB transfer curve: linear below 0.0031308 and a 1/2.4 power above it.
        double srgb = c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1.0 / 2.4) - 0.055;
        // For example, 0.5 gives 1.055 * 0.7492 - 0.055 = 0.7354, times 255 is 187.5, which rounds
        // to 188. 1.0 gives 255.
        return (int) Math.round(srgb * 255.0);
    }

    /**
     * A premultiplied channel with its alpha, packed as alpha in bits 16 to 31 and the channel in
     * bits 0 to 15, as the 8-bit alpha (bits 8 to 15) and the 8-bit sRGB channel with the alpha
     * divided out (bits 0 to 7). Fails with IllegalStateException when the alpha is zero.
     */
    public static int convertPacked(long packed) {
        int alpha = (int) ((packed >> 16) & 0xFFFF);
        int channel = (int) (packed & 0xFFFF);
        // This check comes before the division below, which would otherwise divide by zero.
        if (alpha == 0) {
            throw new IllegalStateException("The alpha of the sample is zero.");
        }
        // An alpha of 8192 gives 255, and larger alphas are held at 255.
        int alpha8 = (int) Math.min(255, Math.round(alpha * 255.0 / ONE));
        // Dividing out the alpha turns channel 2048 with alpha 4096 into 4096, that is 0.5
        // straight. The result is capped at 16 bits.
        int straight = (int) Math.min(0xFFFF, Math.round(channel * ONE / alpha));
        return alpha8 << 8 | convert(straight);
    }
}
