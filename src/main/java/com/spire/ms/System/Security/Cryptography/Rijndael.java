package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.BlockCipher7;

/**
 * Rijndael as AES over the JDK's cipher: 128-bit blocks whatever block size is asked for, keys of
 * 128, 192 or 256 bits.
 */
public abstract class Rijndael extends SymmetricAlgorithm {
    protected Rijndael() {
        this.blockSizeValue = 128;
        // With 256 bits a generated key is 32 bytes.
        this.keySizeValue = 256;
    }

    public static Rijndael Create() {
        // An anonymous subclass, since the class is abstract.
        return new Rijndael() {
        };
    }

    public static Rijndael create() {
        return Create();
    }

    /** AES has one block size; the value asked for is kept for no purpose but the 128 used. */
    @Override
    public void setBlockSize(int value) {
        // blockSizeValue stays 128; the IV is still dropped, so the next getIV makes a new 16-byte
        // one.
        this.ivValue = null;
    }

    @Override
    public BlockCipher7 createEncryptor(byte[] key, byte[] iv) {
        // 16 is the block length in bytes, that is 128 bits.
        return new CipherTransform("AES", 16, key, iv, getMode(), getPadding(), true);
    }

    @Override
    public BlockCipher7 createDecryptor(byte[] key, byte[] iv) {
        return new CipherTransform("AES", 16, key, iv, getMode(), getPadding(), false);
    }
}
