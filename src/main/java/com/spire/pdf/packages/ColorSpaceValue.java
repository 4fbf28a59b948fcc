package com.spire.pdf.packages;

/**
 * The color space a color style property names for interpolating colors (as SVG's
 * color-interpolation does): DEFAULT (auto, the renderer's choice), sRGB or linear RGB.
 */
public enum ColorSpaceValue {
    DEFAULT, SRGB, LINEAR_RGB;

    /** The value the keyword names ("linearRGB" is LINEAR_RGB), hyphens and case left aside; DEFAULT for any other. */
    public static ColorSpaceValue fromValue(String keyword) {
        // A null keyword becomes "null", which matches nothing and so gives DEFAULT. "linear-rgb"
        // and "LINEAR_RGB" both reduce to "linearrgb".
        String key = String.valueOf(keyword).replace("-", "").replace("_", "");
        for (ColorSpaceValue value : values()) {
            if (value.name().replace("_", "").equalsIgnoreCase(key)) {
                return value;
            }
        }
        return DEFAULT;
    }

    /** The keyword of the value, as fromValue reads it back. */
    public String getValue() {
        // Gives "SRGB" and "LINEARRGB", not the mixed-case keywords the converter writes.
        return name().replace("_", "");
    }
}
