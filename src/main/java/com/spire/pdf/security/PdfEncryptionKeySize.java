/*
 * Names three encryption key lengths, each tied to a code from 1 to 3; fromValue maps a code back
 * to its constant by scanning values().
 */
package com.spire.pdf.security;

/**
 * The length of the key a document is encrypted with.
 */
public enum PdfEncryptionKeySize {
    Key_40_Bit(1),
    Key_128_Bit(2),
    Key_256_Bit(3);

    private final int value;

    PdfEncryptionKeySize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PdfEncryptionKeySize fromValue(int value) {
        for (PdfEncryptionKeySize size : values()) {
            if (size.value == value) {
                return size;
            }
        }
        // Any code outside 1 to 3 has no constant and fails here.
        throw new IllegalArgumentException("key size " + value);
    }
}
