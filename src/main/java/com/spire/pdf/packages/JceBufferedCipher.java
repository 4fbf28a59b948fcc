/*
 * Adapts a javax.crypto Cipher to BufferedTransform. init unwraps the parameter wrappers
 * (randomness outermost, then the IV, then the key) and initialises the cipher. The transform
 * calls feed Cipher.update, and transformFinal and finish call doFinal. init must run before any
 * data is passed. The cipher keeps its state between calls, so data must arrive in order. Checked
 * security exceptions are rethrown as this library's exceptions.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A {@link BufferedTransform} over a JCA cipher: the key (with its IV, and a source of randomness)
 * comes as this library's cipher parameters.
 */
public class JceBufferedCipher implements BufferedTransform {
    private final Cipher cipher;

    public JceBufferedCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters parameters) {
        SecureRandom random = null;
        // The wrappers are only recognised in this nesting; any other order reaches the key check
        // below and throws.
        if (parameters instanceof ParametersWithRandom) {
            random = ((ParametersWithRandom) parameters).getRandom();
            parameters = ((ParametersWithRandom) parameters).getSource();
        }
        byte[] iv = null;
        if (parameters instanceof ByteSlice3) {
            iv = ((ByteSlice3) parameters).getData();
            parameters = ((ByteSlice3) parameters).getSource();
        }
        if (!(parameters instanceof KeyParameter)) {
            throw new IllegalArgumentException("a key is needed to initialise the cipher");
        }
        String algorithm = cipher.getAlgorithm();
        int slash = algorithm.indexOf('/');
        // The key algorithm is the transformation up to its first slash, so "AES/CBC/PKCS5Padding"
        // gives "AES".
        SecretKeySpec key = new SecretKeySpec(((KeyParameter) parameters).getKey(), slash < 0 ? algorithm : algorithm.substring(0, slash));
        int mode = forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        try {
            if (iv != null) {
                // When no randomness came with the parameters, a new SecureRandom is supplied.
                cipher.init(mode, key, new IvParameterSpec(iv), random != null ? random : new SecureRandom());
            } else {
                cipher.init(mode, key, random != null ? random : new SecureRandom());
            }
        } catch (GeneralSecurityException e) {
            throw new CipherInitException(e.getMessage());
        }
    }

    /** Initialises the cipher to decrypt with the key. */
    public void setParameter(KeyParameter key) {
        // setParameter always sets the cipher up for decryption, and with no IV.
        init(false, key);
    }

    @Override
    public int getBlockSize() {
        return cipher.getBlockSize();
    }

    @Override
    public byte[] transform(byte[] input, int offset, int length) {
        // Cipher.update may return null when a block cipher has not yet gathered a full block.
        return cipher.update(input, offset, length);
    }

    @Override
    public byte[] transformByte(byte input) {
        return cipher.update(new byte[] { input });
    }

    @Override
    public byte[] transformFinal(byte[] input, int offset, int length) throws CipherException {
        try {
            // doFinal applies or strips the padding, and it leaves the cipher as init left it,
            // ready to be used again with the same key.
            return cipher.doFinal(input, offset, length);
        } catch (GeneralSecurityException e) {
            throw new CipherException(e.getMessage());
        }
    }

    @Override
    public byte[] finish() throws CipherException {
        try {
            return cipher.doFinal();
        } catch (GeneralSecurityException e) {
            throw new CipherException(e.getMessage());
        }
    }
}
