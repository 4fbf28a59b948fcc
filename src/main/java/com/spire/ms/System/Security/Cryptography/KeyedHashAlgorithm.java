/*
 * Keeps its own copy of the key, hands out clones, and zeroes the key on dispose before the base
 * class wipes the hash.
 */
package com.spire.ms.System.Security.Cryptography;

/**
 * A hash algorithm that takes a secret key.
 */
public abstract class KeyedHashAlgorithm extends HashAlgorithm {
    protected byte[] KeyValue;

    protected KeyedHashAlgorithm() {
    }

    public byte[] getKey() {
        return this.KeyValue == null ? null : this.KeyValue.clone();
    }

    public void setKey(byte[] value) {
        // state becomes 1 once transformBlock takes data, so the key stays fixed until the hash
        // ends or reset runs.
        if (this.state != 0) {
            throw new IllegalStateException("Hash key cannot be changed after the first write to the stream.");
        }
        this.KeyValue = value.clone();
    }

    @Override
    public void dispose() {
        if (this.KeyValue != null) {
            java.util.Arrays.fill(this.KeyValue, (byte) 0);
        }
        this.KeyValue = null;
        super.dispose();
    }
}
