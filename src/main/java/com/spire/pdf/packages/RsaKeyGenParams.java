package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * What an RSA key pair is generated from: the public exponent, the random source, the modulus size
 * in bits and the certainty of the prime tests.
 */
public class RsaKeyGenParams
{
    private final BigInteger publicExponent;
    private final SecureRandom random;
    private final int strength;
    private final int certainty;

    /**
     * Values are kept unchecked. RsaKeyEngine hands them on to Bouncy Castle's generator as they
     * are.
     */
    public RsaKeyGenParams(BigInteger publicExponent, SecureRandom random, int strength, int certainty)
    {
        this.publicExponent = publicExponent;
        this.random = random;
        this.strength = strength;
        this.certainty = certainty;
    }

    public BigInteger getPublicExponent()
    {
        return this.publicExponent;
    }

    public SecureRandom getRandom()
    {
        return this.random;
    }

    public int getStrength()
    {
        return this.strength;
    }

    public int getCertainty()
    {
        return this.certainty;
    }
}
