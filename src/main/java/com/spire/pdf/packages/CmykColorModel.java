package com.spire.pdf.packages;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

/**
 * The colour model of images with four 16-bit CMYK samples a pixel and no alpha
 * ({@link ImageTypeFactory#createCmyk()}): the samples are device CMYK, shown as red = (1 - c)(1 - k),
 * green = (1 - m)(1 - k), blue = (1 - y)(1 - k).
 */
public class CmykColorModel extends ComponentColorModel {

    public CmykColorModel() {
        // Four 16-bit unsigned samples, with no alpha, so every pixel is opaque.
        super(new DeviceCmyk(), new int[]{16, 16, 16, 16}, false, false, Transparency.OPAQUE,
                DataBuffer.TYPE_USHORT);
    }

    /** Device CMYK, converted to and from sRGB without a profile. */
    private static final class DeviceCmyk extends ColorSpace {
        private static final ColorSpace SRGB = ColorSpace.getInstance(ColorSpace.CS_sRGB);

        DeviceCmyk() {
            super(ColorSpace.TYPE_CMYK, 4);
        }

        @Override
        public float[] toRGB(float[] colorvalue) {
            // k is the light the black ink lets through; c 0.5 with black 0.5 gives red 0.25.
            float k = 1 - colorvalue[3];
            return new float[]{(1 - colorvalue[0]) * k, (1 - colorvalue[1]) * k, (1 - colorvalue[2]) * k};
        }

        @Override
        public float[] fromRGB(float[] rgbvalue) {
            float c = 1 - rgbvalue[0];
            float m = 1 - rgbvalue[1];
            float y = 1 - rgbvalue[2];
            // This is the most black that leaves all three inks non-negative; RGB (1, 0.5, 0)
            // gives c 0, m 0.5, y 1, k 0.
            float k = Math.min(c, Math.min(m, y));
            // For pure black, 1 - k is 0, and dividing by it would fail.
            if (k >= 1) {
                return new float[]{0, 0, 0, 1};
            }
            return new float[]{(c - k) / (1 - k), (m - k) / (1 - k), (y - k) / (1 - k), k};
        }

        @Override
        public float[] toCIEXYZ(float[] colorvalue) {
            // Goes through sRGB, so the XYZ values are those of the sRGB colour the inks give.
            return SRGB.toCIEXYZ(toRGB(colorvalue));
        }

        @Override
        public float[] fromCIEXYZ(float[] colorvalue) {
            return fromRGB(SRGB.fromCIEXYZ(colorvalue));
        }
    }
}
