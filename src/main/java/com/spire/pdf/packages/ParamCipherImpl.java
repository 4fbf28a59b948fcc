/*
 * Keeps the generator state as mutable K and V arrays. The constructor seeds them from entropy,
 * nonce and personalization string, and generate chains the HMAC over V to fill the output, then
 * refreshes the state. Reseed mixes in fresh entropy and resets the request counter.
 */
package com.spire.pdf.packages;

/**
 * HMAC_DRBG (NIST SP 800-90A, 10.1.2) over an HMAC: the state is the key K and the value V of the
 * MAC's size, updated with HMAC(K, V || 00 || data) and HMAC(K, V || 01 || data).
 */
public class ParamCipherImpl implements Result2
{
    /**
     * The number of requests allowed between reseeds; once past it, generate refuses with -1
     * instead of throwing.
     */
    private static final long RESEED_MAX = 1L << 47;
    /**
     * The per-request limit in bits, so an output array above 65536 bytes is rejected.
     */
    private static final int MAX_BITS_REQUEST = 1 << 19;

    private final MacEngine hMac;
    private final int securityStrength;
    private final Input entropySource;
    private final byte[] k;
    private final byte[] v;
    private long reseedCounter;

    public ParamCipherImpl(MacEngine hMac, int securityStrength, Input entropySource, byte[] personalizationString, byte[] nonce)
    {
        if (entropySource.getLength() < securityStrength)
        {
            throw new IllegalArgumentException("Not enough entropy for the security strength required");
        }
        this.hMac = hMac;
        this.securityStrength = securityStrength;
        this.entropySource = entropySource;
        // K starts as all zero bytes, the Java array default, sized to the MAC output; V starts as
        // all 0x01.
        this.k = new byte[hMac.available()];
        this.v = new byte[k.length];
        java.util.Arrays.fill(v, (byte) 1);
        update(ByteArrays.concatenate(entropySource.getBytes(), nonce, personalizationString));
        this.reseedCounter = 1;
    }

    @Override
    public int getSecurityStrength()
    {
        return securityStrength;
    }

    private void update(byte[] seedMaterial)
    {
        updateWith(seedMaterial, (byte) 0x00);
        // With null seed material only the 0x00 round runs, as happens in generate's final update
        // when no additional input was given.
        if (seedMaterial != null)
        {
            updateWith(seedMaterial, (byte) 0x01);
        }
    }

    private void updateWith(byte[] seedMaterial, byte vValue)
    {
        hMac.setParameter(new KeyParameter(k));
        hMac.write(v, 0, v.length);
        hMac.writeByte(vValue);
        if (seedMaterial != null)
        {
            hMac.write(seedMaterial, 0, seedMaterial.length);
        }
        hMac.read(k, 0);
        hMac.setParameter(new KeyParameter(k));
        hMac.write(v, 0, v.length);
        hMac.read(v, 0);
    }

    @Override
    public int generate(byte[] output, byte[] additionalInput, boolean predictionResistant)
    {
        int numberOfBits = output.length * 8;
        if (numberOfBits > MAX_BITS_REQUEST)
        {
            throw new IllegalArgumentException("Number of bits per request limited to " + MAX_BITS_REQUEST);
        }
        if (reseedCounter > RESEED_MAX)
        {
            return -1;
        }
        if (predictionResistant)
        {
            reseed(additionalInput);
            // Cleared because reseed has already mixed it in, so it is not applied twice.
            additionalInput = null;
        }
        if (additionalInput != null)
        {
            update(additionalInput);
        }
        byte[] rv = new byte[output.length];
        // Whole MAC blocks are written first. For example, 40 bytes with a 32-byte MAC gives m =
        // 1, and the tail branch then takes 8 bytes of one more block.
        int m = output.length / v.length;
        hMac.setParameter(new KeyParameter(k));
        for (int i = 0; i < m; i++)
        {
            hMac.write(v, 0, v.length);
            hMac.read(v, 0);
            System.arraycopy(v, 0, rv, i * v.length, v.length);
        }
        if (m * v.length < rv.length)
        {
            hMac.write(v, 0, v.length);
            hMac.read(v, 0);
            System.arraycopy(v, 0, rv, m * v.length, rv.length - (m * v.length));
        }
        // Refreshes K and V after the output is made, as the standard requires, so the later state
        // does not reveal these bytes.
        update(additionalInput);
        reseedCounter++;
        System.arraycopy(rv, 0, output, 0, output.length);
        return numberOfBits;
    }

    @Override
    public void reseed(byte[] additionalInput)
    {
        update(ByteArrays.concatenate(entropySource.getBytes(), additionalInput, null));
        reseedCounter = 1;
    }
}
