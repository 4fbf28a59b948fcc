/*
 * Holds the settings of a block cipher (sizes in bits, key and IV bytes, mode and padding codes)
 * and passes key and IV to a subclass's createEncryptor or createDecryptor. Key and IV are made
 * lazily: reading one that is unset fills it with SecureRandom bytes sized from the key or block
 * size. Changing a size drops the stored value, so the next read regenerates it at the new length.
 * Getters and setters clone arrays, so callers never share the stored bytes. clear zeroes both
 * arrays and drops them, and the next read makes new ones.
 */
package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.BlockCipher7;

import java.security.SecureRandom;

/**
 * A block cipher with its key, IV, mode (1 CBC, 2 ECB, 3 OFB, 4 CFB, 5 CTS) and padding
 * (1 none, 2 PKCS7, 3 zeros, 4 ANSI X.923, 5 ISO 10126). Sizes are in bits.
 */
public abstract class SymmetricAlgorithm {
    public static final int MODE_CBC = 1;
    public static final int MODE_ECB = 2;
    public static final int PADDING_NONE = 1;
    public static final int PADDING_PKCS7 = 2;
    public static final int PADDING_ZEROS = 3;

    protected int blockSizeValue;
    protected int keySizeValue;
    protected byte[] keyValue;
    protected byte[] ivValue;
    protected int modeValue = MODE_CBC;
    protected int paddingValue = PADDING_PKCS7;

    protected SymmetricAlgorithm() {
    }

    public int getBlockSize() {
        return this.blockSizeValue;
    }

    public void setBlockSize(int value) {
        this.blockSizeValue = value;
        this.ivValue = null;
    }

    public int getKeySize() {
        return this.keySizeValue;
    }

    public void setKeySize(int value) {
        this.keySizeValue = value;
        this.keyValue = null;
    }

    public byte[] getKey() {
        if (this.keyValue == null) {
            generateKey();
        }
        return this.keyValue.clone();
    }

    public void setKey(byte[] value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        // A key also sets the key size from its length, so a 32-byte key gives 256, and a later
        // generateKey keeps that length.
        this.keySizeValue = value.length * 8;
        this.keyValue = value.clone();
    }

    public byte[] getIV() {
        if (this.ivValue == null) {
            generateIV();
        }
        return this.ivValue.clone();
    }

    public void setIV(byte[] value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.ivValue = value.clone();
    }

    public int getMode() {
        return this.modeValue;
    }

    public void setMode(int value) {
        this.modeValue = value;
    }

    public int getPadding() {
        return this.paddingValue;
    }

    public void setPadding(int value) {
        this.paddingValue = value;
    }

    public void generateKey() {
        // Integer division by 8: a size of 256 gives 32 bytes, and a size that is not a multiple
        // of 8 rounds down, so 130 gives 16.
        this.keyValue = randomBytes(this.keySizeValue / 8);
    }

    public void generateIV() {
        // getBlockSize() is called rather than the field, so a subclass's block size decides the
        // IV length; 128 gives 16 bytes.
        this.ivValue = randomBytes(getBlockSize() / 8);
    }

    static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    public BlockCipher7 createEncryptor() {
        return createEncryptor(getKey(), getIV());
    }

    public BlockCipher7 createDecryptor() {
        return createDecryptor(getKey(), getIV());
    }

    public abstract BlockCipher7 createEncryptor(byte[] key, byte[] iv);

    public abstract BlockCipher7 createDecryptor(byte[] key, byte[] iv);

    public void clear() {
        if (this.keyValue != null) {
            java.util.Arrays.fill(this.keyValue, (byte) 0);
            this.keyValue = null;
        }
        if (this.ivValue != null) {
            java.util.Arrays.fill(this.ivValue, (byte) 0);
            this.ivValue = null;
        }
    }

    public void dispose() {
        clear();
    }
}
