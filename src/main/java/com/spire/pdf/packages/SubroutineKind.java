package com.spire.pdf.packages;

/**
 * Whether a Type 1 font entry's data is plain or (charstring-)encrypted.
 */
public enum SubroutineKind {
    /**
     * ENCODED data must be decrypted before its charstrings can be read.
     */
    PLAIN, ENCODED
}
