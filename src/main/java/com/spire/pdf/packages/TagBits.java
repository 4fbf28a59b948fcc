package com.spire.pdf.packages;

/**
 * Class bits of an ASN.1 identifier octet (X.690 8.1.2.2) the DER nodes are tagged with.
 */
public enum TagBits {
    /** Context-specific class (bits 8-7 = 10), the [n] tags. */
    TAGGED(0x80);

    private final int value;

    TagBits(int value) {
        this.value = value;
    }

    /**
     * This is the raw class bits, 0x80, with the constructed and tag-number bits left clear.
     */
    public int getValue() {
        return value;
    }
}
