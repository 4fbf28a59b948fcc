package com.spire.pdf.packages;

/**
 * How an archive entry's data is packed: NONE for an entry stored as it is (one with no data),
 * DEFAULT for the usual deflate of a new entry.
 */
public enum EncryptionAlgorithm {
    /**
     * NONE means the data is kept unpacked.
     */
    NONE,
    DEFAULT
}
