package com.spire.pdf.packages;

import java.security.SecureRandom;

/** Cipher parameters (a key and the like) together with the source of randomness to use with them. */
public class SecureRandomParams implements CipherParameters
{
    private final CipherParameters parameters;

    private final SecureRandom random;

    public SecureRandomParams(CipherParameters parameters, SecureRandom random)
    {
        this.parameters = parameters;
        // A null source gets a fresh SecureRandom, so getRandom never returns null.
        this.random = random != null ? random : new SecureRandom();
    }

    public SecureRandomParams(CipherParameters parameters)
    {
        this(parameters, null);
    }

    public SecureRandom getRandom()
    {
        return random;
    }

    /** Gets the wrapped parameters. */
    public CipherParameters getParameters()
    {
        return parameters;
    }

    /**
     * getParameters, getSource and getCipherParameters all return the same wrapped parameters.
     */
    public CipherParameters getSource()
    {
        return parameters;
    }

    public CipherParameters getCipherParameters()
    {
        return parameters;
    }
}
