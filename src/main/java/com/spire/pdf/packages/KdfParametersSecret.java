package com.spire.pdf.packages;

/**
 * The parameters of a key-derivation function: the shared secret and the shared information
 * mixed in with it.
 */
public class KdfParametersSecret implements CipherParameters
{
    private byte[] secret;
    private byte[] sharedInfo;

    public KdfParametersSecret(byte[] secret, byte[] sharedInfo)
    {
        // The arrays are stored as given, not copied, so a caller's later changes show through
        // both getters.
        this.secret = secret;
        this.sharedInfo = sharedInfo;
    }

    public byte[] getSecret()
    {
        return secret;
    }

    public byte[] getSharedInfo()
    {
        return sharedInfo;
    }
}
