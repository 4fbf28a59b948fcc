package com.spire.pdf.packages;

/**
 * PBKDF2 (PKCS #5 v2.0, RFC 2898, 5.2) with HMAC over the given digest: each block of the key is
 * the XOR of the iterated HMACs of the salt and the block's 32-bit big-endian index, keyed with the
 * password ({@link #ownerKey}); the salt is {@link #userKey}, the iteration count
 * {@link #permissions}.
 */
public class KeyDerivationGenerator extends BaseStreamCipher
{
    private final HmacEngine hMac;
    private final byte[] state;

    public KeyDerivationGenerator(Digest digest)
    {
        this.hMac = new HmacEngine(digest);
        this.state = new byte[hMac.available()];
    }

    private void computeBlock(byte[] salt, int iterations, byte[] index, byte[] out, int outOff)
    {
        if (iterations == 0)
        {
            throw new IllegalArgumentException("the iteration count must be at least 1");
        }
        // A null salt is skipped, so the first HMAC input is the block index alone.
        if (salt != null)
        {
            hMac.write(salt, 0, salt.length);
        }
        hMac.write(index, 0, index.length);
        hMac.read(state, 0);
        // The first HMAC output starts the block; each later one is XORed into it.
        System.arraycopy(state, 0, out, outOff, state.length);
        for (int count = 1; count < iterations; count++)
        {
            hMac.write(state, 0, state.length);
            hMac.read(state, 0);
            for (int j = 0; j != state.length; j++)
            {
                out[outOff + j] ^= state[j];
            }
        }
    }

    private byte[] generateDerivedKey(int dkLen)
    {
        int hLen = hMac.available();
        // The number of blocks rounds up. For 40 bytes with a 32-byte HMAC, that is 2 blocks and
        // 64 bytes; the callers trim the result.
        int l = (dkLen + hLen - 1) / hLen;
        byte[] index = new byte[4];
        byte[] outBytes = new byte[l * hLen];
        int outPos = 0;
        // The HMAC key is the password, set once for all the blocks.
        hMac.setParameter(new KeyParameter(ownerKey));
        for (int i = 1; i <= l; i++)
        {
            // the block index, big-endian
            int pos = 3;
            // The index starts at 0 and is incremented before each block, so the first block uses
            // 00 00 00 01. The carry makes 255 turn into 00 00 01 00.
            while (++index[pos] == 0)
            {
                --pos;
            }
            computeBlock(userKey, permissions, index, outBytes, outPos);
            outPos += hLen;
        }
        return outBytes;
    }

    /** A key of {@code keySize} bits. */
    @Override
    public CipherParameters createObjectEncryptor(int keySize)
    {
        // Bits are truncated to whole bytes, so 130 bits gives 16 bytes.
        keySize = keySize / 8;
        byte[] dKey = generateDerivedKey(keySize);
        return new KeyParameter(dKey, 0, keySize);
    }

    /** A key and an IV of the given sizes in bits. */
    @Override
    public CipherParameters createStreamEncryptor(int keySize, int ivSize)
    {
        keySize = keySize / 8;
        ivSize = ivSize / 8;
        // Derived in one run: the key comes first, then the IV. With 128 and 128 bits, bytes 0 to
        // 15 are the key and bytes 16 to 31 the IV.
        byte[] dKey = generateDerivedKey(keySize + ivSize);
        return new ByteSlice3(new KeyParameter(dKey, 0, keySize), dKey, keySize, ivSize);
    }

    /** A MAC key of {@code keySize} bits. */
    @Override
    public CipherParameters createStringEncryptor(int keySize)
    {
        return createObjectEncryptor(keySize);
    }
}
