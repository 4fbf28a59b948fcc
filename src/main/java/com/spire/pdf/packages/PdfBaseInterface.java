package com.spire.pdf.packages;

/**
 * A key-derivation function: set up with its parameters (a shared secret and the like), it
 * fills buffers with the bytes it derives.
 */
public interface PdfBaseInterface {

    /**
     * Must be called before generateBytes, which derives from these parameters.
     */
    void init(CipherParameters params);

    /** Writes length derived bytes to output from outOff; returns the number written. */
    int generateBytes(byte[] output, int outOff, int length) throws DataLengthException, IllegalArgumentException;
}
