/*
 * Contract for turning an AlgorithmId2 into a KeyStore, failing with CryptoException2.
 */
package com.spire.pdf.packages;

public interface SignatureProvider2 {

    KeyStore convert(AlgorithmId2 algorithm) throws CryptoException2;

}
