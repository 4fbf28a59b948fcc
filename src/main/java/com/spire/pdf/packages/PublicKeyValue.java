package com.spire.pdf.packages;

/**
 * Gives the verifier that checks a signature made with the given algorithm under one public
 * key (or the key of one certificate).
 */
public interface PublicKeyValue {

    /** Creates a verifier for signatures of the given algorithm. */
    ContentVerifier createVerifier(AlgorithmId2 algorithm) throws CryptoException2;
}
