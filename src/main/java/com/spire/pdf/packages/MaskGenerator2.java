package com.spire.pdf.packages;

/**
 * The mask generation function MGF1 (PKCS #1 v2.1, B.2.1) over a digest: the mask is
 * Hash(seed || C) for the 32-bit big-endian counter C = 0, 1, 2, ..., cut to the length asked for.
 * The seed is given to {@link #init(CipherParameters)} as a {@link ByteSlice}.
 */
public class MaskGenerator2
{
    private final Digest digest;
    private final int hashLength;
    private byte[] seed;

    public MaskGenerator2(Digest digest)
    {
        this.digest = digest;
        this.hashLength = digest.getDigestSize();
    }

    public Digest getDigest()
    {
        return digest;
    }

    /**
     * init must come before generateBytes; until then the seed is null.
     */
    public void init(CipherParameters param)
    {
        if (!(param instanceof ByteSlice))
        {
            throw new IllegalArgumentException("MGF1 needs its seed as a ByteSlice");
        }
        this.seed = ((ByteSlice) param).getData();
    }

    /** Writes len bytes of mask into out at outOff; returns len. */
    public int generateBytes(byte[] out, int outOff, int len)
    {
        // Rejects a request that would run past the end of out.
        if (out.length - len < outOff)
        {
            throw new DataLengthException("output buffer too small");
        }
        byte[] hash = new byte[hashLength];
        byte[] counter = new byte[4];
        int done = 0;
        for (int c = 0; done < len; c++)
        {
            counter[0] = (byte) (c >>> 24);
            counter[1] = (byte) (c >>> 16);
            counter[2] = (byte) (c >>> 8);
            counter[3] = (byte) c;
            digest.update(seed, 0, seed.length);
            digest.update(counter, 0, counter.length);
            digest.doFinal(hash, 0);
            // The last block is cut short, e.g. len 40 with a 32-byte hash takes 32 then 8 bytes.
            int n = Math.min(hashLength, len - done);
            System.arraycopy(hash, 0, out, outOff + done, n);
            done += n;
        }
        digest.reset();
        return len;
    }
}
