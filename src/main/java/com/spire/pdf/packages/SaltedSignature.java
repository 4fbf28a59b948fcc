package com.spire.pdf.packages;

/**
 * A salted hash commitment: the random salt and the digest of the salt followed by the value.
 */
public class SaltedSignature
{
    private final byte[] salt;
    private final byte[] digest;

    /**
     * The arrays are kept and returned as given, with no copy, so a caller's later change to them
     * shows through.
     */
    public SaltedSignature(byte[] salt, byte[] digest)
    {
        this.salt = salt;
        this.digest = digest;
    }

    public byte[] getSalt()
    {
        return salt;
    }

    public byte[] getDigest()
    {
        return digest;
    }
}
