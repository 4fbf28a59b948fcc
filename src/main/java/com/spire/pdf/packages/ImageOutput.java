package com.spire.pdf.packages;

/**
 * Where an encoded image's bytes go.
 */
public interface ImageOutput {
    /** Writes count bytes of buffer, from offset on. */
    void write(byte[] buffer, int offset, int count);
}
