package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

public abstract class AbstractCipherSpi extends CipherSpiBase2 {

    public AlgorithmParameterSpec parameterSpec;

    public AbstractCipherSpi() {
        super();
    }

    /**
     * Initializes the cipher for encryption with the given key,
     * algorithm parameters and source of randomness.
     *
     * @param key the key
     * @param params the algorithm parameters
     * @param random the source of randomness
     *
     * @throws InvalidKeyException if the key is inappropriate for
     * this cipher
     * @throws InvalidAlgorithmParameterException if the parameters
     * are inappropriate for this cipher
     */
    public abstract void initCipher(Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException;

    /**
     * Returns the parameter spec used in this cipher.
     *
     * @return the parameter spec used with this cipher or null if
     *         no parameters are used
     */
    @Override
    public final AlgorithmParameterSpec getParameterSpec() {
        return parameterSpec;
    }

    /**
     * Opens <code>this</code> in encrypt mode. Calls internally the
     * abstract {@link #initCipher(Key, AlgorithmParameterSpec, SecureRandom) initCipher()}.
     */
    @Override
    public final void initEncrypt(Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        opMode = Cipher.ENCRYPT_MODE;

        initCipher(key, params, random);
    }

    /**
     * Opens <code>this</code> in decrypt mode. Calls internally the abstract
     * {@link #initWithSpec(Key, AlgorithmParameterSpec) initWithSpec}.
     */
    @Override
    public final void initDecrypt(Key key, AlgorithmParameterSpec params) throws InvalidKeyException,
            InvalidAlgorithmParameterException {
        opMode = Cipher.DECRYPT_MODE;
        initWithSpec(key, params);
    }

    public abstract void initWithSpec(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException;

    @Override
    public final byte[] getIV() {
        return null;
    }

    @Override
    public final void setMode(String mode) {
    }

    @Override
    public final void engineSetPadding(String padding) {
    }

    @Override
    public final int getBlockSize() {
        return 0;
    }

    /**
     * Opens the cipher in decrypt mode by calling
     * {@link #initDecrypt(Key, AlgorithmParameterSpec) initDecrypt(key, null)}.
     */
    public final void initDecryptKey(Key key) throws InvalidKeyException {
        try {
            initDecrypt(key, null);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidParameterException(GraphicsContext.unscrambleText(""));
        }
    }

    public final void initEncrypt(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        initEncrypt(key, params, new SecureRandom());
    }

    public final void initEncryptKey(Key key) throws InvalidKeyException {
        try {
            initEncrypt(key, null, new SecureRandom());
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidParameterException(ResourceStrings.decode(""));
        }
    }

    public final void initEncryptWithRandom(Key key, SecureRandom random)
            throws InvalidKeyException {
        try {
            initEncrypt(key, null, random);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidParameterException(ParameterErrorMessages
                    .unscrambleText(""));
        }
    }

    @Override
    public final int engineGetOutputSize(int inputLen) {
        return opMode == Cipher.ENCRYPT_MODE ? getEncryptedSize(inputLen)
                : getDecryptedSize(inputLen);
    }

    public abstract int getEncryptedSize(int inputLen);

    public abstract int getDecryptedSize(int inputLen);

    @Override
    public abstract byte[] update(byte[] input, int inputOffset, int inputLength);

    @Override
    public abstract byte[] doFinalBytes(byte[] input, int inputOffset, int inputLength)
            throws BadPaddingException;

    @Override
    public final int updateInto(byte[] input, int inputOffset, int inputLength, byte[] output,
            int outputOffset) throws ShortBufferException {

        if (output.length < engineGetOutputSize(inputLength)) {
            throw new ShortBufferException(
                    GraphicsContext.unscrambleText(""));
        }

        byte[] u = update(input, inputOffset, inputLength);

        System.arraycopy(u, 0, output, outputOffset, u.length);

        return u.length;
    }

    @Override
    public final int doFinalInto(byte[] input, int inputOffset, int inputLength, byte[] output,
            int outputOffset) throws ShortBufferException, BadPaddingException {
        if (output.length < engineGetOutputSize(inputLength)) {
            throw new ShortBufferException(GraphicsContext.unscrambleText(""));
        }

        byte[] doFinalBytes = doFinalBytes(input, inputOffset, inputLength);

        System.arraycopy(doFinalBytes, 0, output, outputOffset, doFinalBytes.length);

        return doFinalBytes.length;
    }
}
