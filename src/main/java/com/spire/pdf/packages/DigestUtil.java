package com.spire.pdf.packages;

/**
 * Facts about digests that the Digest interface does not give.
 */
public final class DigestUtil
{
    private DigestUtil()
    {
    }

    /**
     * The size in bytes of the digest's internal block: 128 for the SHA-384/512 family, 16 for
     * MD2, 64 for the others (MD4, MD5, SHA-1, SHA-224/256, RIPEMD).
     */
    public static int getOutputLength(Digest digest)
    {
        // A LongDigest reports its own block length.
        if (digest instanceof LongDigest)
        {
            return ((LongDigest) digest).getByteLength();
        }
        if ("MD2".equals(digest.getAlgorithmName()))
        {
            return 16;
        }
        // Digests longer than 32 bytes take 128. For example, SHA-256's 32 bytes give 64.
        return digest.getDigestSize() > 32 ? 128 : 64;
    }
}
