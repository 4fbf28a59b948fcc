/*
 * Computes MD4 message digests. update() gathers bytes in a 64-byte buffer and runs processBlock()
 * on each complete block. finish() appends the padding and the 64-bit bit length, writes the four
 * state words little-endian into the 16-byte digest, and calls reset(). The instance carries
 * state, count, buffer and words from one call to the next, so hashing is incremental and the
 * calls for one message must not be mixed with those for another. computeHash() and hashRange()
 * are one-shot wrappers that call update() and then finish().
 */
package com.spire.pdf.packages;

public class HashDigest2
{

    /**
     * Chaining words A, B, C and D, each a 32-bit value held in a long; bits above 32 that the
     * additions leave behind are masked off wherever the words are used.
     */
    private long[] state = new long[4];

    /**
     * Message length in bits: count[0] holds the low 32 bits, and count[1] holds the high bits
     * plus any carry out of count[0].
     */
    private long[] count = new long[2];

    /**
     * Bytes of the current incomplete block; the number of bytes in use is (count[0] / 8) mod 64.
     */
    private byte[] buffer;

    /**
     * Every finish() call writes into this same array and returns it, so a returned digest is
     * overwritten by the next one; copy it if it must be kept.
     */
    private byte[] digest;

    /**
     * Scratch space for the 16 little-endian words decoded from the block being processed.
     */
    private long[] words;

    /**
     * Rotation amounts for the four steps of each round; each round cycles through its four values
     * while the target word moves through a, d, c, b.
     */
    private static final byte ROUND1_SHIFT_1 = 3;

    private static final byte ROUND1_SHIFT_2 = 7;

    private static final byte ROUND1_SHIFT_3 = 11;

    private static final byte ROUND1_SHIFT_4 = 19;

    private static final byte ROUND2_SHIFT_1 = 3;

    private static final byte ROUND2_SHIFT_2 = 5;

    private static final byte ROUND2_SHIFT_3 = 9;

    private static final byte ROUND2_SHIFT_4 = 13;

    private static final byte ROUND3_SHIFT_1 = 3;

    private static final byte ROUND3_SHIFT_2 = 9;

    private static final byte ROUND3_SHIFT_3 = 11;

    private static final byte ROUND3_SHIFT_4 = 15;

    /**
     * Hashes the whole array in one call; a null array throws NullPointerException when its length
     * is read.
     */
    public byte[] computeHash(byte[] messageArray)
    {

        return hashRange(messageArray, 0, messageArray.length);
    }

    /**
     * Bitwise select: where x has a 1 the bit comes from y, otherwise from z. Masking ~x keeps the
     * result within 32 bits.
     */
    private long choose(long x, long y, long z)
    {
        return (x & 0xffffffffL & y) | (~x & 0xffffffffL & z);
    }

    /**
     * 32-bit left rotation carried out in a long. For example, x = 0x80000001 and n = 3 give
     * 0x40000000C, whose low 32 bits, 0x0000000C, are the rotated word; callers mask away the
     * extra bit above 32 before they use the value again.
     */
    private long rotateLeft(long x, byte n)
    {
        return ((x & 0xffffffffL) << (n & 0xff)) | ((x & 0xffffffffL) >> (32 - (n & 0xff)));
    }

    private void reset()
    {
        count[0] = count[1] = 0;
        // MD4 initial values. The L suffix on the two upper constants keeps them positive, because
        // as int literals they would sign-extend to negative longs.
        state[0] = (long) 0x67452301;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = (long) 0x10325476;
        // Clearing the buffer and the word scratch leaves no bytes of the previous message behind.
        ArrayUtil.clearBytes(buffer, 0, 64);
        ArrayUtil.clearLongs(words, 0, 16);
    }

    /**
     * Appends length bytes from messageArray, starting at index; the caller must keep index +
     * length within the array. Nothing is hashed until a 64-byte block is full, and finish()
     * relies on the bit count kept here.
     */
    public void update(byte[] messageArray, int index, int length)
    {
        // Number of bytes already buffered: the bit count divided by 8, mod 64.
        int index1 = (int) ((count[0] & 0xffffffffL) >> 3 & 0x3f);
        count[0] = (count[0] & 0xffffffffL) + ((length << 3) & 0xffffffffL);
        // If the masked sum is smaller than the bit count just added, the low word wrapped, so one
        // is carried into the high word.
        if ((count[0] & 0xffffffffL) < (length << 3))
        {
            count[1] = count[1] + 1;
        }

        // The bits of length that do not fit in length << 3 within 32 bits go to the high word.
        count[1] = (count[1] & 0xffffffffL) + ((length >> 29) & 0xffffffffL);
        int bIndex = 64 - index1;
        int sourcePostion = 0;
        // When the input can fill the buffer, the buffer is completed and processed, then whole
        // 64-byte blocks are hashed directly from messageArray without copying. Example: with 10
        // bytes buffered and length 150, 54 bytes fill the buffer, one block is processed from
        // offset 54, and the last 32 bytes go to buffer[0].
        if (length >= bIndex)
        {
            System.arraycopy(messageArray, index, buffer, index1, bIndex);
            sourcePostion = bIndex;
            processBlock(state, buffer, 0);
            for (bIndex = sourcePostion; bIndex + 64 - 1 < length; bIndex += 64)
            {
                processBlock(state, messageArray, index + bIndex);
            }

            index1 = 0;
            sourcePostion = bIndex;
        }

        // The remainder, always fewer than 64 bytes, stays in the buffer for the next call.
        System.arraycopy(messageArray, index + sourcePostion, buffer, index1, length - sourcePostion);

    }

    public byte[] finish()
    {
        // The bit length must be captured before the padding goes through update(), because
        // update() advances count.
        byte[] bits = new byte[8];
        wordsToBytes(bits, count);
        long index = ((count[0] & 0xffffffffL) >> 3) & 0x3f;
        // Pads the buffered length up to 56 mod 64, leaving 8 bytes for the length. Index 0 needs
        // 56 bytes; index 60 needs 60, so the data ends at 120 and the length bytes complete the
        // second block. The result always lies between 1 and 64.
        int paddingLength = (int) ((index & 0xffffffffL) < 56 ? (56 - (index & 0xffffffffL)) : (120 - (index & 0xffffffffL)));
        byte[] pad = createPadding(paddingLength);
        update(pad, 0, paddingLength);
        update(bits, 0, bits.length);
        // Once the length bytes complete the last block, the state holds the digest, written low
        // byte first.
        wordsToBytes(digest, state);
        // Resetting leaves the instance ready for a new message.
        reset();
        return digest;
    }

    /**
     * Bytes passed to earlier update() calls that were not yet finished are hashed together with
     * this range, because no reset happens first.
     */
    public byte[] hashRange(byte[] messageArray, int offset, int length)
    {
        update(messageArray, offset, length);
        return finish();
    }

    /**
     * Builds a 0x80 marker byte followed by zeros; a length of zero or less returns null, which
     * finish() never asks for.
     */
    private byte[] createPadding(int nLength)
    {
        byte[] oRet = null;
        if (nLength > 0)
        {
            oRet = new byte[nLength];
            oRet[0] = (byte) 0x80;
        }
        return oRet;
    }

    /**
     * Runs the 48 MD4 steps on the 64 bytes at bPos and adds the result into aryState. Each step
     * updates one of a, d, c or b through a one-element array, because Java passes longs by value.
     * Round 1 reads the words in order, round 2 by column (0, 4, 8, 12, 1, 5, …), and round 3 in
     * the order 0, 8, 4, 12, 2, 10, ….
     */
    private void processBlock(long[] aryState, byte[] aryBuffer, int bPos)
    {
        long a = aryState[0];
        long b = aryState[1];
        long c = aryState[2];
        long d = aryState[3];
        bytesToWords(words, aryBuffer, bPos);
        long[] arrWords = words;
        long[] tmp1 = { a };
        applyRound1(tmp1, b, c, d, arrWords[0], ROUND1_SHIFT_1);
        a = tmp1[0];
        long[] tmp2 = { d };
        applyRound1(tmp2, a, b, c, arrWords[1], ROUND1_SHIFT_2);
        d = tmp2[0];
        long[] tmp3 = { c };
        applyRound1(tmp3, d, a, b, arrWords[2], ROUND1_SHIFT_3);
        c = tmp3[0];
        long[] tmp4 = { b };
        applyRound1(tmp4, c, d, a, arrWords[3], ROUND1_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound1(tmp1, b, c, d, arrWords[4], ROUND1_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound1(tmp2, a, b, c, arrWords[5], ROUND1_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound1(tmp3, d, a, b, arrWords[6], ROUND1_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound1(tmp4, c, d, a, arrWords[7], ROUND1_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound1(tmp1, b, c, d, arrWords[8], ROUND1_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound1(tmp2, a, b, c, arrWords[9], ROUND1_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound1(tmp3, d, a, b, arrWords[10], ROUND1_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound1(tmp4, c, d, a, arrWords[11], ROUND1_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound1(tmp1, b, c, d, arrWords[12], ROUND1_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound1(tmp2, a, b, c, arrWords[13], ROUND1_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound1(tmp3, d, a, b, arrWords[14], ROUND1_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound1(tmp4, c, d, a, arrWords[15], ROUND1_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound2(tmp1, b, c, d, arrWords[0], ROUND2_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound2(tmp2, a, b, c, arrWords[4], ROUND2_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound2(tmp3, d, a, b, arrWords[8], ROUND2_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound2(tmp4, c, d, a, arrWords[12], ROUND2_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound2(tmp1, b, c, d, arrWords[1], ROUND2_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound2(tmp2, a, b, c, arrWords[5], ROUND2_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound2(tmp3, d, a, b, arrWords[9], ROUND2_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound2(tmp4, c, d, a, arrWords[13], ROUND2_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound2(tmp1, b, c, d, arrWords[2], ROUND2_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound2(tmp2, a, b, c, arrWords[6], ROUND2_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound2(tmp3, d, a, b, arrWords[10], ROUND2_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound2(tmp4, c, d, a, arrWords[14], ROUND2_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound2(tmp1, b, c, d, arrWords[3], ROUND2_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound2(tmp2, a, b, c, arrWords[7], ROUND2_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound2(tmp3, d, a, b, arrWords[11], ROUND2_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound2(tmp4, c, d, a, arrWords[15], ROUND2_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound3(tmp1, b, c, d, arrWords[0], ROUND3_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound3(tmp2, a, b, c, arrWords[8], ROUND3_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound3(tmp3, d, a, b, arrWords[4], ROUND3_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound3(tmp4, c, d, a, arrWords[12], ROUND3_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound3(tmp1, b, c, d, arrWords[2], ROUND3_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound3(tmp2, a, b, c, arrWords[10], ROUND3_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound3(tmp3, d, a, b, arrWords[6], ROUND3_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound3(tmp4, c, d, a, arrWords[14], ROUND3_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound3(tmp1, b, c, d, arrWords[1], ROUND3_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound3(tmp2, a, b, c, arrWords[9], ROUND3_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound3(tmp3, d, a, b, arrWords[5], ROUND3_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound3(tmp4, c, d, a, arrWords[13], ROUND3_SHIFT_4);
        b = tmp4[0];
        tmp1[0] = a;
        applyRound3(tmp1, b, c, d, arrWords[3], ROUND3_SHIFT_1);
        a = tmp1[0];
        tmp2[0] = d;
        applyRound3(tmp2, a, b, c, arrWords[11], ROUND3_SHIFT_2);
        d = tmp2[0];
        tmp3[0] = c;
        applyRound3(tmp3, d, a, b, arrWords[7], ROUND3_SHIFT_3);
        c = tmp3[0];
        tmp4[0] = b;
        applyRound3(tmp4, c, d, a, arrWords[15], ROUND3_SHIFT_4);
        b = tmp4[0];
        // Adding into the chaining values instead of replacing them links this block to every
        // earlier one; the sums may exceed 32 bits and are masked where they are used later.
        aryState[0] = (aryState[0] & 0xffffffffL) + (a & 0xffffffffL);
        aryState[1] = (aryState[1] & 0xffffffffL) + (b & 0xffffffffL);
        aryState[2] = (aryState[2] & 0xffffffffL) + (c & 0xffffffffL);
        aryState[3] = (aryState[3] & 0xffffffffL) + (d & 0xffffffffL);
    }

    /**
     * Creates a new digest and resets its state.
     */
    public HashDigest2()
    {
        // The arrays must exist before reset() runs, because it clears buffer and words.
        buffer = new byte[64];
        digest = new byte[16];
        words = new long[16];

        reset();
    }

    /**
     * Round 1 step: b[0] = rotate(b[0] + choose(b1, b2, b3) + b4, b5), with each input masked to
     * 32 bits first.
     */
    private void applyRound1(long[] b, long b1, long b2, long b3, long b4, byte b5)
    {
        b[0] = ((b[0] & 0xffffffffL) + ((choose(b1, b2, b3) & 0xffffffffL) + (b4 & 0xffffffffL)));
        b[0] = rotateLeft(b[0], b5);
    }

    /**
     * Each output bit is 1 when at least two of x, y and z have it set.
     */
    private long majority(long x, long y, long z)
    {
        return (x & 0xffffffffL & y) | (x & 0xffffffffL & z) | (y & 0xffffffffL & z);
    }

    /**
     * Round 2 step, like round 1 but using majority and adding the constant 0x5A827999; the
     * constant fits in a positive int, so it is added without sign extension.
     */
    private void applyRound2(long[] b, long b1, long b2, long b3, long b4, byte b5)
    {
        b[0] = ((b[0] & 0xffffffffL) + ((majority(b1, b2, b3) & 0xffffffffL) + (b4 & 0xffffffffL) + 0x5A827999));
        b[0] = rotateLeft(b[0], b5);
    }

    /**
     * Bitwise XOR of the three words, limited to 32 bits.
     */
    private long parity(long x, long y, long z)
    {
        return (x & 0xffffffffL) ^ (y & 0xffffffffL) ^ (z & 0xffffffffL);
    }

    /**
     * Round 3 step, using parity and the constant 0x6ED9EBA1, which is also positive as an int.
     */
    private void applyRound3(long[] b, long b1, long b2, long b3, long b4, byte b5)
    {
        b[0] = ((b[0] & 0xffffffffL) + ((parity(b1, b2, b3) & 0xffffffffL) + (b4 & 0xffffffffL) + 0x6ED9EBA1));
        b[0] = rotateLeft(b[0], b5);
    }

    /**
     * Decodes 64 bytes from bPos into 16 little-endian words, so bytes 01 02 03 04 become
     * 0x04030201; the caller must supply at least 64 bytes from bPos.
     */
    private void bytesToWords(long[] output, byte[] input, int bPos)
    {
        for (int i = 0, j = bPos; i < output.length; i++, j += 4)
        {
            output[i] = ((input[j] & 0xff)) | (input[j + 1] & 0xff) << 8 | ((input[j + 2] & 0xff) << 16) | ((input[j + 3] & 0xff) << 24);

        }
    }

    /**
     * Encodes output.length / 4 words low byte first, the reverse of bytesToWords; it is used for
     * the 8-byte length and the 16-byte digest.
     */
    private void wordsToBytes(byte[] output, long[] input)
    {
        for (int i = 0, j = 0; i < output.length; i += 4, j++)
        {
            output[i] = (byte) (input[j] & 0xffffffffL);
            output[i + 1] = (byte) ((input[j] & 0xffffffffL) >> 8);
            output[i + 2] = (byte) ((input[j] & 0xffffffffL) >> 16);
            output[i + 3] = (byte) ((input[j] & 0xffffffffL) >> 24);
        }
    }

    /**
     * Builds the result from the last character backwards, XORing the characters alternately with
     * k and j, with k applied to the last one; the break after each k step handles odd lengths.
     */
    public static String unscrambleString(String a)
    {
        int i = ((3 ^ 5) << 4) ^ ((3 << 2) ^ 1);
        int j = ((4 << 4) ^ (2 << 1));
        int k = ((3 ^ 5) << 4) ^ (2 << 1);

        char[] c = new char[a.length()];
        int b = a.length() - 1;
        while (b >= 0)
        {
            c[b] = (char) (a.charAt(b--) ^ k);
            if (b < 0)
                break;
            c[b] = (char) (a.charAt(b--) ^ j);
        }

        return new String(c);
    }
}
