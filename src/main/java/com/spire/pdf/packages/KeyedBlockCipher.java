/*
 * Produces pseudorandom bytes by encrypting an incrementing counter block V under a working key,
 * and refreshes both after each request. The constructor and reseed condense their input through
 * blockCipherDf, which chains bcc calls, into exactly key length plus one block of bytes. update
 * then mixes those bytes into key and V. generate returns -1 once the reseed counter passes its
 * limit, and reseed restarts the counter at 1.
 */
package com.spire.pdf.packages;

/**
 * CTR_DRBG with a derivation function (NIST SP 800-90A, 10.2.1) over a block cipher (AES, or
 * triple DES whose 168-bit key is spread over 192 bits with parity): the state is a key of
 * {@code keySizeInBits} and a counter block V, seeded through Block_Cipher_df from entropy, nonce
 * and personalization string.
 */
public class KeyedBlockCipher implements Result2
{
    /**
     * Limits on requests between reseeds and on bits per request: any engine outside the triple
     * DES case allows 2^47 - 1 requests and 2^19 bits (65536 bytes); triple DES allows 2^32 - 1
     * requests and 2^12 bits (512 bytes).
     */
    private static final long AES_RESEED_MAX = (1L << 47) - 1;
    private static final int AES_MAX_BITS_REQUEST = 1 << 19;
    private static final long TDEA_RESEED_MAX = (1L << 32) - 1;
    private static final int TDEA_MAX_BITS_REQUEST = 1 << 12;

    private final BlockCipher engine;
    private final int keySizeInBits;
    private final int seedLength;
    private final int securityStrength;
    private final Input entropySource;
    private final boolean isTdea;
    private byte[] key;
    private byte[] v;
    /**
     * Starts at 1 after each seeding and goes up by one per successful generate.
     */
    private long reseedCounter;

    public KeyedBlockCipher(BlockCipher engine, int keySizeInBits, int securityStrength, Input entropySource,
            byte[] personalizationString, byte[] nonce)
    {
        // The strength is capped at 256 bits, and the entropy source's length must be at least the
        // requested strength.
        if (securityStrength > 256)
        {
            throw new IllegalArgumentException("The security strength may not be more than 256 bits");
        }
        if (entropySource.getLength() < securityStrength)
        {
            throw new IllegalArgumentException("Not enough entropy for the security strength required");
        }
        this.engine = engine;
        this.keySizeInBits = keySizeInBits;
        this.securityStrength = securityStrength;
        this.entropySource = entropySource;
        // Key plus one block in bits: 256 + 128 = 384 for a 256-bit key with 16-byte blocks, 168 +
        // 64 = 232 for triple DES; update splits a seed of this size into key, then V.
        this.seedLength = keySizeInBits + engine.getBlockSize() * 8;
        // Only an 8-byte block with a 168-bit key counts as triple DES; every other combination
        // uses its key bytes unchanged.
        this.isTdea = engine.getBlockSize() == 8 && keySizeInBits == 168;
        // Seed material is entropy, then nonce, then personalization string, in that order.
        byte[] seedMaterial = ByteArrays.concatenate(entropySource.getBytes(), nonce, personalizationString);
        byte[] seed = blockCipherDf(seedMaterial, seedLength);
        // (168 + 7) / 8 rounds 168 bits up to 21 bytes; key and V get their first working values
        // from update below.
        this.key = new byte[(keySizeInBits + 7) / 8];
        this.v = new byte[engine.getBlockSize()];
        update(seed);
        this.reseedCounter = 1;
    }

    @Override
    public int getSecurityStrength()
    {
        return securityStrength;
    }

    @Override
    public int generate(byte[] output, byte[] additionalInput, boolean predictionResistant)
    {
        // Past the limit no output is written and no state changes; the caller has to reseed
        // before asking again.
        if (reseedCounter > (isTdea ? TDEA_RESEED_MAX : AES_RESEED_MAX))
        {
            return -1;
        }
        // The limit is in bits, so it is divided by 8 to compare with the byte count.
        if (output.length > (isTdea ? TDEA_MAX_BITS_REQUEST : AES_MAX_BITS_REQUEST) / 8)
        {
            throw new IllegalArgumentException("Number of bits per request limited");
        }
        // With prediction resistance the additional input goes into a fresh reseed and is then
        // dropped, so it is not mixed in twice.
        if (predictionResistant)
        {
            reseed(additionalInput);
            additionalInput = null;
        }
        if (additionalInput != null)
        {
            additionalInput = blockCipherDf(additionalInput, seedLength);
            update(additionalInput);
        }
        else
        {
            // Without additional input, the final update mixes in seedLength / 8 zero bytes, which
            // still moves key and V on.
            additionalInput = new byte[seedLength / 8];
        }
        byte[] out = new byte[v.length];
        // The engine is keyed here, after any update above, so the output comes from the newly
        // updated key.
        engine.init(true, new KeyParameter(expandKey(key)));
        // The loop runs output.length / blockSize + 1 times: for 32 bytes with 16-byte blocks,
        // pass 2 has nothing to copy and is skipped, so V only advances for blocks used; 20 bytes
        // copy 16, then 4.
        for (int i = 0; i <= output.length / out.length; i++)
        {
            int bytesToCopy = Math.min(out.length, output.length - i * out.length);
            if (bytesToCopy != 0)
            {
                addOneTo(v);
                engine.processBlock(v, 0, out, 0);
                System.arraycopy(out, 0, output, i * out.length, bytesToCopy);
            }
        }
        // Key and V are refreshed after output, so the next request does not start from the key
        // and counter that made this one.
        update(additionalInput);
        reseedCounter++;
        return output.length * 8;
    }

    @Override
    public void reseed(byte[] additionalInput)
    {
        // Fresh entropy followed by the additional input is condensed to a full seed before it is
        // mixed in.
        byte[] seedMaterial = ByteArrays.concatenate(entropySource.getBytes(), additionalInput, null);
        update(blockCipherDf(seedMaterial, seedLength));
        reseedCounter = 1;
    }

    /** CTR_DRBG_Update (10.2.1.2): key and V from the cipher's output XOR the provided data. */
    private void update(byte[] seed)
    {
        byte[] temp = new byte[seed.length];
        byte[] outputBlock = new byte[engine.getBlockSize()];
        int outLen = engine.getBlockSize();
        engine.init(true, new KeyParameter(expandKey(key)));
        // temp is filled from successive encryptions of the incremented V; the last piece is cut
        // short when the seed is not a whole number of blocks, e.g. 29 bytes for triple DES as 8 +
        // 8 + 8 + 5.
        for (int i = 0; i * outLen < seed.length; i++)
        {
            addOneTo(v);
            engine.processBlock(v, 0, outputBlock, 0);
            int bytesToCopy = Math.min(outLen, temp.length - i * outLen);
            System.arraycopy(outputBlock, 0, temp, i * outLen, bytesToCopy);
        }
        for (int i = 0; i < temp.length; i++)
        {
            temp[i] ^= seed[i];
        }
        // The first key.length bytes become the new key and the rest the new V, so seed must be
        // exactly key.length plus one block, which seedLength gives.
        System.arraycopy(temp, 0, key, 0, key.length);
        System.arraycopy(temp, key.length, v, 0, v.length);
    }

    /** Block_Cipher_df (10.3.2). */
    private byte[] blockCipherDf(byte[] input, int bitLength)
    {
        int outLen = engine.getBlockSize();
        int l = input.length;
        int n = bitLength / 8;
        // S is the input length (4 bytes), the output length in bytes (4 bytes), the input and a
        // 0x80 byte, padded with zeros to whole blocks: a 48-byte input with 16-byte blocks takes
        // 57 bytes, rounded to 64.
        int sLen = 4 + 4 + l + 1;
        int blockLen = ((sLen + outLen - 1) / outLen) * outLen;
        byte[] s = new byte[blockLen];
        putInt(s, l, 0);
        putInt(s, n, 4);
        System.arraycopy(input, 0, s, 8, l);
        s[8 + l] = (byte) 0x80;

        byte[] temp = new byte[keySizeInBits / 8 + outLen];
        byte[] bccOut = new byte[outLen];
        byte[] iv = new byte[outLen];
        byte[] k = new byte[keySizeInBits / 8];
        // The fixed starting key is the bytes 0, 1, 2 and so on, up to the key length.
        for (int i = 0; i < k.length; i++)
        {
            k[i] = (byte) i;
        }
        // Each pass calls bcc with counter i in the IV's first four bytes; for a 256-bit key, 48
        // bytes take passes 0 to 2, while triple DES needs 29 bytes from 8-byte blocks, so four
        // passes, the last copying 5.
        for (int i = 0; i * outLen * 8 < keySizeInBits + outLen * 8; i++)
        {
            putInt(iv, i, 0);
            bcc(bccOut, k, iv, s);
            int bytesToCopy = Math.min(outLen, temp.length - i * outLen);
            System.arraycopy(bccOut, 0, temp, i * outLen, bytesToCopy);
        }
        byte[] x = new byte[outLen];
        // The first key-length bytes become the new key and the next block the starting X.
        System.arraycopy(temp, 0, k, 0, k.length);
        System.arraycopy(temp, k.length, x, 0, x.length);

        temp = new byte[bitLength / 8];
        engine.init(true, new KeyParameter(expandKey(k)));
        // X is encrypted again and again under the new key, each result appended until bitLength /
        // 8 bytes are filled.
        for (int i = 0; i * outLen < temp.length; i++)
        {
            engine.processBlock(x, 0, x, 0);
            int bytesToCopy = Math.min(outLen, temp.length - i * outLen);
            System.arraycopy(x, 0, temp, i * outLen, bytesToCopy);
        }
        return temp;
    }

    /** BCC (10.3.3): the CBC-MAC of iv || data under k. */
    private void bcc(byte[] bccOut, byte[] k, byte[] iv, byte[] data)
    {
        int outLen = engine.getBlockSize();
        byte[] chainingValue = new byte[outLen];
        byte[] inputBlock = new byte[outLen];
        engine.init(true, new KeyParameter(expandKey(k)));
        // The IV block is encrypted first; each data block is then XORed into the chaining value
        // and encrypted, and only whole blocks are read, which the padding of S provides.
        engine.processBlock(iv, 0, chainingValue, 0);
        for (int i = 0; i < data.length / outLen; i++)
        {
            for (int j = 0; j < outLen; j++)
            {
                inputBlock[j] = (byte) (chainingValue[j] ^ data[i * outLen + j]);
            }
            engine.processBlock(inputBlock, 0, chainingValue, 0);
        }
        System.arraycopy(chainingValue, 0, bccOut, 0, bccOut.length);
    }

    private static void putInt(byte[] buf, int value, int offset)
    {
        buf[offset] = (byte) (value >> 24);
        buf[offset + 1] = (byte) (value >> 16);
        buf[offset + 2] = (byte) (value >> 8);
        buf[offset + 3] = (byte) value;
    }

    private static void addOneTo(byte[] longer)
    {
        // Adds one as a big-endian unsigned number, carrying from the last byte towards the first;
        // all 0xff bytes wrap round to all zeros.
        int carry = 1;
        for (int i = 1; i <= longer.length; i++)
        {
            int res = (longer[longer.length - i] & 0xff) + carry;
            carry = res > 0xff ? 1 : 0;
            longer[longer.length - i] = (byte) res;
        }
    }

    /** The cipher key: a 168-bit triple DES key spread over 24 bytes with odd parity; others as they are. */
    private byte[] expandKey(byte[] k)
    {
        if (!isTdea)
        {
            return k;
        }
        // Three groups of 7 key bytes, 56 bits each, fill three 8-byte DES keys.
        byte[] tmp = new byte[24];
        padKey(k, 0, tmp, 0);
        padKey(k, 7, tmp, 8);
        padKey(k, 14, tmp, 16);
        return tmp;
    }

    private static void padKey(byte[] keyMaster, int keyOff, byte[] tmp, int tmpOff)
    {
        // Spreads 56 bits over eight bytes, 7 bits per byte in the top seven positions, most
        // significant first.
        tmp[tmpOff] = (byte) (keyMaster[keyOff] & 0xfe);
        tmp[tmpOff + 1] = (byte) ((keyMaster[keyOff] << 7) | ((keyMaster[keyOff + 1] & 0xfc) >>> 1));
        tmp[tmpOff + 2] = (byte) ((keyMaster[keyOff + 1] << 6) | ((keyMaster[keyOff + 2] & 0xf8) >>> 2));
        tmp[tmpOff + 3] = (byte) ((keyMaster[keyOff + 2] << 5) | ((keyMaster[keyOff + 3] & 0xf0) >>> 3));
        tmp[tmpOff + 4] = (byte) ((keyMaster[keyOff + 3] << 4) | ((keyMaster[keyOff + 4] & 0xe0) >>> 4));
        tmp[tmpOff + 5] = (byte) ((keyMaster[keyOff + 4] << 3) | ((keyMaster[keyOff + 5] & 0xc0) >>> 5));
        tmp[tmpOff + 6] = (byte) ((keyMaster[keyOff + 5] << 2) | ((keyMaster[keyOff + 6] & 0x80) >>> 6));
        tmp[tmpOff + 7] = (byte) (keyMaster[keyOff + 6] << 1);
        // The low bit of each byte is set so the byte has an odd number of one bits: it is the
        // inverted XOR of bits 1 to 7.
        for (int i = tmpOff; i <= tmpOff + 7; i++)
        {
            int b = tmp[i];
            tmp[i] = (byte) ((b & 0xfe)
                    | ((((b >> 1) ^ (b >> 2) ^ (b >> 3) ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7)) ^ 0x01) & 0x01));
        }
    }
}
