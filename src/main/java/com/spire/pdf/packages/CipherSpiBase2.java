/*
 * Adapts the JCE CipherSpi engine methods to the cipher's own abstract operations. The three
 * engineInit forms all end in the one that takes an AlgorithmParameterSpec, which calls
 * initEncrypt or initDecrypt depending on the mode. The IV, block size, mode, update and doFinal
 * calls are each passed on unchanged to their counterparts. Only the AlgorithmParameters form of
 * engineInit stores its parameters for engineGetParameters to return.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * A cipher written against its own operations (initEncrypt/initDecrypt, update, doFinalBytes, ...):
 * the JCE engine methods are passed on to them. Padding and output size are the JCE's
 * {@code engineSetPadding} and {@code engineGetOutputSize}, which the ciphers implement themselves.
 */
public abstract class CipherSpiBase2 extends CipherSpiBase
{
    protected CipherSpiBase2()
    {
    }

    /** Opens the cipher for encryption with the key, parameters (or null) and randomness. */
    public abstract void initEncrypt(Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException;

    /** Opens the cipher for decryption with the key and parameters (or null). */
    public abstract void initDecrypt(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException;

    /** The parameters the cipher was opened with, or null. */
    public abstract AlgorithmParameterSpec getParameterSpec();

    public abstract byte[] getIV();

    public abstract void setMode(String mode);

    public abstract int getBlockSize();

    public abstract byte[] update(byte[] input, int inputOffset, int inputLength);

    public abstract int updateInto(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
            throws ShortBufferException;

    public abstract byte[] doFinalBytes(byte[] input, int inputOffset, int inputLength)
            throws IllegalBlockSizeException, BadPaddingException;

    public abstract int doFinalInto(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException;

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException
    {
        try
        {
            // A key-only init is the parameterised init with a null spec. A parameter error is
            // rethrown as InvalidKeyException, because that is the only checked exception this
            // form may declare.
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new InvalidKeyException(e.getMessage(), e);
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        // WRAP_MODE counts as encryption. Every other mode, including DECRYPT_MODE and
        // UNWRAP_MODE, opens the cipher for decryption, which is given no randomness. When
        // encrypting without a SecureRandom, a new default one is created.
        if (opmode == Cipher.ENCRYPT_MODE || opmode == Cipher.WRAP_MODE)
        {
            initEncrypt(key, params, random != null ? random : new SecureRandom());
        }
        else
        {
            initDecrypt(key, params);
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        AlgorithmParameterSpec spec = null;
        if (params != null)
        {
            try
            {
                // Asks the parameters for a spec of the general AlgorithmParameterSpec type. A
                // conversion failure becomes an InvalidAlgorithmParameterException, so it surfaces
                // like any other bad parameter. With null params, the spec stays null.
                spec = params.getParameterSpec(AlgorithmParameterSpec.class);
            }
            catch (InvalidParameterSpecException e)
            {
                throw new InvalidAlgorithmParameterException(e.getMessage(), e);
            }
        }
        engineInit(opmode, key, spec, random);
        // The field is set only after init returns normally, so a failed init leaves the earlier
        // value in place.
        this.engineParams = params;
    }

    @Override
    protected AlgorithmParameters engineGetParameters()
    {
        // Returns only what the AlgorithmParameters form of engineInit stored. The other two init
        // forms leave the field as it was, which is null if it was never set. This value is not
        // built from the cipher's current spec.
        return this.engineParams;
    }

    @Override
    protected byte[] engineGetIV()
    {
        return getIV();
    }

    @Override
    protected int engineGetBlockSize()
    {
        return getBlockSize();
    }

    @Override
    protected void engineSetMode(String mode)
    {
        setMode(mode);
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLength)
    {
        return update(input, inputOffset, inputLength);
    }

    /**
     * Unlike the array-returning form above, this form writes into the caller's buffer. It throws
     * ShortBufferException when that buffer cannot hold the output.
     */
    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
            throws ShortBufferException
    {
        return updateInto(input, inputOffset, inputLength, output, outputOffset);
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLength)
            throws IllegalBlockSizeException, BadPaddingException
    {
        return doFinalBytes(input, inputOffset, inputLength);
    }

    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException
    {
        return doFinalInto(input, inputOffset, inputLength, output, outputOffset);
    }
}
