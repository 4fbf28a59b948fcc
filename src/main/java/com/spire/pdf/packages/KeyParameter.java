package com.spire.pdf.packages;

/**
 * A secret key for a symmetric cipher or MAC, as raw bytes.
 */
public class KeyParameter implements CipherParameters {
    private final byte[] key;

    public KeyParameter(byte[] key) {
        // A null key throws NullPointerException.
        this(key, 0, key.length);
    }

    public KeyParameter(byte[] key, int keyOff, int keyLen) {
        // The bytes are copied, so later changes to the caller's array do not alter the key.
        this.key = new byte[keyLen];
        // Throws IndexOutOfBoundsException when keyOff plus keyLen runs past the array.
        System.arraycopy(key, keyOff, this.key, 0, keyLen);
    }

    /**
     * The stored array itself is returned, so changes made through it change the key.
     */
    public byte[] getKey() {
        return this.key;
    }
}
