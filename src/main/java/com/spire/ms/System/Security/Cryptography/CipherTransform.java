/*
 * Wraps a JDK Cipher whose transformation string is built from a mode number and a padding number.
 * Whole blocks pass through processBlock. processFinal ends the message, adding or stripping the
 * paddings that the JDK cipher does not do itself. Errors from the JDK are rethrown as
 * IllegalArgumentException, so callers see only unchecked exceptions.
 */
package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.BlockCipher7;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.security.GeneralSecurityException;

/**
 * An encryptor or decryptor over a JDK cipher, for a symmetric algorithm's key, IV, mode and
 * padding. After the final block it is ready for the next message with the same key and IV.
 */
public final class CipherTransform implements BlockCipher7 {
    private final Cipher cipher;
    private final int blockBytes;
    private final int padding;
    /**
     * Chooses whether processFinal pads the input before encrypting or strips the padding after
     * decrypting.
     */
    private final boolean encrypt;

    public CipherTransform(String algorithm, int blockBytes, byte[] key, byte[] iv, int mode, int padding, boolean encrypt) {
        this.blockBytes = blockBytes;
        this.padding = padding;
        this.encrypt = encrypt;
        String jdkMode;
        // Any mode number other than the three listed, including unknown ones, falls back to CBC.
        switch (mode) {
            case SymmetricAlgorithm.MODE_ECB:
                jdkMode = "ECB";
                break;
            case 3:
                jdkMode = "OFB";
                break;
            case 4:
                jdkMode = "CFB8";
                break;
            default:
                jdkMode = "CBC";
                break;
        }
        // paddings other than PKCS7 are applied here, over an unpadded cipher
        String jdkPadding = padding == SymmetricAlgorithm.PADDING_PKCS7 ? "PKCS5Padding" : "NoPadding";
        try {
            this.cipher = Cipher.getInstance(algorithm + "/" + jdkMode + "/" + jdkPadding);
            SecretKeySpec spec = new SecretKeySpec(key, algorithm);
            if ("ECB".equals(jdkMode)) {
                this.cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, spec);
            } else {
                // The IV is fitted to one block: a shorter IV is filled out with zeros and a
                // longer one is cut. ECB takes no IV at all.
                byte[] vector = new byte[blockBytes];
                System.arraycopy(iv, 0, vector, 0, Math.min(iv.length, blockBytes));
                this.cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, spec, new IvParameterSpec(vector));
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public int getInputBlockSize() {
        return this.blockBytes;
    }

    public int getOutputBlockSize() {
        return this.blockBytes;
    }

    /**
     * JDK doFinal returns the cipher to its initialized state, so the same key and IV serve the
     * next message.
     */
    public boolean supportsReuse() {
        return true;
    }

    /** Transforms whole blocks; returns the number of bytes written. */
    public int processBlock(byte[] input, int inputOffset, int inputCount, byte[] output, int outputOffset) {
        try {
            // May write fewer bytes than inputCount, since the cipher can hold back bytes until
            // processFinal. A too-small output buffer becomes IllegalArgumentException.
            return this.cipher.update(input, inputOffset, inputCount, output, outputOffset);
        } catch (ShortBufferException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Transforms the last bytes, padding or unpadding them. */
    public byte[] processFinal(byte[] input, int inputOffset, int inputCount) {
        try {
            // Zero padding and paddings 4 and 5 are added here. PKCS7 is left to the JDK, and no
            // padding is added for PADDING_NONE.
            if (this.encrypt && this.padding != SymmetricAlgorithm.PADDING_PKCS7 && this.padding != SymmetricAlgorithm.PADDING_NONE) {
                int rest = inputCount % this.blockBytes;
                // With 8-byte blocks and 13 input bytes, rest is 5 and fill is 3, giving 16 bytes.
                // Full-block input gets no fill under zero padding but a whole extra block under
                // the other paddings.
                int fill = rest == 0 && this.padding == SymmetricAlgorithm.PADDING_ZEROS ? 0 : this.blockBytes - rest;
                byte[] padded = new byte[inputCount + fill];
                System.arraycopy(input, inputOffset, padded, 0, inputCount);
                // Padding 4 leaves the filled bytes as zeros and puts the fill count in the last
                // byte.
                if (this.padding == 4 && fill > 0) {
                    padded[padded.length - 1] = (byte) fill;
                } else if (this.padding == 5 && fill > 0) {
                    // Padding 5 puts random bytes before the count byte instead.
                    byte[] random = SymmetricAlgorithm.randomBytes(fill - 1);
                    System.arraycopy(random, 0, padded, inputCount, random.length);
                    padded[padded.length - 1] = (byte) fill;
                }
                return this.cipher.doFinal(padded, 0, padded.length);
            }
            byte[] result = this.cipher.doFinal(input, inputOffset, inputCount);
            // On decryption only paddings 4 and 5 are stripped; zero fill is kept.
            if (!this.encrypt && (this.padding == 4 || this.padding == 5) && result.length > 0) {
                int fill = result[result.length - 1] & 0xFF;
                // A count byte of 3 drops the last 3 bytes. A count of zero, or one larger than a
                // block or the result, leaves the result as it is.
                if (fill > 0 && fill <= this.blockBytes && fill <= result.length) {
                    return java.util.Arrays.copyOf(result, result.length - fill);
                }
            }
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public void dispose() {
    }
}
