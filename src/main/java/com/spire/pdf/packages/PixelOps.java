/*
 * Holds static in-place adjustments for packed ARGB int arrays, plus one analysis routine. Gamma,
 * contrast and brightness rewrite every element of the array and leave alpha untouched. The
 * threshold routine reads pixels without changing them and returns a single level. Channels are
 * read by shifting 16, 8 and 0 bits and masking with 0xFF.
 */
package com.spire.pdf.packages;

public class PixelOps {
    /**
     * Adjusts per-channel gamma.
     * Applies LUT to each channel separately.
     */
    public static void applyChannelGamma(int[] pixels, float gammaR, float gammaG, float gammaB) {
        // One table entry per 8-bit level means the power function runs 256 times per channel, not
        // once per pixel.
        byte[] lutR = new byte[256];
        byte[] lutG = new byte[256];
        byte[] lutB = new byte[256];

        for (int i = 0; i < 256; i++) {
            // Each entry is 255 times (i/255) raised to 1/gamma, plus 0.5 before the int
            // conversion, capped at 255. For gamma 2.0 and i = 64, the value before conversion is
            // about 128.3. A gamma above 1 therefore brightens mid-tones.
            lutR[i] = VariantConverter.toByte(MathExtensions.min(255, VariantConverter.toInt(255.0 * MathExtensions.powSafe(i / 255.0, 1.0 / gammaR) + 0.5, 14)), 9);
            lutG[i] = VariantConverter.toByte(MathExtensions.min(255, VariantConverter.toInt(255.0 * MathExtensions.powSafe(i / 255.0, 1.0 / gammaG) + 0.5, 14)), 9);
            lutB[i] = VariantConverter.toByte(MathExtensions.min(255, VariantConverter.toInt(255.0 * MathExtensions.powSafe(i / 255.0, 1.0 / gammaB) + 0.5, 14)), 9);
        }

        for (int p = 0; p < pixels.length; p++) {
            int c = pixels[p];
            // The 0xFF mask drops the sign bits that >> copies down for pixels with high alpha,
            // and alpha is put back unchanged.
            int a = (c >> 24) & 0xFF;
            int r = VariantConverter.toInt(lutR[(c >> 16) & 0xFF], 6);
            int g = VariantConverter.toInt(lutG[(c >> 8) & 0xFF], 6);
            int b = VariantConverter.toInt(lutB[c & 0xFF], 6);
            pixels[p] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * Adjusts contrast.
     * @param pixels ARGB pixel array
     * @param contrast -100 (gray) to +100 (strong contrast)
     */
    public static void applyContrast(int[] pixels, float contrast) {
        // Clamping to [-100, 100] keeps factor within [0, 2] and k within [0, 4].
        if (contrast < -100f) {
            contrast = -100f;
        }
        if (contrast > 100f) {
            contrast = 100f;
        }
        // Standard formula: factor = (100 + contrast) / 100
        float factor = (100f + contrast) / 100f;

        // Squaring means contrast 0 gives k = 1, so pixels are unchanged. Contrast -100 gives k =
        // 0, so every channel becomes mid-gray. Contrast 100 gives k = 4.
        float k = factor * factor;

        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = (c >> 24) & 0xFF;
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;

            float fr = r / 255f;
            float fg = g / 255f;
            float fb = b / 255f;

            // Apply contrast around mid-gray (0.5)
            fr = ((fr - 0.5f) * k + 0.5f) * 255f;
            fg = ((fg - 0.5f) * k + 0.5f) * 255f;
            fb = ((fb - 0.5f) * k + 0.5f) * 255f;

            // For r = 200 at contrast 50, k is 2.25 and fr is about 290.6 before this clamp brings
            // it to 255. Clamping keeps every channel in 0 to 255 before the byte conversion.
            if (fr < 0) {
                fr = 0;
            }
            if (fr > 255) {
                fr = 255;
            }
            if (fg < 0) {
                fg = 0;
            }
            if (fg > 255) {
                fg = 255;
            }
            if (fb < 0) {
                fb = 0;
            }
            if (fb > 255) {
                fb = 255;
            }

            int nr = VariantConverter.toInt(VariantConverter.toByte(fr, 13), 6);
            int ng = VariantConverter.toInt(VariantConverter.toByte(fg, 13), 6);
            int nb = VariantConverter.toInt(VariantConverter.toByte(fb, 13), 6);

            pixels[i] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    /**
     * Adjusts brightness.
     * @param pixels ARGB pixel array
     * @param value -255 (Black) to +255 (White)
     */
    public static void applyBrightness(int[] pixels, int value) {
        // Clamped so a single addition can push a channel at most to the 0 or 255 bound.
        if (value < -255) {
            value = -255;
        }
        if (value > 255) {
            value = 255;
        }

        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Extract
            int a = (c >> 24) & 0xFF;
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;

            // Add with clamping
            r += value;
            // For r = 250 and value 10, the sum 260 is clamped to 255. For r = 5 and value -10,
            // the sum -5 becomes 0.
            if (r < 0) {
                r = 0;
            }
            if (r > 255) {
                r = 255;
            }
            g += value;
            if (g < 0) {
                g = 0;
            }
            if (g > 255) {
                g = 255;
            }
            b += value;
            if (b < 0) {
                b = 0;
            }
            if (b > 255) {
                b = 255;
            }

            // Re-pack
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * Otsu's Method: Finds the optimal threshold automatically.
     * Returns the threshold level converted to a byte.
     */
    public static byte computeOtsuThreshold(int[] pixels) {
        // 1. Create Histogram (256 bins)
        int[] histogram = new int[256];
        // Alpha is ignored, so transparent pixels count by their color alone.
        for (int c : pixels) {
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            // Luminance formula
            int lum = VariantConverter.toInt(0.2126 * r + 0.7152 * g + 0.0722 * b, 14);
            // The three weights sum to 1, so lum stays in the 0 to 255 channel range and serves
            // directly as the histogram bin.
            histogram[lum]++;
        }

        // 2. Variables for Otsu
        int total = pixels.length;
        // sum is the total intensity of all pixels, and the foreground mean is derived from it by
        // subtraction.
        float sum = 0;
        for (int t = 0; t < 256; t++) {
            sum += (t * histogram[t]);
        }

        float sumB = 0;
        int wB = 0;
        int wF = 0;
        float varMax = 0;
        int threshold = 0;

        // 3. Iterate through all possible thresholds
        for (int t = 0; t < 256; t++) {
            wB += histogram[t];             // Weight Background
            // Leading empty bins are skipped, because a zero background weight would divide by
            // zero below.
            if (wB == 0) {
                continue;
            }
            wF = total - wB;                // Weight Foreground
            // Once every pixel is in the background, later thresholds cannot split the image, so
            // the loop ends.
            if (wF == 0) {
                break;
            }

            sumB += (t * histogram[t]);

            float mB = sumB / wB;           // Mean Background
            float mF = (sum - sumB) / wF;   // Mean Foreground

            // Calculate Between Class Variance
            float varBetween = VariantConverter.toFloat(wB, 9) * wF * (mB - mF) * (mB - mF);

            // Check if this threshold is better
            if (varBetween > varMax) {
                // The strict comparison keeps the lowest t among equal maxima. An empty array, or
                // an image with one luminance level, never reaches this line, so the threshold
                // stays 0.
                varMax = varBetween;
                threshold = t;
            }
        }
        return VariantConverter.toByte(threshold, 9);
    }

}
