package com.spire.pdf.packages;

/**
 * The alignment of a form field's text, the field's quadding (ISO 32000-1, 12.7.3.3, the Q entry):
 * 0 left, 1 centred, 2 right.
 */
public enum PdfFormFieldTextAlignment {
    /**
     * These numbers are the Q values; fromValue matches on them, not on the ordinal.
     */
    Left(0),
    Center(1),
    Right(2);

    private final int value;

    PdfFormFieldTextAlignment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Gets the alignment of a quadding value; an unknown value is left. */
    public static PdfFormFieldTextAlignment fromValue(int value) {
        // Three constants to scan. A value outside 0 to 2, such as 5 or -1, falls through to Left.
        for (PdfFormFieldTextAlignment alignment : values()) {
            if (alignment.value == value)
                return alignment;
        }
        return Left;
    }
}
