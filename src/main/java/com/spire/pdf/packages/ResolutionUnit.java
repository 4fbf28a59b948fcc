package com.spire.pdf.packages;

/**
 * The unit an image's resolution is given in: none, inch or centimetre (the TIFF ResolutionUnit
 * values 1, 2 and 3), or metre as BMP files give it.
 */
public enum ResolutionUnit {
    NONE(1),
    INCH(2),
    CENTIMETER(3),
    /**
     * Value 0 is not a TIFF value, and fromValue never returns METER.
     */
    METER(0);

    private final int value;

    ResolutionUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The unit of a TIFF ResolutionUnit value; INCH, the TIFF default, for other values. */
    public static ResolutionUnit fromValue(int value) {
        // Values 0 and 2, and any unknown value, come back as INCH.
        switch (value) {
            case 1:
                return NONE;
            case 3:
                return CENTIMETER;
            default:
                return INCH;
        }
    }
}
