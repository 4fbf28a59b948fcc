package com.spire.pdf.packages;

import org.bouncycastle.crypto.engines.RC2Engine;

/**
 * RC2 (64-bit blocks, effective key bits = the key's length in bits) over Bouncy Castle's engine: the cipher
 * of the RFC 3217 RC2 key wrap (SecretBoxCipher, which prefixes the key's length) and of the PKCS #12 RC2
 * PBE schemes (AlgorithmRegistry3).
 */
public class StreamCipherCore implements BlockCipher
{
    /**
     * Bouncy Castle's RC2 engine does the block work; this class only adapts the library's cipher
     * interface to it.
     */
    private final RC2Engine engine = new RC2Engine();

    @Override
    public void init(boolean forEncryption, CipherParameters params)
    {
        // Anything but a KeyParameter, null included, is refused before the engine is touched.
        if (!(params instanceof KeyParameter))
        {
            throw new IllegalArgumentException("RC2 needs a key");
        }
        // Only the raw key bytes reach Bouncy Castle, so the engine takes the effective key bits
        // from the key's length.
        engine.init(forEncryption, new org.bouncycastle.crypto.params.KeyParameter(((KeyParameter) params).getKey()));
    }

    @Override
    public String getAlgorithmName()
    {
        return "RC2";
    }

    @Override
    public int getBlockSize()
    {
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
