package com.spire.pdf.packages;

/**
 * Makes the digest engine for an algorithm identifier.
 */
public interface ObjectFactory3 {
    /**
     * May throw CryptoException2 instead of returning an engine for the algorithm.
     */
    CountableSource create(AlgorithmId2 algorithm) throws CryptoException2;
}
