package com.spire.pdf.packages;

import org.bouncycastle.crypto.engines.DESedeEngine;

/**
 * Triple DES (DESede, 64-bit blocks, two- or three-key EDE) over Bouncy Castle's engine: the cipher of the
 * PKCS #12 triple-DES PBE schemes (AlgorithmRegistry3).
 */
public class BlockCipherCore implements BlockCipher
{
    private final DESedeEngine engine = new DESedeEngine();

    @Override
    public void init(boolean forEncryption, CipherParameters params)
    {
        // Anything other than a KeyParameter, null included, is refused.
        if (!(params instanceof KeyParameter))
        {
            throw new IllegalArgumentException("DESede needs a key");
        }
        // Passed on as Bouncy Castle's own key type; 16 bytes give two-key and 24 bytes three-key
        // EDE.
        engine.init(forEncryption, new org.bouncycastle.crypto.params.KeyParameter(((KeyParameter) params).getKey()));
    }

    @Override
    public String getAlgorithmName()
    {
        return "DESede";
    }

    @Override
    public int getBlockSize()
    {
        // Always 8 for DESede.
        return engine.getBlockSize();
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        return engine.processBlock(in, inOff, out, outOff);
    }

    @Override
    public void reset()
    {
        engine.reset();
    }
}
