package com.spire.pdf.packages;

/**
 * The value of a digest.
 */
public final class SecureBytes
{
    private SecureBytes() {
    }

    /** Finishes the digest and gives its value. */
    public static byte[] encode(Digest digest)
    {
        // Sized from the digest so doFinal fills it exactly from index 0.
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }
}
