package com.spire.pdf.packages;

/**
 * The request a response answers, as the response reads it: the decompression it asked for
 * (flags: 1 gzip, 2 deflate).
 */
public interface FieldRequest {
    /**
     * A bit set: 3 asks for both gzip and deflate, 0 for neither.
     */
    int getFlags();
}
