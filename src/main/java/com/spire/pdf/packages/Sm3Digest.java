/*
 * Computes the SM3 hash over big-endian 32-bit words. processBlock takes four bytes per call and
 * buffers them as one word. When a 16-word block is full, doFinal() compresses it into the
 * eight-word state. processLength pads the block and appends the 64-bit bit length.
 * doFinal(byte[], int) calls the inherited finish, writes the 32-byte state to the output and
 * resets. copy and copyFrom duplicate the state, the buffered words and the word count, so a
 * partial hash can be forked.
 */
package com.spire.pdf.packages;

public class Sm3Digest
    extends BlockDigest
{

    private static final int digestLength = 32;
    private static final int wordsPerBlock = 16;

    private int[] state = new int[8];
    /**
     * Buffer for one 512-bit block of sixteen words.
     */
    private int[] words = new int[16];
    // number of words buffered in the current block
    private int xOff;

    // expanded message words W and W'
    private int[] w = new int[68];
    /**
     * Allocated in each constructor rather than at its declaration.
     */
    private int[] wPrime;

    private static final int[] roundConstants = new int[64];

    /**
     * Round constants rotated left by j mod 32. For j = 0, x >>> 32 equals x because Java masks
     * shift counts to five bits, so the entry is the constant unchanged.
     */
    static
    {
        for (int i = 0, j = 0; i < 16; i++, j++)
        {
            roundConstants[i] = (0x79CC4519 << j) | (0x79CC4519 >>> (32 - j));
        }
        for (int i = 16, j = 16; i < 64; i++, j++)
        {
            int r = j % 32;
            // Rounds 16 to 63 use the second constant; for example, j = 33 rotates it by 1.
            roundConstants[i] = (0x7A879D8A << r) | (0x7A879D8A >>> (32 - r));
        }
    }

    public Sm3Digest()
    {
        super();
        wPrime = new int[64];
        reset();
    }

    public Sm3Digest(Sm3Digest t)
    {
        super(t);
        wPrime = new int[64];
        copyState(t);
    }

    private void copyState(Sm3Digest t)
    {
        System.arraycopy(t.state, 0, this.state, 0, t.state.length);
        System.arraycopy(t.words, 0, this.words, 0, t.words.length);
        this.xOff = t.xOff;
    }

    @Override
    public int getDigestSize()
    {
        return digestLength;
    }

    @Override
    public void processBlock(byte[] in, int inOff)
    {
        // Packs bytes big-endian; bytes 0x61 0x62 0x63 0x80 become 0x61626380.
        words[xOff] = ((in[inOff] & 0xff) << 24) | ((in[inOff + 1] & 0xff) << 16)
                | ((in[inOff + 2] & 0xff) << 8) | ((in[inOff + 3] & 0xff));
        // The sixteenth word triggers compression, which also sets xOff back to 0.
        if (++xOff >= 16)
        {
            doFinal();
        }
    }

    @Override
    public void processLength(long bitLength)
    {
        // With 15 words buffered, there is no room for the two length words, so one zero is added,
        // that block is compressed, and a fresh block is zero-filled up to word 14.
        if (xOff > (wordsPerBlock - 2))
        {
            words[xOff] = 0;
            xOff++;
            doFinal();
        }

        while (xOff < (wordsPerBlock - 2))
        {
            words[xOff] = 0;
            xOff++;
        }

        // The high half of the bit length goes in word 14 and the low half in word 15, leaving
        // xOff at 16.
        words[xOff++] = (int)(bitLength >>> 32);
        words[xOff++] = (int)bitLength;
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        finish();

        ByteOrderUtil.writeIntBigEndian(state[0], out, outOff + 0);
        ByteOrderUtil.writeIntBigEndian(state[1], out, outOff + 4);
        ByteOrderUtil.writeIntBigEndian(state[2], out, outOff + 8);
        ByteOrderUtil.writeIntBigEndian(state[3], out, outOff + 12);
        ByteOrderUtil.writeIntBigEndian(state[4], out, outOff + 16);
        ByteOrderUtil.writeIntBigEndian(state[5], out, outOff + 20);
        ByteOrderUtil.writeIntBigEndian(state[6], out, outOff + 24);
        ByteOrderUtil.writeIntBigEndian(state[7], out, outOff + 28);

        // Resetting after output lets the same object start a new hash.
        this.reset();

        return digestLength;
    }

    @Override
    public void reset()
    {
        super.reset();
        state[0] = 0x7380166f;
        state[1] = 0x4914b2b9;
        state[2] = 0x172442d7;
        state[3] = 0xda8a0600;
        state[4] = 0xa96f30bc;
        state[5] = 0x163138aa;
        state[6] = 0xe38dee4d;
        state[7] = 0xb0fb0e4e;
        xOff = 0;
    }

    @Override
    public void doFinal()
    {
        for (int i = 0; i < 16; i++)
        {
            w[i] = words[i];
        }
        for (int i = 16; i < 68; i++)
        {
            // Expands the block into W16 to W67, each built from earlier words through rotations
            // and p1.
            w[i] = p1(w[i - 16] ^ w[i - 9] ^ ((w[i - 3] << 15) | (w[i - 3] >>> 17)))
                ^ ((w[i - 13] << 7) | (w[i - 13] >>> 25)) ^ w[i - 6];
        }

        for (int i = 0; i < 64; i++)
        {
            // W' needs W up to index 67, which is why w holds 68 entries.
            wPrime[i] = w[i] ^ w[i + 4];
        }

        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        int e = state[4];
        int f = state[5];
        int g = state[6];
        int h = state[7];

        int ss1, ss2, tt1, tt2;

        // The first 16 rounds use plain XOR as both boolean functions; the later rounds switch to
        // majority and choose.
        for (int i = 0; i < 16; i++)
        {
            // SS1 is rotl(rotl(A, 12) + E + T, 7), and SS2 is SS1 XORed with rotl(A, 12).
            ss1 = (a << 12) | (a >>> 20);
            ss1 = ss1 + e + roundConstants[i];
            ss1 = (ss1 << 7) | (ss1 >>> 25);
            ss2 = ss1 ^ ((a << 12) | (a >>> 20));
            tt1 = xorRound(a, b, c) + d + ss2 + wPrime[i];
            tt2 = xorFirst(e, f, g) + h + ss1 + w[i];

            d = c;
            c = (b << 9) | (b >>> 23);
            b = a;
            a = tt1;

            h = g;
            g = (f << 19) | (f >>> 13);
            f = e;
            e = p0(tt2);
        }
        for (int i = 16; i < 64; i++)
        {
            ss1 = (a << 12) | (a >>> 20);
            ss1 = ss1 + e + roundConstants[i];
            ss1 = (ss1 << 7) | (ss1 >>> 25);
            ss2 = ss1 ^ ((a << 12) | (a >>> 20));
            tt1 = majorityBits(a, b, c) + d + ss2 + wPrime[i];
            tt2 = chooseBits(e, f, g) + h + ss1 + w[i];

            d = c;
            c = (b << 9) | (b >>> 23);
            b = a;
            a = tt1;

            h = g;
            g = (f << 19) | (f >>> 13);
            f = e;
            e = p0(tt2);
        }

        // The final working values are XORed into the state, not added.
        state[0] ^= a;
        state[1] ^= b;
        state[2] ^= c;
        state[3] ^= d;
        state[4] ^= e;
        state[5] ^= f;
        state[6] ^= g;
        state[7] ^= h;

        // Clears the word count so the next block fills from index 0.
        xOff = 0;
    }

    private int xorFirst(int x, int y, int z)
    {
        return x ^ y ^ z;
    }

    private int xorRound(int x, int y, int z)
    {
        return x ^ y ^ z;
    }

    private int chooseBits(int x, int y, int z)
    {
        return ((x & y) | ((~x) & z));
    }

    private int majorityBits(int x, int y, int z)
    {
        return (x & y) | (x & z) | (y & z);
    }

    private int p0(int x)
    {
        int r1 = ((x << 9) | (x >>> 23));
        int r2 = ((x << 17) | (x >>> 15));
        return x ^ r1 ^ r2;
    }

    private int p1(int x)
    {
        return x ^ ((x << 15) | (x >>> 17)) ^ ((x << 23) | (x >>> 9));
    }

    @Override
    public Copyable copy()
    {
        return new Sm3Digest(this);
    }

    @Override
    public void copyFrom(Copyable other)
    {
        // Throws ClassCastException if other is not an Sm3Digest.
        Sm3Digest originalt = (Sm3Digest)other;
        super.copyFrom(originalt);
        copyState(originalt);
    }

    @Override
    public String getAlgorithmName()
    {
        return ResourceStrings.decode("");
    }
}
