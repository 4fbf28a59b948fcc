package com.spire.pdf.packages;

/**
 * The blend modes of the PDF transparency model (ISO 32000-1, 11.3.5), NORMAL being the default.
 */
public enum BlendMode {
    NORMAL,
    MULTIPLY,
    SCREEN,
    OVERLAY,
    DARKEN,
    LIGHTEN,
    COLOR_DODGE,
    COLOR_BURN,
    HARD_LIGHT,
    SOFT_LIGHT,
    DIFFERENCE,
    EXCLUSION,
    HUE,
    SATURATION,
    COLOR,
    LUMINOSITY;

    /** Compatible, kept for PDF 1.3 files: the same as NORMAL. */
    public static final BlendMode COMPATIBLE = NORMAL;

    /** The blend mode used where none is set. */
    public static final BlendMode DEFAULT = NORMAL;
}
