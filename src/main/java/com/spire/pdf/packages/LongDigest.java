/*
 * Hashes a message over 64-bit words. Input bytes gather in an 8-byte buffer, and each full buffer
 * becomes one big-endian word of the 16-word block W. The sixteenth word starts the 80-round
 * compression that updates H0..H7. byteCount1 and byteCount2 track the message length so that
 * finish can append it as a 128-bit bit count. The whole state can be copied with copyIn, or saved
 * as bytes by encodeState and read back by restoreState.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The base of the SHA-2 digests over 64-bit words (SHA-384, SHA-512): the 1024-bit block
 * compression of FIPS 180-4, the message padding, and the saving and restoring of the state.
 * Subclasses set the initial hash value H0..H7 in reset() and write out their part of it.
 */
public abstract class LongDigest implements Digest, Copyable {

    /**
     * Block size in bytes: 16 words of 8 bytes each.
     */
    private static final int BYTE_LENGTH = 128;

    /** The round constants: the first 64 bits of the fractional parts of the cube roots of the first 80 primes. */
    static final long[] K = roundConstants();

    /**
     * Bytes of the current partial word; xBufOff counts how many are filled, and it is 0..7
     * between calls.
     */
    private final byte[] xBuf = new byte[8];
    private int xBufOff;

    /**
     * Message length in bytes. adjustByteCounts keeps byteCount1 below 2^61, and byteCount2 counts
     * each carried 2^61 bytes, which makes byteCount2 exactly the high 64 bits of the length in
     * bits.
     */
    private long byteCount1;
    private long byteCount2;

    protected long H0, H1, H2, H3, H4, H5, H6, H7;

    /**
     * Message schedule. Words 0..15 hold the current block, filled up to wOff, and processBlock
     * expands words 16..79. Words from wOff to 15 stay zero, and finish relies on this for its
     * padding.
     */
    private final long[] W = new long[80];
    private int wOff;

    protected LongDigest() {
        xBufOff = 0;
        reset();
    }

    /**
     * Does not call reset, because copyIn overwrites every field of the state.
     */
    protected LongDigest(LongDigest t) {
        copyIn(t);
    }

    /** Gets the length of the digest in bytes. */
    public abstract int getDigestLength();

    /** Gets the saved state (see restoreState). */
    public abstract byte[] finishDigest();

    @Override
    public int getDigestSize() {
        return getDigestLength();
    }

    public int getByteLength() {
        return BYTE_LENGTH;
    }

    /**
     * Copies every piece of state, so this digest and t go on to produce the same result from
     * here.
     */
    protected void copyIn(LongDigest t) {
        System.arraycopy(t.xBuf, 0, xBuf, 0, t.xBuf.length);
        xBufOff = t.xBufOff;
        byteCount1 = t.byteCount1;
        byteCount2 = t.byteCount2;
        H0 = t.H0;
        H1 = t.H1;
        H2 = t.H2;
        H3 = t.H3;
        H4 = t.H4;
        H5 = t.H5;
        H6 = t.H6;
        H7 = t.H7;
        System.arraycopy(t.W, 0, W, 0, t.W.length);
        wOff = t.wOff;
    }

    /** Writes the state: buffer, counts, hash value and pending words (getEncodedStateSize bytes). */
    protected void encodeState(byte[] state) {
        // Layout: bytes 0..7 hold the buffer (only xBufOff of them are written), 8 holds xBufOff,
        // 12 and 20 the two counts, 28..91 H0..H7, 92 wOff, and the pending words start at 96.
        // With wOff 3 the state is 96 + 24 = 120 bytes.
        System.arraycopy(xBuf, 0, state, 0, xBufOff);
        BinaryCodec2.writeInt(xBufOff, state, 8);
        ByteOrderUtil.writeLongBigEndian(byteCount1, state, 12);
        ByteOrderUtil.writeLongBigEndian(byteCount2, state, 20);
        long[] h = { H0, H1, H2, H3, H4, H5, H6, H7 };
        for (int i = 0; i < 8; i++) {
            ByteOrderUtil.writeLongBigEndian(h[i], state, 28 + 8 * i);
        }
        BinaryCodec2.writeInt(wOff, state, 92);
        for (int i = 0; i < wOff; i++) {
            ByteOrderUtil.writeLongBigEndian(W[i], state, 96 + i * 8);
        }
    }

    /** Reads a state written by encodeState. */
    protected void restoreState(byte[] encodedState) {
        // xBufOff is read first because it tells how many of bytes 0..7 belong to the buffer.
        xBufOff = BinaryCodec2.readInt(encodedState, 8);
        System.arraycopy(encodedState, 0, xBuf, 0, xBufOff);
        byteCount1 = ByteOrderUtil.readLongBigEndian(encodedState, 12);
        byteCount2 = ByteOrderUtil.readLongBigEndian(encodedState, 20);
        H0 = ByteOrderUtil.readLongBigEndian(encodedState, 28);
        H1 = ByteOrderUtil.readLongBigEndian(encodedState, 36);
        H2 = ByteOrderUtil.readLongBigEndian(encodedState, 44);
        H3 = ByteOrderUtil.readLongBigEndian(encodedState, 52);
        H4 = ByteOrderUtil.readLongBigEndian(encodedState, 60);
        H5 = ByteOrderUtil.readLongBigEndian(encodedState, 68);
        H6 = ByteOrderUtil.readLongBigEndian(encodedState, 76);
        H7 = ByteOrderUtil.readLongBigEndian(encodedState, 84);
        wOff = BinaryCodec2.readInt(encodedState, 92);
        for (int i = 0; i < wOff; i++) {
            W[i] = ByteOrderUtil.readLongBigEndian(encodedState, 96 + i * 8);
        }
    }

    protected int getEncodedStateSize() {
        return 96 + wOff * 8;
    }

    @Override
    public void update(byte in) {
        // When the eighth byte arrives, the word is complete and goes to W.
        xBuf[xBufOff++] = in;
        if (xBufOff == xBuf.length) {
            processWord(xBuf, 0);
            xBufOff = 0;
        }
        byteCount1++;
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        // Works in three phases: finish a partly filled word byte by byte, take whole 8-byte words
        // straight from the input, then buffer the tail. With xBufOff 3 and len 20, 5 bytes
        // complete the word, one 8-byte word is read directly, and the last 7 bytes wait in xBuf.
        while (xBufOff != 0 && len > 0) {
            update(in[inOff]);
            inOff++;
            len--;
        }
        while (len >= xBuf.length) {
            processWord(in, inOff);
            inOff += xBuf.length;
            len -= xBuf.length;
            // This path bypasses update(byte), so it has to count the bytes itself.
            byteCount1 += xBuf.length;
        }
        while (len > 0) {
            update(in[inOff]);
            inOff++;
            len--;
        }
    }

    /** Pads the message and processes the last block(s); the hash value is then in H0..H7. */
    public void finish() {
        // Folds the count first, so the low part is below 2^61 and shifting it left by 3 cannot
        // overflow.
        adjustByteCounts();
        long lowBitLength = byteCount1 << 3;
        long hiBitLength = byteCount2;

        // Padding is one 1 bit (the 0x80 byte), then zero bytes up to the word boundary; the rest
        // of the block is already zero.
        update((byte) 128);
        while (xBufOff != 0) {
            update((byte) 0);
        }
        processLength(lowBitLength, hiBitLength);
        processBlock();
    }

    @Override
    public void reset() {
        // Clears the counts, buffer and schedule but leaves H0..H7, which subclass reset methods
        // set.
        byteCount1 = 0;
        byteCount2 = 0;
        xBufOff = 0;
        for (int i = 0; i < xBuf.length; i++) {
            xBuf[i] = 0;
        }
        wOff = 0;
        for (int i = 0; i != W.length; i++) {
            W[i] = 0;
        }
    }

    private void processWord(byte[] in, int inOff) {
        W[wOff] = ByteOrderUtil.readLongBigEndian(in, inOff);
        if (++wOff == 16) {
            processBlock();
        }
    }

    /** Carries the byte count over 2^61 into the high word, so the bit length fits 128 bits. */
    private void adjustByteCounts() {
        // With byteCount1 = 2^61 + 5, the carry adds 1 to byteCount2 and leaves 5.
        if (byteCount1 > 0x1fffffffffffffffL) {
            byteCount2 += (byteCount1 >>> 61);
            byteCount1 &= 0x1fffffffffffffffL;
        }
    }

    private void processLength(long lowW, long hiW) {
        // The length takes words 14 and 15. If word 14 is already used (wOff is 15), that block is
        // compressed first, and the length goes into a fresh block of zero words.
        if (wOff > 14) {
            processBlock();
        }
        W[14] = hiW;
        W[15] = lowW;
    }

    private void processBlock() {
        adjustByteCounts();

        // Expands the 16 block words into the 80-word schedule.
        for (int t = 16; t <= 79; t++) {
            W[t] = sigma1(W[t - 2]) + W[t - 7] + sigma0(W[t - 15]) + W[t - 16];
        }

        long a = H0, b = H1, c = H2, d = H3, e = H4, f = H5, g = H6, h = H7;
        // Runs 80 compression rounds; long addition wraps modulo 2^64, as the algorithm requires.
        for (int t = 0; t < 80; t++) {
            long t1 = h + sum1(e) + ch(e, f, g) + K[t] + W[t];
            long t2 = sum0(a) + maj(a, b, c);
            h = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = t1 + t2;
        }

        // Adds the working values back into the hash value.
        H0 += a;
        H1 += b;
        H2 += c;
        H3 += d;
        H4 += e;
        H5 += f;
        H6 += g;
        H7 += h;

        // Clears the block so that the next one starts at word 0, with zero words beyond wOff.
        wOff = 0;
        for (int i = 0; i < 16; i++) {
            W[i] = 0;
        }
    }

    private static long ch(long x, long y, long z) {
        return (x & y) ^ (~x & z);
    }

    private static long maj(long x, long y, long z) {
        return (x & y) ^ (x & z) ^ (y & z);
    }

    private static long sum0(long x) {
        return Long.rotateRight(x, 28) ^ Long.rotateRight(x, 34) ^ Long.rotateRight(x, 39);
    }

    private static long sum1(long x) {
        return Long.rotateRight(x, 14) ^ Long.rotateRight(x, 18) ^ Long.rotateRight(x, 41);
    }

    private static long sigma0(long x) {
        return Long.rotateRight(x, 1) ^ Long.rotateRight(x, 8) ^ (x >>> 7);
    }

    private static long sigma1(long x) {
        return Long.rotateRight(x, 19) ^ Long.rotateRight(x, 61) ^ (x >>> 6);
    }

    /** The low 64 bits of floor(cbrt(p) * 2^64) for the first 80 primes p. */
    private static long[] roundConstants() {
        long[] k = new long[80];
        int found = 0;
        for (int p = 2; found < 80; p++) {
            if (BigInteger.valueOf(p).isProbablePrime(30)) {
                // Shifting left by 192 = 3 x 64 makes the integer cube root equal floor(cbrt(p) x
                // 2^64). longValue keeps its low 64 bits, which drops the integer part and leaves
                // the first 64 bits of the fraction. For p = 2 the root is about 1.26 x 2^64, and
                // the 1 in bit 64 is dropped.
                BigInteger n = BigInteger.valueOf(p).shiftLeft(192);
                k[found++] = integerCubeRoot(n).longValue();
            }
        }
        return k;
    }

    private static BigInteger integerCubeRoot(BigInteger n) {
        // Starts at a power of two above the cube root: n < 2^bitLength, so cbrt(n) <
        // 2^(bitLength/3 + 1). Newton steps then fall until one no longer does, which leaves
        // floor(cbrt(n)). For n = 27: bitLength is 5, so the start is 4; one step gives (8 + 1) /
        // 3 = 3, the next gives (6 + 3) / 3 = 3, which does not fall, so 3 is returned.
        BigInteger x = BigInteger.ONE.shiftLeft(n.bitLength() / 3 + 1);
        while (true) {
            // Newton step: y = (2x + n / x^2) / 3, from above
            BigInteger y = x.shiftLeft(1).add(n.divide(x.multiply(x))).divide(BigInteger.valueOf(3));
            if (y.compareTo(x) >= 0) {
                return x;
            }
            x = y;
        }
    }
}
