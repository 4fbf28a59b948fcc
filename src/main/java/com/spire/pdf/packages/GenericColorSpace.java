package com.spire.pdf.packages;

import java.awt.color.ColorSpace;

/**
 * The colour space of an image whose samples have no stated colour meaning (a TIFF image with an
 * unusual number of samples): one component is gray, more are an n-colour space. Its first
 * components are taken as red, green and blue (a single one as gray).
 */
public class GenericColorSpace extends ColorSpace {
    /**
     * The shared sRGB space for the CIE XYZ conversions: the first three components are taken as
     * sRGB.
     */
    private static final ColorSpace SRGB = ColorSpace.getInstance(ColorSpace.CS_sRGB);

    public GenericColorSpace(int numComponents) {
        super(typeOf(numComponents), numComponents);
    }

    /**
     * Example: 2 components give 12 (TYPE_2CLR) and 15 give 25 (TYPE_FCLR). 4 give TYPE_4CLR, not
     * TYPE_CMYK.
     */
    private static int typeOf(int numComponents) {
        // Runs before the superclass constructor, so a count of 0 or above 15 fails here.
        if (numComponents < 1 || numComponents > 15) {
            throw new IllegalArgumentException("numComponents: " + numComponents);
        }
        // TYPE_2CLR is 12, ... TYPE_FCLR is 25
        return numComponents == 1 ? ColorSpace.TYPE_GRAY : numComponents + 10;
    }

    @Override
    public float[] toRGB(float[] colorvalue) {
        float[] rgb = new float[3];
        // With one or two components the first is gray and any second is ignored.
        if (getNumComponents() < 3) {
            rgb[0] = rgb[1] = rgb[2] = colorvalue[0];
        } else {
            System.arraycopy(colorvalue, 0, rgb, 0, 3);
        }
        return rgb;
    }

    @Override
    public float[] fromRGB(float[] rgbvalue) {
        float[] components = new float[getNumComponents()];
        if (components.length < 3) {
            // Luma weights: pure red (1, 0, 0) gives 0.299. With two components the second stays
            // 0.
            components[0] = 0.299f * rgbvalue[0] + 0.587f * rgbvalue[1] + 0.114f * rgbvalue[2];
        } else {
            // Components past the third stay 0.
            System.arraycopy(rgbvalue, 0, components, 0, 3);
        }
        return components;
    }

    @Override
    public float[] toCIEXYZ(float[] colorvalue) {
        return SRGB.toCIEXYZ(toRGB(colorvalue));
    }

    @Override
    public float[] fromCIEXYZ(float[] colorvalue) {
        return fromRGB(SRGB.fromCIEXYZ(colorvalue));
    }
}
