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
 * last block (padded when encrypting, with the padding taken off when decrypting). When encrypting,
 * the initialization vector comes out first, as the encrypted string or stream begins with it;
 * when decrypting, the caller reads it off the data and passes it in.
 */
public class AesCipher {
    private final PaddedBufferedBlockCipher cipher;
    private byte[] pendingIv;

    public AesCipher(byte[] key, byte[] iv, boolean encrypt) {
        cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(AESEngine.newInstance()),
                new PKCS7Padding());
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        // Only the encrypting side owes the IV to its output. A decrypting cipher starts with
        // none, so takeIv writes nothing.
        pendingIv = encrypt ? iv.clone() : new byte[0];
    }

    // Writes the initialization vector still to come out, once, and returns its length.
    private int takeIv(byte[] output, int outOffset) {
        int length = pendingIv.length;
        System.arraycopy(pendingIv, 0, output, outOffset, length);
        // Emptied so the IV comes out on the first processBytes or doFinal only. Every later call
        // writes none.
        pendingIv = new byte[0];
        return length;
    }

    /** The number of bytes processBytes gives for length more input bytes. */
    public int getOutputSize(int length) {
        // The IV still pending is counted because the next processBytes writes it ahead of the
        // data: 16 bytes plus the cipher's own count on the first encrypting call.
        return pendingIv.length + cipher.getUpdateOutputSize(length);
    }

    /** The most bytes doFinal can give for the input held back so far. */
    public int getBufferedOutputSize() {
        return pendingIv.length + cipher.getOutputSize(0);
    }

    public int processBytes(byte[] input, int offset, int length, byte[] output, int outOffset) {
        int ivLength = takeIv(output, outOffset);
        // Cipher output lands after the IV, so its offset moves by the IV length.
        return ivLength + cipher.processBytes(input, offset, length, output, outOffset + ivLength);
    }

    /** Writes the last bytes to output and returns how many were written. */
    public int doFinal(byte[] output) {
        try {
            // doFinal always writes from index 0, so output must hold getBufferedOutputSize()
            // bytes from its start.
            int ivLength = takeIv(output, 0);
            return ivLength + cipher.doFinal(output, ivLength);
        } catch (InvalidCipherTextException e) {
            // Bad padding when decrypting surfaces here as an unchecked exception, with the cause
            // kept.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
