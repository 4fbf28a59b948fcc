package com.spire.pdf.packages;

/**
 * A random prefix and the tag, the hash of the prefix followed by the shared data, that binds it.
 */
public class Capsule
{
    private final byte[] prefix;
    private final byte[] tag;

    public Capsule(byte[] prefix, byte[] tag)
    {
        // The arrays are kept as passed, so later changes to them show through.
        this.prefix = prefix;
        this.tag = tag;
    }

    public byte[] getPrefix()
    {
        return prefix;
    }

    public byte[] getTag()
    {
        return tag;
    }
}
