package com.spire.pdf.packages;

/** The initial keys of Type 1 font decryption (Type 1 font format, 7.1). */
public final class DecodeTable {

    /** The key of the eexec-encrypted part of the font program. */
    public static final int EEXEC = 55665;

    /** The key of charstrings and subroutines. */
    public static final int CHARSTRING = 4330;

    /**
     * Not instantiable; the class holds only its two key constants.
     */
    private DecodeTable() {
    }
}
