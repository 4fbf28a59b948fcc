package com.spire.pdf.packages;

/**
 * How the samples of a TIFF image are to be read as colours (the PhotometricInterpretation tag);
 * UNSPECIFIED where the image does not say or says something else.
 */
public enum PhotometricInterpretation {
    /**
     * -1 is not a tag value, so UNSPECIFIED is also what fromValue gives for any code no constant
     * holds.
     */
    UNSPECIFIED(-1),
    WHITE_IS_ZERO(0),
    BLACK_IS_ZERO(1),
    RGB(2),
    PALETTE(3),
    TRANSPARENCY_MASK(4),
    SEPARATED(5),
    YCBCR(6),
    CIELAB(8);

    private final int value;

    PhotometricInterpretation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Searches the constants in order; an unknown code such as 7 gives UNSPECIFIED, never null.
     */
    public static PhotometricInterpretation fromValue(int value) {
        for (PhotometricInterpretation p : values()) {
            if (p.value == value) {
                return p;
            }
        }
        return UNSPECIFIED;
    }
}
