package com.spire.pdf.graphics;

/**
 * The horizontal alignment of text; its code is the quadding (Q) of a form field or free-text
 * annotation (ISO 32000-1, 12.7.3.3): 0 left, 1 centred, 2 right; Justify is 3.
 */
public enum PdfTextAlignment {
    Left(0),
    Center(1),
    Right(2),
    Justify(3);

    private final int code;

    PdfTextAlignment(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The alignment with the given code; Left for an unknown code. */
    public static PdfTextAlignment fromValue(int value) {
        for (PdfTextAlignment alignment : values()) {
            if (alignment.code == value) {
                return alignment;
            }
        }
        return Left;
    }

    /**
     * The long is narrowed to int, so only its low 32 bits are matched.
     */
    public static PdfTextAlignment fromCode(long value) {
        return fromValue((int) value);
    }

    /**
     * This is the same lookup as fromValue, with Left for an unknown code.
     */
    public static PdfTextAlignment toAlignment(int value) {
        return fromValue(value);
    }

    public static PdfTextAlignment toPdfTextAlignment(int value) {
        return fromValue(value);
    }
}
