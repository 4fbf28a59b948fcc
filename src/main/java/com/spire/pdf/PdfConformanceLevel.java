/*
 * Each level carries an int code. fromCode scans values() for it and throws
 * IllegalArgumentException on an unknown code; toCode and getValue return the same number.
 */
package com.spire.pdf;

/**
 * The PDF standard a document conforms to.
 */
public enum PdfConformanceLevel {
    None(0),
    Pdf_A_1_B(1),
    Pdf_X_1_A_2001(2),
    Pdf_A_1_A(3),
    Pdf_A_2_A(4);

    private final int code;

    PdfConformanceLevel(int code) {
        this.code = code;
    }

    public int toCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public static PdfConformanceLevel fromCode(int code) {
        for (PdfConformanceLevel level : values()) {
            if (level.code == code) {
                return level;
            }
        }
        throw new IllegalArgumentException("conformance level " + code);
    }
}
