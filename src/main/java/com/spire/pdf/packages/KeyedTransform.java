/*
 * Turns a key and data bytes into a BaseCipher and exposes its key.
 */
package com.spire.pdf.packages;

public interface KeyedTransform {
    public abstract BaseCipher transform(AlgorithmId2 key, byte[] data) throws EncryptionException2;

    public abstract AlgorithmId2 getKey();
}
