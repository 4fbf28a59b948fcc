/*
 * Converts colors between 8-bit sRGB channels packed in a Color3 and linear scRGB doubles, using
 * the sRGB transfer curve clamped at both ends. fromScRgb encodes each linear value through
 * toSrgbComponent and packs the bytes behind an opaque alpha byte. toScRgb unpacks the low three
 * bytes of getRgb and linearizes each one through toLinearRgb.
 */
package com.spire.pdf.packages;

public class ColorSpaceConverter {
    public static Color3 fromScRgb(double[] scRgb) {
        int argb = 255;

        double[] components = scRgb;
        int count = scRgb.length;

        for (int i = 0; i < count; ++i) {
            double color = components[i];
            // Shifting before OR-ing moves earlier components into higher bytes, so three
            // components give 0xFF, then R, G and B.
            argb <<= 8;
            argb |= toSrgbComponent(color);
        }

        return new Color3(argb);
    }

    public static double[] toScRgb(Color3 color) {
        int argb = color.getRgb();
        double[] scRgb = new double[3];

        // Walks from the lowest byte upward, so blue fills index 2 and red fills index 0.
        for (int i = 2; i >= 0; --i) {
            scRgb[i] = toLinearRgb(argb & 255);
            argb >>= 8;
        }

        return scRgb;
    }

    public static int toSrgbComponent(double colorComponent) {
        double linearRgb;
        if (colorComponent < 0.0D) {
            linearRgb = 0.0D;
        } else if (colorComponent <= 0.0031308D) {
            linearRgb = colorComponent * 12.92D;
        } else if (colorComponent < 1.0D) {
            // Example: 0.5 gives 1.055 * 0.5^(1/2.4) - 0.055 ≈ 0.7354, and 255 * 0.7354 ≈ 187.5
            // rounds to 188.
            linearRgb = 1.055D * Math.pow(colorComponent, 0.4166666666666667D) - 0.055D;
        } else {
            linearRgb = 1.0D;
        }

        return MathUtil3.toRoundedInt(255.0D * linearRgb);
    }

    public static double toLinearRgb(int colorComponent) {
        double srgb = (double) colorComponent / 255.0D;
        if (srgb < 0.0D) {
            return 0.0D;
        } else if (srgb <= 0.04045D) {
            return srgb / 12.92D;
        } else {
            return srgb <= 1.0D ? Math.pow((srgb + 0.055D) / 1.055D, 2.4D) : 1.0D;
        }
    }
}
