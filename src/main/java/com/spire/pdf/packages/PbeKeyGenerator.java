package com.spire.pdf.packages;

/**
 * Makes cipher keys (and IVs, and MAC keys) from a password, a salt and an iteration count, by a
 * scheme its subclasses give.
 */
public abstract class PbeKeyGenerator
{
    protected byte[] password;
    protected byte[] salt;
    protected int iterationCount;

    protected PbeKeyGenerator()
    {
    }

    public void init(byte[] password, byte[] salt, int iterationCount)
    {
        this.password = password;
        this.salt = salt;
        this.iterationCount = iterationCount;
    }

    public byte[] getPassword()
    {
        return password;
    }

    public byte[] getSalt()
    {
        return salt;
    }

    public int getIterationCount()
    {
        return iterationCount;
    }

    /** A key of the given size. */
    public abstract CipherParameters createKeyStream(int keySizeInBits);

    /** A key and an IV of the given sizes. */
    public abstract CipherParameters createKeyStreamPair(int keySizeInBits, int ivSizeInBits);

    /** A MAC key of the given size. */
    public abstract CipherParameters createStream(int keySizeInBits);
}
