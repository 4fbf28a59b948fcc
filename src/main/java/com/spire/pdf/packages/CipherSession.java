package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * A SecureRandom whose bytes come from an SP 800-90 random bit generator, made on first use from
 * the generator factory and the entropy source. Seeds given to it go to the optional plain random
 * source it was built over.
 */
public class CipherSession extends SecureRandom
{
    private final Transformer drbgProvider;
    private final boolean predictionResistant;
    private final SecureRandom randomSource;
    private final Input entropySource;

    /**
     * Built lazily in nextBytes under the lock, so constructing this object draws no entropy.
     */
    private Result2 drbg;

    public CipherSession(SecureRandom randomSource, Input entropySource, Transformer drbgProvider, boolean predictionResistant)
    {
        this.randomSource = randomSource;
        this.entropySource = entropySource;
        this.drbgProvider = drbgProvider;
        this.predictionResistant = predictionResistant;
    }

    @Override
    public void setSeed(byte[] seed)
    {
        synchronized (this)
        {
            if (randomSource != null)
            {
                this.randomSource.setSeed(seed);
            }
        }
    }

    @Override
    public void setSeed(long seed)
    {
        synchronized (this)
        {
            // called from the SecureRandom constructor, before the fields are set
            if (randomSource != null)
            {
                this.randomSource.setSeed(seed);
            }
        }
    }

    @Override
    public void nextBytes(byte[] bytes)
    {
        synchronized (this)
        {
            if (drbg == null)
            {
                drbg = drbgProvider.transform(entropySource);
            }

            // a negative result asks for a reseed first
            if (drbg.generate(bytes, null, predictionResistant) < 0)
            {
                // Reseeds without additional input, then generates into the same array once more.
                drbg.reseed(null);
                drbg.generate(bytes, null, predictionResistant);
            }
        }
    }

    @Override
    public byte[] generateSeed(int numBytes)
    {
        byte[] bytes = new byte[numBytes];
        // getLength is in bits and must be at least 8. Otherwise the step is 0 and the loop never
        // ends. For example, a 256-bit source gives 32 bytes per call, so 40 requested bytes take
        // two calls, the second copying 8.
        int entropyBytes = entropySource.getLength() / 8;
        for (int i = 0; i < bytes.length; i += entropyBytes)
        {
            byte[] ent = entropySource.getBytes();
            System.arraycopy(ent, 0, bytes, i, Math.min(ent.length, bytes.length - i));
        }
        return bytes;
    }
}
