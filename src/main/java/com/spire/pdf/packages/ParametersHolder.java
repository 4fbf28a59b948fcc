package com.spire.pdf.packages;

/**
 * Cipher parameters with an S-box: the key (or other parameters) and the substitution box of a
 * cipher that takes one, such as GOST 28147-89.
 */
public class ParametersHolder implements CipherParameters
{
    private final CipherParameters parameters;
    private final byte[] sBox;

    public ParametersHolder(CipherParameters parameters, byte[] sBox)
    {
        this.parameters = parameters;
        // The S-box array is kept as given, not copied, so the caller's later changes show
        // through.
        this.sBox = sBox;
    }

    public CipherParameters getParameters()
    {
        return parameters;
    }

    public byte[] getSBox()
    {
        return sBox;
    }
}
