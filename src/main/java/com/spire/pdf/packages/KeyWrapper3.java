package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Computes a digest tag over a random prefix and shared data, and checks
 * such tags.
 */
public class KeyWrapper3
    implements KeyEncapsulator
{
    private final Digest hash;
    private final SecureRandom random;
    private final int blockSize;
    
    /**
     * Creates a new KeyWrapper3.
     * @param digest the digest used to compute tags; its count is the
     *               combined size of prefix and shared data.
     * @param random the source of the random prefix.
     */
    public KeyWrapper3(CountableSource digest, SecureRandom random)
    {
        this.hash = digest;
        this.blockSize = digest.getCount();
        this.random = random;
    }

    /**
    * Verifies the tag of a capsule against the given shared data.
    * 
    * @param shared the shared data to authenticate.
    * @return true if the tag matches, false if not.
    */
    @Override
    public boolean verify(Capsule capsule, byte[] shared)
    {
        if (shared.length + capsule.getPrefix().length != blockSize)
        {
            throw new CryptoException(ResourceText.get(""));
        }

        byte[] calculatedTag = computeHash(capsule.getPrefix(), shared);
        return ByteArrays.constantTimeEquals(capsule.getTag(), calculatedTag);
    }

    /**
    * Creates a random prefix and the tag for it and the given shared data.
    * @param shared the shared data
    * @return a capsule that contains the prefix and the tag
    */
    @Override
    public Capsule encapsulate(byte[] shared)
    {
        if (shared.length > blockSize / 2)
        {
            throw new CryptoException(ResourceStrings.decode(""));
        }

        byte[] prefix = new byte[blockSize - shared.length];
        random.nextBytes(prefix);
        byte[] tag = computeHash(prefix, shared);

        return new Capsule(prefix, tag);
    }

    private byte[] computeHash(byte[] prefix, byte[] shared)
    {
        byte[] output = new byte[hash.getDigestSize()];

        hash.update(prefix, 0, prefix.length);
        hash.update(shared, 0, shared.length);

        // Append the length of the shared data as two bytes
        hash.update((byte)(shared.length >>> 8));
        hash.update((byte)shared.length);

        hash.doFinal(output, 0);

        return output;
    }
}
