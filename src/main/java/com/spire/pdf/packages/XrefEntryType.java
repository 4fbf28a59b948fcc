package com.spire.pdf.packages;

/**
 * The type of a cross-reference entry, with the number a cross-reference stream writes for it: 0 free,
 * 1 in use, 2 compressed in an object stream.
 */
public enum XrefEntryType {
    FREE(0), IN_USE(1), COMPRESSED(2);

    private final int value;

    XrefEntryType(int value) {
        this.value = value;
    }

    /**
     * The number written for the type. It agrees with the ordinal, but a stream must use this
     * value.
     */
    public int getValue() {
        return value;
    }
}
