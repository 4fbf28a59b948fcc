package com.spire.pdf.packages;

/**
 * A password based key generator: holds the password, the salt and the iteration count that
 * the derivation runs over, and the digest it runs with.
 */
public abstract class KeyDerivationBase
{
    protected final Digest digest;

    private byte[] password;

    private byte[] salt;

    private int iterationCount;

    protected KeyDerivationBase(Digest digest)
    {
        this.digest = digest;
    }

    public void init(byte[] password, byte[] salt, int iterationCount)
    {
        // Null is rejected. An empty password or salt is accepted.
        if (password == null)
        {
            throw new IllegalArgumentException("password");
        }
        if (salt == null)
        {
            throw new IllegalArgumentException("salt");
        }
        // The arrays are copied, so the caller's later changes do not alter the derivation.
        this.password = password.clone();
        this.salt = salt.clone();
        this.iterationCount = iterationCount;
    }

    public byte[] getPassword()
    {
        // Returns copies, and null before init. The iteration count is 0 until init.
        return password == null ? null : password.clone();
    }

    public byte[] getSalt()
    {
        return salt == null ? null : salt.clone();
    }

    public int getIterationCount()
    {
        return iterationCount;
    }
}
