package com.spire.pdf.packages;

/**
 * The signature flags of an interactive form (the SigFlags entry, ISO 32000-1, table 219).
 */
public enum SignatureFlag {
    /** Bit 1: the document contains at least one signature field. */
    SignaturesExist,
    /** Bit 2: the document contains signatures that an incremental save must keep valid. */
    AppendOnly
}
