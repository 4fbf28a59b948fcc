/*
 * Contract that builds a StreamFilter from two algorithm identifiers and key bytes.
 */
package com.spire.pdf.packages;

public interface KeyDeriver extends ReadOptions
{
    StreamFilter derive(final AlgorithmId2 p0, final AlgorithmId2 p1, final byte[] p2) throws EncryptionException;
}
