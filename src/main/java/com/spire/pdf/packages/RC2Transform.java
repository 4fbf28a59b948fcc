package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.CipherTransform;

/**
 * An RC2 encryptor or decryptor for an {@link RC2Cipher}'s block size, mode and padding, over the
 * JDK's RC2 (its effective key size is that of the key).
 */
public class RC2Transform implements BlockCipher7
{
    private final CipherTransform transform;

    public RC2Transform(RC2Cipher algorithm, boolean encrypt, byte[] key, byte[] iv)
    {
        this.transform = new CipherTransform("RC2", algorithm.getBlockSize() >> 3, key, iv,
                algorithm.getMode(), algorithm.getPadding(), encrypt);
    }

    @Override
    public int getInputBlockSize()
    {
        return transform.getInputBlockSize();
    }

    @Override
    public int getOutputBlockSize()
    {
        return transform.getOutputBlockSize();
    }

    @Override
    public boolean supportsReuse()
    {
        return transform.supportsReuse();
    }

    @Override
    public int processBlock(byte[] input, int inputOffset, int inputCount, byte[] output, int outputOffset)
    {
        return transform.processBlock(input, inputOffset, inputCount, output, outputOffset);
    }

    @Override
    public byte[] processFinal(byte[] input, int inputOffset, int inputCount)
    {
        return transform.processFinal(input, inputOffset, inputCount);
    }

    @Override
    public void dispose()
    {
        transform.dispose();
    }
}
