/*
 * Computes a 16-byte digest by packing input bytes into sixteen little-endian 32-bit words and
 * mixing each full block into four chaining values. processBlock takes four bytes at a time and
 * runs the no-argument doFinal once sixteen words are buffered. That doFinal runs three rounds of
 * sixteen steps and adds the result into stateA to stateD. processLength writes a 64-bit length
 * into the last two words. doFinal(byte[], int) calls finish, writes the four state words
 * little-endian and resets.
 */
package com.spire.pdf.packages;

public class BlockHashDigest extends BlockDigest {

    private static final int ROUND_COUNT_A = 0x3;
    private static final int ROUND_COUNT_B = 0xb;
    private static final int ROUND_COUNT_C = 0x9;
    private static final int ROUND_COUNT_D = 0x3;
    private static final int ROUND_COUNT_E = 0x3;
    private static final int ROUND_COUNT_F = 0xb;
    private static final int ROUND_SHIFT_A = 0xf;
    private static final int ROUND_SHIFT_B = 0x5;
    private static final int ROUND_SHIFT_C = 0x9;
    private static final int ROUND_SHIFT_D = 0xd;
    private static final int ROUND_SHIFT_E = 0x10;
    private static final int ROUND_SHIFT_F = 0x7;
    private static final int ROUND_SHIFT_G = 0x13;

    /**
     * Index of the next free slot in blockWords, from 0 to 15 between calls; it returns to 0 each
     * time a block is compressed.
     */
    private int bufferOffset2;
    /**
     * stateA to stateD are the chaining values that each compression adds into and that
     * doFinal(byte[], int) emits in the order A, B, C, D.
     */
    private int stateC;
    private int stateA;

    @Override
    public Copyable copy() {
        // The copy constructor duplicates the chaining values, the buffered words and the offset,
        // so the copy can continue or finish on its own.
        return new BlockHashDigest(this);
    }

    public BlockHashDigest(BlockHashDigest other) {
        super(other);
        copyState(other);
    }

    @Override
    public int getDigestSize() {
        // Four 32-bit state words make sixteen output bytes.
        return 16;
    }

    @Override
    public void copyFrom(Copyable other) {
        // Throws ClassCastException when other is not a BlockHashDigest.
        copyState((BlockHashDigest) other);
    }

    private int stateB;
    private int stateD;
    /**
     * Holds the current block; words 14 and 15 take the message length before the final
     * compression.
     */
    private int[] blockWords = new int[16];

    @Override
    public int doFinal(byte[] out, int outOff) {
        // The state is read after finish returns and before reset, because reset overwrites the
        // chaining values; out needs at least outOff + 16 bytes.
        finish();
        writeIntLittleEndian(stateA, out, outOff);
        writeIntLittleEndian(stateB, out, outOff + 4);
        writeIntLittleEndian(stateC, out, outOff + 8);
        writeIntLittleEndian(stateD, out, outOff + 12);
        reset();
        return 16;
    }

    /**
     * Writes the low byte first, so 0x11223344 becomes the bytes 44 33 22 11.
     */
    private void writeIntLittleEndian(int value, byte[] out, int offset) {
        out[offset] = (byte) value;
        out[offset + 1] = (byte) (value >>> 8);
        out[offset + 2] = (byte) (value >>> 16);
        out[offset + 3] = (byte) (value >>> 24);
    }

    @Override
    public void reset() {
        // The base state is reset first, then the fixed starting chaining values are restored.
        super.reset();
        // initial chaining values
        stateA = 1732584193;
        stateB = -271733879;
        stateC = -1732584194;
        stateD = 271733878;
        // Clearing the offset and the words discards any partly filled block.
        bufferOffset2 = 0;
        for (int i = 0; i != blockWords.length; i++) {
            blockWords[i] = 0;
        }
    }

    private int parityOf(int x, int y, int z) {
        // Bitwise XOR of the three inputs, used by the third round.
        return x ^ y ^ z;
    }

    public BlockHashDigest() {
        // Puts a new instance in the same starting state that reset produces.
        reset();
    }

    @Override
    public void processBlock(byte[] in, int inOff) {
        // Masking each byte with 0xff stops a negative byte from sign-extending over the higher
        // bits; the bytes 01 02 03 04 become the word 0x04030201. in must hold four bytes from
        // inOff.
        blockWords[bufferOffset2++] =
                ((in[inOff] & 0xff) |
                        ((in[inOff + 1] & 0xff) << 8) |
                        ((in[inOff + 2] & 0xff) << 16) |
                        ((in[inOff + 3] & 0xff) << 24));
        // Sixteen words make 64 bytes, which is one full block, so the block is compressed.
        if (bufferOffset2 == 16) {
            doFinal();
        }
    }

    private int majority(int x, int y, int z) {
        // Each result bit is set when at least two of the three inputs have it set; used by the
        // second round.
        return (x & y) | (x & z) | (y & z);
    }

    @Override
    public void processLength(long length) {
        // At offset 15, word 14 already holds data, so that block is compressed first and the
        // length goes into the fresh zeroed block.
        if (bufferOffset2 > 14) {
            doFinal();
        }
        // The int casts keep 32 bits each: a length of 0x100000040 gives word 14 = 0x40 and word
        // 15 = 1.
        blockWords[14] = (int) (length & 0xffffffff);
        blockWords[15] = (int) (length >>> 32);
    }

    private int rotateLeft(int x, int n) {
        // Bits shifted out on the left come back on the right: rotateLeft(0x80000001, 1) is
        // 0x00000003.
        return (x << n) | (x >>> (32 - n));
    }

    private void copyState(BlockHashDigest other) {
        super.copyFrom(other);
        stateA = other.stateA;
        stateB = other.stateB;
        stateC = other.stateC;
        stateD = other.stateD;
        // Copies the contents rather than the reference, so the two digests never share a block
        // buffer.
        System.arraycopy(other.blockWords, 0, blockWords, 0, other.blockWords.length);
        bufferOffset2 = other.bufferOffset2;
    }

    private int choose(int x, int y, int z) {
        // Takes each bit from y where x has a 1 and from z where x has a 0; used by the first
        // round.
        return (x & y) | (~x & z);
    }

    @Override
    public void doFinal() {
        // The rounds work on local copies so that the starting values are still available for the
        // add-back at the end.
        int a = stateA;
        int b = stateB;
        int c = stateC;
        int d = stateD;
        // round 1
        a = rotateLeft((a + choose(b, c, d) + blockWords[0]), 0x3);
        d = rotateLeft((d + choose(a, b, c) + blockWords[1]), 0x7);
        c = rotateLeft((c + choose(d, a, b) + blockWords[2]), 0xb);
        b = rotateLeft((b + choose(c, d, a) + blockWords[3]), 0x13);
        a = rotateLeft((a + choose(b, c, d) + blockWords[4]), 0x3);
        d = rotateLeft((d + choose(a, b, c) + blockWords[5]), 0x7);
        c = rotateLeft((c + choose(d, a, b) + blockWords[6]), 0xb);
        b = rotateLeft((b + choose(c, d, a) + blockWords[7]), 0x13);
        a = rotateLeft((a + choose(b, c, d) + blockWords[8]), 0x3);
        d = rotateLeft((d + choose(a, b, c) + blockWords[9]), 0x7);
        c = rotateLeft((c + choose(d, a, b) + blockWords[10]), 0xb);
        b = rotateLeft((b + choose(c, d, a) + blockWords[11]), 0x13);
        a = rotateLeft((a + choose(b, c, d) + blockWords[12]), 0x3);
        d = rotateLeft((d + choose(a, b, c) + blockWords[13]), 0x7);
        c = rotateLeft((c + choose(d, a, b) + blockWords[14]), 0xb);
        b = rotateLeft((b + choose(c, d, a) + blockWords[15]), 0x13);
        // round 2
        a = rotateLeft((a + majority(b, c, d) + blockWords[0] + 1518500249), 0x3);
        d = rotateLeft((d + majority(a, b, c) + blockWords[4] + 1518500249), 0x5);
        c = rotateLeft((c + majority(d, a, b) + blockWords[8] + 1518500249), 0x9);
        b = rotateLeft((b + majority(c, d, a) + blockWords[12] + 1518500249), 0xd);
        a = rotateLeft((a + majority(b, c, d) + blockWords[1] + 1518500249), 0x3);
        d = rotateLeft((d + majority(a, b, c) + blockWords[5] + 1518500249), 0x5);
        c = rotateLeft((c + majority(d, a, b) + blockWords[9] + 1518500249), 0x9);
        b = rotateLeft((b + majority(c, d, a) + blockWords[13] + 1518500249), 0xd);
        a = rotateLeft((a + majority(b, c, d) + blockWords[2] + 1518500249), 0x3);
        d = rotateLeft((d + majority(a, b, c) + blockWords[6] + 1518500249), 0x5);
        c = rotateLeft((c + majority(d, a, b) + blockWords[10] + 1518500249), 0x9);
        b = rotateLeft((b + majority(c, d, a) + blockWords[14] + 1518500249), 0xd);
        a = rotateLeft((a + majority(b, c, d) + blockWords[3] + 1518500249), 0x3);
        d = rotateLeft((d + majority(a, b, c) + blockWords[7] + 1518500249), 0x5);
        c = rotateLeft((c + majority(d, a, b) + blockWords[11] + 1518500249), 0x9);
        b = rotateLeft((b + majority(c, d, a) + blockWords[15] + 1518500249), 0xd);
        // round 3
        a = rotateLeft((a + parityOf(b, c, d) + blockWords[0] + 1859775393), 0x3);
        d = rotateLeft((d + parityOf(a, b, c) + blockWords[8] + 1859775393), 0x9);
        c = rotateLeft((c + parityOf(d, a, b) + blockWords[4] + 1859775393), 0xb);
        b = rotateLeft((b + parityOf(c, d, a) + blockWords[12] + 1859775393), 0xf);
        a = rotateLeft((a + parityOf(b, c, d) + blockWords[2] + 1859775393), 0x3);
        d = rotateLeft((d + parityOf(a, b, c) + blockWords[10] + 1859775393), 0x9);
        c = rotateLeft((c + parityOf(d, a, b) + blockWords[6] + 1859775393), 0xb);
        b = rotateLeft((b + parityOf(c, d, a) + blockWords[14] + 1859775393), 0xf);
        a = rotateLeft((a + parityOf(b, c, d) + blockWords[1] + 1859775393), 0x3);
        d = rotateLeft((d + parityOf(a, b, c) + blockWords[9] + 1859775393), 0x9);
        c = rotateLeft((c + parityOf(d, a, b) + blockWords[5] + 1859775393), 0xb);
        b = rotateLeft((b + parityOf(c, d, a) + blockWords[13] + 1859775393), 0xf);
        a = rotateLeft((a + parityOf(b, c, d) + blockWords[3] + 1859775393), 0x3);
        d = rotateLeft((d + parityOf(a, b, c) + blockWords[11] + 1859775393), 0x9);
        c = rotateLeft((c + parityOf(d, a, b) + blockWords[7] + 1859775393), 0xb);
        b = rotateLeft((b + parityOf(c, d, a) + blockWords[15] + 1859775393), 0xf);
        // The round output is added to the previous chaining values rather than replacing them;
        // int addition wraps modulo 2^32.
        stateA = stateA + a;
        stateB = stateB + b;
        stateC = stateC + c;
        stateD = stateD + d;
        // Zeroing the offset and every word lets the next block, or the length words, start from a
        // clean buffer.
        this.bufferOffset2 = 0;
        int k = 0;
        for (int i = 0; i != blockWords.length; i++) {
            blockWords[k++] = 0;
        }
    }

    @Override
    public String getAlgorithmName() {
        return StringTable.lookup("");
    }

}
