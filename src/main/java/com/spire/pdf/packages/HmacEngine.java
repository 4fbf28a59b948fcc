/*
 * Computes a keyed hash in HMAC form, hash((key ^ opad) || hash((key ^ ipad) || message)), on top
 * of any Digest. setParameter must be called first: it builds the two padded key blocks and primes
 * the digest with the inner pad. After that, writeByte and write feed message bytes straight into
 * the digest. read finishes the inner hash, runs the outer hash and primes the digest with the
 * inner pad again, so the same key serves the next message. When the digest is Copyable, states
 * saved after each pad let read skip rehashing the pads.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class HmacEngine
    implements MacEngine, MacAlgorithm
{
    private Digest digest;
    private int digestSize;
    private int blockSize;
    /**
     * One block of key ^ 0x36, fed to the digest at the start of every message.
     */
    private byte[] innerPad;
    /**
     * The first blockSize bytes hold key ^ 0x5C; the remaining digestSize bytes briefly hold the
     * inner hash during read.
     */
    private byte[] outerPad;
    /**
     * Null unless the digest is Copyable, in which case read restores these instead of hashing the
     * pads again.
     */
    private Copyable outerDigestState;
    private Copyable innerDigestState;
    private static final byte IPAD_BYTE = 0x36;
    private static final byte OPAD_BYTE = 0x5C;

    // block length in bytes, keyed by digest algorithm name
    private static Hashtable digestSizes = new Hashtable(); 

    static
    {
        digestSizes.put(StreamUtil.unscramble(""), Integer.valueOf(32));
        digestSizes.put(SignatureStrings.unscramble(""), Integer.valueOf(16));
        digestSizes.put(StreamUtil.unscramble(""), Integer.valueOf(64));
        digestSizes.put("", Integer.valueOf(64));
        digestSizes.put(SignatureStrings.unscramble(""), Integer.valueOf(64));
        digestSizes.put("", Integer.valueOf(64));
        digestSizes.put(StreamUtil.unscramble(""), Integer.valueOf(64));
        digestSizes.put(SignatureStrings.unscramble(""), Integer.valueOf(64));
        digestSizes.put("", Integer.valueOf(64));
        digestSizes.put("", Integer.valueOf(128));
        digestSizes.put("", Integer.valueOf(128));
        digestSizes.put(StreamUtil.unscramble(""), Integer.valueOf(64));
        digestSizes.put(SignatureStrings.unscramble(""), Integer.valueOf(64));
    }

    /**
     * A CountableSource digest reports its own block length through getCount; any other digest is
     * looked up by algorithm name, and a name not in the table throws IllegalArgumentException.
     */
    private static int lookupDigestSize(Digest digest)
    {
        if (digest instanceof CountableSource)
        {
            return ((CountableSource)digest).getCount();
        }

        Integer i = (Integer)digestSizes.get(digest.getAlgorithmName());
        if (i == null)
        {
            throw new IllegalArgumentException(StreamUtil.unscramble("") + digest.getAlgorithmName());
        }
        return i.intValue();
    }

    /**
     * Creates an HMAC over the given digest, using the block length known for its algorithm.
     *
     * @param digest the digest.
     */
    public HmacEngine(Digest digest)
    {
        this(digest, lookupDigestSize(digest));
    }

    /**
     * For example, a 32-byte digest with a 64-byte block gives a 64-byte innerPad and a 96-byte
     * outerPad.
     */
    private HmacEngine(Digest digest, int blockSize)
    {
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
        this.blockSize = blockSize;

        innerPad = new byte[blockSize];
        outerPad = new byte[blockSize + digestSize];
    }

    public Digest getUnderlyingDigest()
    {
        return digest;
    }

    @Override
    public void setParameter(CipherParameters params)
    {
        digest.reset();

        // params must be a KeyParameter, otherwise the cast throws ClassCastException.
        byte[] key = ((KeyParameter)params).getKey();
        int keyLength = key.length;

        // A key longer than one block is hashed first, so a 100-byte key with a 64-byte block and
        // 32-byte digest leaves a 32-byte key in innerPad.
        if (keyLength > blockSize)
        {
            digest.update(key, 0, keyLength);
            digest.doFinal(innerPad, 0);
            keyLength = digestSize;
        }
        else
        {
            System.arraycopy(key, 0, innerPad, 0, keyLength);
        }

        // Zeroes the rest of the block, so a 20-byte key leaves bytes 20 to 63 zero and no bytes
        // from an earlier key survive.
        for (int i = keyLength; i < innerPad.length; i++)
        {
            innerPad[i] = 0;
        }

        // The padded key goes into outerPad before innerPad is XORed in place, so both pads start
        // from the same plain key.
        System.arraycopy(innerPad, 0, outerPad, 0, blockSize);

        xorPad(innerPad, blockSize, IPAD_BYTE);
        xorPad(outerPad, blockSize, OPAD_BYTE);

        // keep a copy of the digest state after the outer pad
        if (digest instanceof Copyable)
        {
            // Taken before the inner pad is fed, so the saved outer state never contains inner-pad
            // bytes.
            outerDigestState = ((Copyable)digest).copy();
            ((Digest)outerDigestState).update(outerPad, 0, blockSize);
        }

        // feed the inner pad
        digest.update(innerPad, 0, innerPad.length);

        // Snapshot after the inner pad, which read restores to start the next message.
        if (digest instanceof Copyable)
        {
            innerDigestState = ((Copyable)digest).copy();
        }
    }

    @Override
    public int available()
    {
        // The MAC length equals the digest's output size.
        return digestSize;
    }

    @Override
    public void writeByte(byte data)
    {
        digest.update(data);
    }

    @Override
    public void write(byte[] data, int off, int len)
    {
        digest.update(data, off, len);
    }

    @Override
    public int read(byte[] out, int outOff)
    {
        // Writes the inner hash just after the outer padded key, so outerPad then holds the whole
        // input of the outer hash.
        digest.doFinal(outerPad, blockSize);

        // With a saved outer state, only the inner hash remains to be fed; otherwise the pad and
        // the inner hash are hashed together.
        if (outerDigestState != null)
        {
            ((Copyable)digest).copyFrom(outerDigestState);
            digest.update(outerPad, blockSize, digest.getDigestSize());
        }
        else
        {
            digest.update(outerPad, 0, outerPad.length);
        }

        int len = digest.doFinal(out, outOff);

        // clear the inner hash kept after the outer pad
        for (int i = blockSize; i < outerPad.length; i++)
        {
            outerPad[i] = 0;
        }

        // Returns the digest to the just-after-inner-pad state, so no explicit reset is needed
        // between messages.
        if (innerDigestState != null)
        {
            ((Copyable)digest).copyFrom(innerDigestState);
        }
        else
        {
            digest.update(innerPad, 0, innerPad.length);
        }

        // len is the number of bytes written, so out needs digestSize bytes of room from outOff.
        return len;
    }

    /**
     * Discards any message bytes written since the last read while keeping the key.
     */
    @Override
    public void reset()
    {
        // Reset underlying digest
        digest.reset();

        // Feed the inner pad again
        digest.update(innerPad, 0, innerPad.length);
    }

    @Override
    public String getName()
    {
        return digest.getAlgorithmName() + SignatureStrings.unscramble("");
    }

    /**
     * XORs only the first len bytes, which leaves the tail of outerPad reserved for the inner hash
     * untouched.
     */
    private static void xorPad(byte[] pad, int len, byte val)
    {
        for (int i = 0; i < len; ++i)
        {
            pad[i] ^= val;
        }
    }
}
