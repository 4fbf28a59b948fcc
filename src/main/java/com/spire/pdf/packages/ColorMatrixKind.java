package com.spire.pdf.packages;

/**
 * The kind of a colour matrix filter, with the code of the SVG feColorMatrix type: a given 4x5
 * matrix, a saturation, a hue rotation, or the luminance-to-alpha matrix.
 */
public enum ColorMatrixKind {
    /**
     * The codes follow the SVG DOM numbering. getCode gives them, not ordinal.
     */
    UNKNOWN(0),
    FROM_MATRIX(1),
    SATURATION(2),
    HUE_ROTATE(3),
    IDENTITY(4);

    private final int code;

    ColorMatrixKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
