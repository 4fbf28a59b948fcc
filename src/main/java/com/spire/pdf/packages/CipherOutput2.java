package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A signing operator: what is written to its stream is signed under its algorithm identifier,
 * and getSignature gives the signature.
 */
public interface CipherOutput2
{
    /** The signature algorithm and its parameters. */
    AlgorithmId2 getAlgorithm();

    /** The stream the data to sign is written to. */
    OutputStream getOutputStream();

    /** The signature of the data written so far. */
    byte[] getSignature();
}
