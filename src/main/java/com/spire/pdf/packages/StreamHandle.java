package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A MAC (or password based encryption) operator: what is written to its stream is processed
 * with its key under its algorithm identifier, and getMac gives the result.
 */
public interface StreamHandle
{
    /** The algorithm and its parameters. */
    AlgorithmId2 getAlgorithm();

    /** The key the operator works with. */
    BaseCipher getKey();

    /** The stream the data is written to. */
    OutputStream getOutputStream();

    /** The result for the data written so far. */
    byte[] getMac();
}
