package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.BlockCipher7;

/**
 * The RC2 cipher, 64-bit blocks. Subclasses supply the transforms and work on the fields and
 * members below under the names they were given: {@code blockSize} the block size, {@code keySize}
 * the key size, {@code keyBytes} the key and {@code ivBytes} the IV (sizes in bits);
 * {@code applyBlockSize} sets the block size, {@code getEffectiveKeySize} gives the effective key size,
 * {@code makeKey} and {@code makeIV} make a new key and IV, {@code makeEncryptor} and {@code makeDecryptor}
 * create the encryptor and decryptor.
 */
public abstract class RC2 extends SymmetricAlgorithm {
    /**
     * RC2 keeps its sizes, key and IV in these fields, not in the base class fields; the size, key
     * and IV accessors below all work on these.
     */
    protected int blockSize = 64;
    protected int keySize = 128;
    protected byte[] keyBytes;
    protected byte[] ivBytes;

    protected RC2() {
    }

    public void applyBlockSize(int value) {
        this.blockSize = value;
        // The IV is dropped so that the next getIV makes one to fit the new size through makeIV.
        this.ivBytes = null;
    }

    public int getEffectiveKeySize() {
        // Here always equal to the key size.
        return this.keySize;
    }

    public abstract void makeKey();

    public abstract void makeIV();

    public abstract BlockCipher7 makeEncryptor(byte[] rgbKey, byte[] rgbIV);

    public abstract BlockCipher7 makeDecryptor(byte[] rgbKey, byte[] rgbIV);

    @Override
    public int getBlockSize() {
        return this.blockSize;
    }

    @Override
    public void setBlockSize(int value) {
        applyBlockSize(value);
    }

    @Override
    public int getKeySize() {
        return this.keySize;
    }

    @Override
    public void setKeySize(int value) {
        this.keySize = value;
        // The key is dropped so that the next getKey makes one of the new size.
        this.keyBytes = null;
    }

    @Override
    public byte[] getKey() {
        if (this.keyBytes == null) {
            // makeKey must fill keyBytes, or the clone below throws.
            makeKey();
        }
        return this.keyBytes.clone();
    }

    @Override
    public void setKey(byte[] value) {
        // The size follows the key: a 5-byte key gives 40 bits. A null value throws
        // NullPointerException.
        this.keySize = value.length * 8;
        this.keyBytes = value.clone();
    }

    @Override
    public byte[] getIV() {
        if (this.ivBytes == null) {
            makeIV();
        }
        return this.ivBytes.clone();
    }

    @Override
    public void setIV(byte[] value) {
        // The length is not checked against the block size.
        this.ivBytes = value.clone();
    }

    @Override
    public void generateKey() {
        makeKey();
    }

    @Override
    public void generateIV() {
        makeIV();
    }

    @Override
    public BlockCipher7 createEncryptor(byte[] key, byte[] iv) {
        return makeEncryptor(key, iv);
    }

    @Override
    public BlockCipher7 createDecryptor(byte[] key, byte[] iv) {
        return makeDecryptor(key, iv);
    }
}
