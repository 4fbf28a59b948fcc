package com.spire.pdf.packages;

/**
 * The ASN.1 universal types the DER nodes are built with, by their tag numbers (X.680).
 */
public enum Asn1Type {
    /** Tag 0: no content type (end of contents). */
    EMPTY(0),
    INTEGER(2),
    BIT_STRING(3),
    OCTET_STRING(4),
    NULL(5),
    OBJECT_IDENTIFIER(6),
    /**
     * These are tag numbers without the constructed bit, so they encode as 0x30 and 0x31.
     */
    SEQUENCE(16),
    SET(17);

    private final int value;

    Asn1Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** The type with the given tag number, or null when it is none of these. */
    public static Asn1Type fromValue(int value) {
        // The tag numbers are distinct, so at most one constant matches.
        for (Asn1Type type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
