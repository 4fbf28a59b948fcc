package com.spire.pdf.packages;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * AES in cipher block chaining mode with PKCS#5 padding, as the standard security handler uses
 * for strings and streams (ISO 32000-1, 7.6.2). Data goes in with processBytes; doFinal gives the
 * last block (padded when encrypting, with the padding taken off when decrypting).
 */
public class AesCipher {
    private final PaddedBufferedBlockCipher cipher;

    public AesCipher(byte[] key, byte[] iv, boolean encrypt) {
        cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(AESEngine.newInstance()),
                new PKCS7Padding());
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
    }

    /** The number of bytes processBytes gives for length more input bytes. */
    public int getOutputSize(int length) {
        return cipher.getUpdateOutputSize(length);
    }

    /** The most bytes doFinal can give for the input held back so far. */
    public int getBufferedOutputSize() {
        return cipher.getOutputSize(0);
    }

    public int processBytes(byte[] input, int offset, int length, byte[] output, int outOffset) {
        return cipher.processBytes(input, offset, length, output, outOffset);
    }

    /** Writes the last bytes to output and returns how many were written. */
    public int doFinal(byte[] output) {
        try {
            return cipher.doFinal(output, 0);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
