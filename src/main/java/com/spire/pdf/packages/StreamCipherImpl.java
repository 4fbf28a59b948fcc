/*
 * The constructor and reseed set V and C alike through hashDf and restart the counter; generate
 * reads them, expands V with hashgen and folds its sums in through addTo. One digest instance
 * serves every hash, and once generate returns -1 the caller must reseed before asking again.
 */
package com.spire.pdf.packages;

/**
 * Hash_DRBG (NIST SP 800-90A, 10.1.1) over a digest: the state is V and C of seedlen bits (440 for
 * digests of up to 256 bits, else 888), made from entropy, nonce and personalization string by
 * Hash_df; each request hashes V, V+1, ... and then updates V with Hash(03 || V), C and the
 * reseed counter.
 */
public class StreamCipherImpl implements Result2
{
    /**
     * After 2^47 requests without reseed, generate stops and returns -1.
     */
    private static final long RESEED_MAX = 1L << 47;
    /**
     * 2^19 bits, so one request fills at most 65536 bytes.
     */
    private static final int MAX_BITS_REQUEST = 1 << 19;

    private final Digest digest;
    private final int securityStrength;
    private final Input entropySource;
    private final int seedLength;
    private byte[] v;
    private byte[] c;
    private long reseedCounter;

    public StreamCipherImpl(Digest digest, int securityStrength, Input entropySource, byte[] personalizationString, byte[] nonce)
    {
        if (entropySource.getLength() < securityStrength)
        {
            throw new IllegalArgumentException("Not enough entropy for the security strength required");
        }
        this.digest = digest;
        this.securityStrength = securityStrength;
        this.entropySource = entropySource;
        // Digest size is in bytes: SHA-256's 32 gives 440 bits, a 64-byte digest gives 888.
        this.seedLength = digest.getDigestSize() <= 32 ? 440 : 888;
        byte[] seedMaterial = ByteArrays.concatenate(entropySource.getBytes(), nonce, personalizationString);
        this.v = hashDf(seedMaterial, seedLength);
        // C is Hash_df of 0x00 followed by the new V, at the same seed length.
        this.c = hashDf(ByteArrays.concatenate(new byte[] { 0x00 }, v, null), seedLength);
        this.reseedCounter = 1;
    }

    @Override
    public int getSecurityStrength()
    {
        return securityStrength;
    }

    /** Fills output with random bits; returns their number, or -1 when a reseed is due. */
    @Override
    public int generate(byte[] output, byte[] additionalInput, boolean predictionResistant)
    {
        // A 32-byte buffer asks for 256 bits; the check is on bits, not bytes.
        int numberOfBits = output.length * 8;
        if (numberOfBits > MAX_BITS_REQUEST)
        {
            throw new IllegalArgumentException("Number of bits per request limited to " + MAX_BITS_REQUEST);
        }
        if (reseedCounter > RESEED_MAX)
        {
            return -1;
        }
        // The reseed consumes the additional input, so it is cleared to keep it from being mixed
        // in a second time.
        if (predictionResistant)
        {
            reseed(additionalInput);
            additionalInput = null;
        }
        if (additionalInput != null && additionalInput.length > 0)
        {
            // A non-empty additional input is folded in as V += Hash(0x02 || V || input).
            byte[] w = hash(ByteArrays.concatenate(new byte[] { 0x02 }, v, additionalInput));
            addTo(v, w);
        }
        // Output comes from V before V is updated below.
        byte[] rv = hashgen(v, numberOfBits);
        byte[] h = hash(ByteArrays.concatenate(new byte[] { 0x03 }, v, null));
        addTo(v, h);
        addTo(v, c);
        // The counter enters the sum as four big-endian bytes of its low 32 bits.
        byte[] counter = new byte[] { (byte) (reseedCounter >> 24), (byte) (reseedCounter >> 16),
                (byte) (reseedCounter >> 8), (byte) reseedCounter };
        addTo(v, counter);
        reseedCounter++;
        // rv holds exactly output.length bytes, since hashgen sizes it from numberOfBits.
        System.arraycopy(rv, 0, output, 0, output.length);
        return numberOfBits;
    }

    @Override
    public void reseed(byte[] additionalInput)
    {
        byte[] entropy = entropySource.getBytes();
        // Seed material is 0x01 || V || fresh entropy || additional input.
        byte[] seedMaterial = ByteArrays.concatenate(ByteArrays.concatenate(new byte[] { 0x01 }, v, entropy), additionalInput, null);
        v = hashDf(seedMaterial, seedLength);
        c = hashDf(ByteArrays.concatenate(new byte[] { 0x00 }, v, null), seedLength);
        reseedCounter = 1;
    }

    private byte[] hash(byte[] input)
    {
        byte[] out = new byte[digest.getDigestSize()];
        digest.update(input, 0, input.length);
        digest.doFinal(out, 0);
        return out;
    }

    /** Hash_df (10.3.1): the leftmost bits of Hash(counter || bits || input) for counter = 1, 2, ... */
    private byte[] hashDf(byte[] input, int bits)
    {
        byte[] out = new byte[(bits + 7) / 8];
        // Ceiling of bytes over digest size: 440 bits is 55 bytes, two SHA-256 blocks, the second
        // copying only 23 bytes.
        int len = out.length / digest.getDigestSize() + (out.length % digest.getDigestSize() == 0 ? 0 : 1);
        byte[] block = new byte[digest.getDigestSize()];
        int counter = 1;
        for (int i = 0; i < len; i++)
        {
            // Each block hashes a one-byte counter, then the bit count as four big-endian bytes,
            // then the input.
            digest.update((byte) counter);
            digest.update((byte) (bits >> 24));
            digest.update((byte) (bits >> 16));
            digest.update((byte) (bits >> 8));
            digest.update((byte) bits);
            digest.update(input, 0, input.length);
            digest.doFinal(block, 0);
            int n = Math.min(block.length, out.length - i * block.length);
            System.arraycopy(block, 0, out, i * block.length, n);
            counter++;
        }
        return out;
    }

    /** Hashgen (10.1.1.4): Hash(data), Hash(data + 1), ... */
    private byte[] hashgen(byte[] input, int lengthInBits)
    {
        int outLen = digest.getDigestSize();
        int m = (lengthInBits / 8) / outLen + (((lengthInBits / 8) % outLen) == 0 ? 0 : 1);
        // Works on a copy so the increments below leave V itself unchanged.
        byte[] data = input.clone();
        byte[] w = new byte[lengthInBits / 8];
        byte[] dig = new byte[outLen];
        for (int i = 0; i < m; i++)
        {
            digest.update(data, 0, data.length);
            digest.doFinal(dig, 0);
            int n = Math.min(outLen, w.length - i * outLen);
            System.arraycopy(dig, 0, w, i * outLen, n);
            // data + 1, wrapping within its own length.
            addTo(data, new byte[] { 1 });
        }
        return w;
    }

    /** longer = longer + shorter, big-endian, modulo 2^(8 * longer.length). */
    private static void addTo(byte[] longer, byte[] shorter)
    {
        // Needs shorter no longer than longer; a carry out of the top byte is dropped, e.g. {01,
        // FF} + {01} gives {02, 00}.
        int carry = 0;
        for (int i = 1; i <= shorter.length; i++)
        {
            int res = (longer[longer.length - i] & 0xff) + (shorter[shorter.length - i] & 0xff) + carry;
            carry = res > 0xff ? 1 : 0;
            longer[longer.length - i] = (byte) res;
        }
        for (int i = shorter.length + 1; i <= longer.length; i++)
        {
            int res = (longer[longer.length - i] & 0xff) + carry;
            carry = res > 0xff ? 1 : 0;
            longer[longer.length - i] = (byte) res;
        }
    }
}
