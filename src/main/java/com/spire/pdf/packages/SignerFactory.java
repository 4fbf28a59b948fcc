package com.spire.pdf.packages;

import java.security.PrivateKey;

import javax.crypto.SecretKey;

/**
 * Creates the operators of a recipient or signer that work with a key of its own: the
 * unwrapper of a secret key and the signature of a private key, each for an algorithm.
 */
public interface SignerFactory
{
    /**
     * Makes the operator that uses the secret key under the given algorithm.
     */
    AbstractTableEntry createEncryptor(AlgorithmId2 algorithm, SecretKey secretKey);

    /**
     * Makes the signature of the private key under the given algorithm.
     */
    PrivateKeySignature createSignature(AlgorithmId2 algorithm, PrivateKey key);
}
