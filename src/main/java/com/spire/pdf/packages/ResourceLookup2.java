/*
 * Declares a lookup from a char-array key to a StreamHandle, which may throw
 * CertificateDecodeException, plus a getter for an AlgorithmId2.
 */
package com.spire.pdf.packages;

public interface ResourceLookup2 {
     StreamHandle resolve( char[] key) throws CertificateDecodeException;

    AlgorithmId2 getEncoding();
}
