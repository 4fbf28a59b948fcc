/*
 * Makes DES transforms as CipherTransform objects with 8-byte blocks, using the algorithm's mode
 * and padding as they stand when each transform is created.
 */
package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.BlockCipher7;

/**
 * DES over the JDK's cipher: 64-bit blocks and keys.
 */
public abstract class DES extends SymmetricAlgorithm {
    protected DES() {
        this.blockSizeValue = 64;
        this.keySizeValue = 64;
    }

    public static DES create() {
        // The anonymous subclass adds nothing; DES itself supplies both transform factories.
        return new DES() {
        };
    }

    @Override
    public BlockCipher7 createEncryptor(byte[] key, byte[] iv) {
        return new CipherTransform("DES", 8, key, iv, getMode(), getPadding(), true);
    }

    @Override
    public BlockCipher7 createDecryptor(byte[] key, byte[] iv) {
        return new CipherTransform("DES", 8, key, iv, getMode(), getPadding(), false);
    }
}
