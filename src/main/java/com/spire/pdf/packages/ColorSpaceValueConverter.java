package com.spire.pdf.packages;

/**
 * Reads and writes the color interpolation keywords: auto (DEFAULT), sRGB and linearRGB. The
 * registry's converter for ColorSpaceValue; ColorSpaceConverter is the scRGB conversion.
 */
public class ColorSpaceValueConverter extends KeywordEnumConverter<ColorSpaceValue> {
    public ColorSpaceValueConverter() {
        super(ColorSpaceValue.class);
    }

    @Override
    public String format(ColorSpaceValue value) {
        // A null value throws NullPointerException. "auto" matches no constant name, so fromValue
        // reads it back as DEFAULT.
        switch (value) {
            case SRGB:
                return "sRGB";
            case LINEAR_RGB:
                return "linearRGB";
            default:
                return "auto";
        }
    }
}
