package com.spire.pdf.packages;

/**
 * The keyword the list style property {@link ListOperand} holds; its initial value is empty.
 */
public enum PdfValue6 {
    EMPTY;

    /** The value with the given ordinal, as stored in computed styles. */
    public static PdfValue6 of(int value) {
        // Only ordinal 0 exists, so any other value throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getValue() {
        return ordinal();
    }
}
