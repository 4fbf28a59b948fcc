package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What a DSA key pair is generated from: the random source and the domain parameters.
 */
public class KeyGenerationParams
{
    private final SecureRandom random;
    private final KeyParams2 parameters;

    /**
     * Neither value is checked; nulls are kept and returned as given.
     */
    public KeyGenerationParams(SecureRandom random, KeyParams2 parameters)
    {
        this.random = random;
        this.parameters = parameters;
    }

    public SecureRandom getRandom()
    {
        return this.random;
    }

    public KeyParams2 getParameters()
    {
        return this.parameters;
    }
}
