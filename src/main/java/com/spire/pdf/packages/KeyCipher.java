/*
 * Interface for key encryption, decryption and key agreement; each operation reports failure
 * through CryptoException.
 */
package com.spire.pdf.packages;

public interface KeyCipher {
    byte[] encrypt(byte[] keyData, byte[] wrapAlg) throws CryptoException;

    byte[] decrypt(byte[] wrapAlg) throws CryptoException;

    void agree(AlgorithmId2 keyParams, AlgorithmId2 privateKey) throws CryptoException;
}
