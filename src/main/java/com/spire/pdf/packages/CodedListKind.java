package com.spire.pdf.packages;

/**
 * The keyword the coded-list style property {@link CodedListValue} holds, kept by its code (the
 * ordinal); its initial value is empty. (ValueRange and ValueWrapper are different things: an
 * ASN.1 range and a PDF name holder.)
 */
public enum CodedListKind {
    EMPTY;

    /** The keyword with the given code. */
    public static CodedListKind from(int value) {
        // Any code but 0 throws ArrayIndexOutOfBoundsException, because EMPTY is the only
        // constant.
        return values()[value];
    }

    /** The keyword's code. */
    public int getValue() {
        return ordinal();
    }
}
