/*
 * Runs an incremental hash over byte input using the SHA-1 block structure: five 32-bit chaining
 * words, 64-byte blocks, an 80-word message schedule and four groups of twenty rounds. hashCore
 * takes slices of any length, compresses each complete block with processBlock and keeps the tail
 * in buffer. hashFinal hands that tail to computeFinalHash, where addDataPadding compresses one or
 * two padded last blocks, and the state words become big-endian output bytes. state, count, buffer
 * and bufferLength persist across calls, so an instance carries one message at a time until
 * initialize resets it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class Sha1Hash extends HashAlgorithm
{
    /**
     * Block length in bytes: buffer has this size, hashCore and addDataPadding split and pad input
     * on this boundary, and processBlock reads exactly this many bytes from its offset.
     */
    private final static int BLOCK_SIZE = 64;
    /**
     * Chaining words, read at the start of processBlock and added into at its end;
     * computeFinalHash emits each element as four big-endian bytes, so the array length sets the
     * output length.
     */
    private long state[] = {};
    /**
     * Number of input bytes already compressed. It only grows in steps of BLOCK_SIZE, so it stays
     * a multiple of 64, and addDataPadding adds the buffered tail to it to get the message length.
     */
    private long count;
    /**
     * How many leading bytes of buffer hold input not yet compressed; hashCore keeps it between 0
     * and 63 because a full buffer is compressed at once.
     */
    private int bufferLength;
    /**
     * Holds input shorter than one block between hashCore calls; hashFinal passes it with
     * bufferLength to computeFinalHash.
     */
    private byte buffer[];
    /**
     * Records a 160-bit hash size, which matches five 32-bit words, and then sets every field to
     * its starting value through initialize.
     */
    public Sha1Hash () {
    	this.hashSizeValue = 160;
        this.initialize();
    }
    /**
     * Writes the low 32 bits of length longs, starting at offset, as big-endian bytes into a boxed
     * Byte array of length*4. The first check rejects ranges that run past the end of array; the
     * second rejects lengths whose byte count length*4 would overflow int. Example: the long
     * 0x10A0B0C0D gives 0A 0B 0C 0D, because bits above 32 are masked away before shifting.
     */
    private static Byte[] uintsToBytes(long array[],int offset,int length) {
        if (length + offset > array.length) {
            throw new IllegalArgumentException(LeftDelimiter.decryptString(""));
        }
        if (length > (Integer.MAX_VALUE / 4)) {
            throw new IllegalArgumentException(TemplateTextHolder.unscramble(""));
        }
        Byte[] result = new Byte[length*4];
        for (int i = offset; i < offset + length; i++) {
            for (int j = 0; j < 4; j++) {
                // Byte j, counted from the least significant end, goes to position 3-j of this
                // word's four-byte slot, so the most significant byte comes first.
                result[((i - offset) * 4) + 3 - j] = (byte)((array[i] & 0xffffffffL) >> (j * 8));
            }
        }
        return result;
    }
    /**
     * Same big-endian expansion as uintsToBytes, but over all 64 bits of each long, returned as a
     * primitive array of length*8; the overflow guard divides by 8 to match. Example: 800 becomes
     * 00 00 00 00 00 00 03 20.
     */
    private static byte[] longsToBytes(long array[],int offset,int length) {
        if (length + offset > array.length) {
            throw new IllegalArgumentException(LeftDelimiter.decryptString(""));
        }
        if (length > (Integer.MAX_VALUE / 8)) {
            throw new IllegalArgumentException(TemplateTextHolder.unscramble(""));
        }
        byte[] result = new byte[length * 8];
        for (int i = offset; i < offset + length; i++) {
            for (int j = 0; j < 8; j++) {
                // The cast to byte keeps only the low 8 bits of the shifted value, so no mask is
                // needed here.
                result[((i - offset) * 8) + 7 - j] = (byte)(array[i] >> (j * 8));
            }
        }
        return result;
    }
    /**
     * Finishes the message: addDataPadding first compresses the tail plus padding into state, then
     * each state word becomes four big-endian bytes, state[0] first. The boxed list and a
     * primitive array of the same length go to ArrayJoiner.toBytes, whose result is returned.
     * Calling it again without initialize would pad and compress on top of the finished state.
     */
    private byte[] computeFinalHash(byte inputBuffer[],int inputOffset,int inputCount) {
        addDataPadding(inputBuffer, inputOffset, inputCount);
        List<Byte> hashBytes = new List<Byte>();
        ArrayList allBytes = new ArrayList();
        for (int i = 0; i < state.length; i++) {
            // Each word is wrapped in a one-element array so uintsToBytes can produce its four
            // bytes; only the low 32 bits are kept, which drops any carry that processBlock's
            // additions left above bit 31.
            Byte[] words = uintsToBytes(new long[] {state[i]},0,1);
            allBytes.addRange(words);
            hashBytes.addRange(words);
        }
        // The second argument is a byte array as long as the collected list, four bytes per state
        // word.
        return ArrayJoiner.toBytes(hashBytes.toArray(),new byte[hashBytes.toArray().length]);
    }
    /**
     * Resets every field so the instance can start a new message: count and bufferLength go to
     * zero, and a new 64-byte buffer replaces the old one, which discards any partly buffered
     * input.
     */
    @Override
    public void initialize () {
        state = new long[] {};
        count = 0L;
        bufferLength = 0;
        buffer = new byte[BLOCK_SIZE];
    }
    // Compresses one 64-byte block into the running state.
    private void processBlock(byte inputBuffer[], int inputOffset) {
        // Message schedule: w[0..15] come straight from the block and w[16..79] are derived from
        // them below.
        long w[]                 = new long[80];
        // a through e are working copies of the five chaining words; the block is mixed into
        // these, and state changes only in the final additions.
        long a                = state[0];
        long b                = state[1];
        long c                = state[2];
        long d                = state[3];
        long e                = state[4];
        // Round constants, one per group of twenty rounds: K for 0-19, T for 20-39, k for 40-59
        // and dd for 60-79.
        long K                = 1518500249;
        long T                = 1859775393;
        long k                = 2400959708L;
        long dd               = 3395469782L;
        // Equals 0xFFFFFFFF; ANDing with it keeps the low 32 bits, which is how unsigned 32-bit
        // arithmetic is done in longs throughout this method.
        long theMaskNibble8=4294967295L;
        // Reads sixteen big-endian words from the 64 bytes at inputOffset, so the caller must
        // supply at least BLOCK_SIZE bytes from that offset.
        long[] words = bytesToUints(inputBuffer, inputOffset, BLOCK_SIZE);
        System.arraycopy(words, 0, w, 0, words.length);
        for (int t = 16; t < 80; t++) {
            // Expansion step: each new word is the XOR of the words 3, 8, 14 and 16 positions
            // back, each masked to 32 bits.
            long temp = ((w[t-16] & theMaskNibble8)^(w[t-14] & theMaskNibble8)^(w[t-8] & theMaskNibble8)^(w[t-3] & theMaskNibble8));
            // Rotates temp left by one within 32 bits: the mask drops the bit shifted past bit 31,
            // and the right shift by 31 brings that bit back in at bit 0. Example: 0x80000001
            // becomes 0x00000003.
            w[t] = ((temp << 1) & theMaskNibble8)|((temp & theMaskNibble8)>>31);
        }
        // rounds 0-19
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (b & theMaskNibble8) & ((c & theMaskNibble8) ^ (d & theMaskNibble8))) + K)
                + (w[0] & theMaskNibble8));
        // Each round adds four terms to the register holding the oldest value: rotate-left-5 of
        // the newest register, a round function of the next three, the group constant and w[t].
        // The register after the newest is then rotated left by 30, written as left 30 OR right 2.
        // In rounds 0-19 the function d ^ (b & (c ^ d)) takes each bit from c where b is 1 and
        // from d where b is 0, because & binds tighter than ^.
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        // The registers are not shifted each round. Instead their roles rotate: this sum goes into
        // d, which now plays the part e had before. After five rounds the roles return to where
        // they started, and eighty is a multiple of five, so a through e line up with state[0..4]
        // at the end.
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (a & theMaskNibble8) & ((b & theMaskNibble8) ^ (c & theMaskNibble8))) + K)
                + (w[1] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        // Sums are stored without masking, so a register can briefly hold bits above 32. Every
        // later read masks it, and the low 32 bits of a sum depend only on the low 32 bits of its
        // terms, so the effect is 32-bit wraparound.
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (e & theMaskNibble8) & ((a & theMaskNibble8) ^ (b & theMaskNibble8))) + K)
                + (w[2] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (d & theMaskNibble8) & ((e & theMaskNibble8) ^ (a & theMaskNibble8))) + K)
                + (w[3] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (c & theMaskNibble8) & ((d & theMaskNibble8) ^ (e & theMaskNibble8))) + K)
                + (w[4] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (b & theMaskNibble8) & ((c & theMaskNibble8) ^ (d & theMaskNibble8))) + K)
                + (w[5] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (a & theMaskNibble8) & ((b & theMaskNibble8) ^ (c & theMaskNibble8))) + K)
                + (w[6] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (e & theMaskNibble8) & ((a & theMaskNibble8) ^ (b & theMaskNibble8))) + K)
                + (w[7] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (d & theMaskNibble8) & ((e & theMaskNibble8) ^ (a & theMaskNibble8))) + K)
                + (w[8] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (c & theMaskNibble8) & ((d & theMaskNibble8) ^ (e & theMaskNibble8))) + K)
                + (w[9] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (b & theMaskNibble8) & ((c & theMaskNibble8) ^ (d & theMaskNibble8))) + K)
                + (w[10] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (a & theMaskNibble8) & ((b & theMaskNibble8) ^ (c & theMaskNibble8))) + K)
                + (w[11] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (e & theMaskNibble8) & ((a & theMaskNibble8) ^ (b & theMaskNibble8))) + K)
                + (w[12] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (d & theMaskNibble8) & ((e & theMaskNibble8) ^ (a & theMaskNibble8))) + K)
                + (w[13] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (c & theMaskNibble8) & ((d & theMaskNibble8) ^ (e & theMaskNibble8))) + K)
                + (w[14] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (b & theMaskNibble8) & ((c & theMaskNibble8) ^ (d & theMaskNibble8))) + K)
                + (w[15] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (a & theMaskNibble8) & ((b & theMaskNibble8) ^ (c & theMaskNibble8))) + K)
                + (w[16] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (e & theMaskNibble8) & ((a & theMaskNibble8) ^ (b & theMaskNibble8))) + K)
                + (w[17] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (d & theMaskNibble8) & ((e & theMaskNibble8) ^ (a & theMaskNibble8))) + K)
                + (w[18] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (c & theMaskNibble8) & ((d & theMaskNibble8) ^ (e & theMaskNibble8))) + K)
                + (w[19] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        // rounds 20-39
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + T) + (w[20] & theMaskNibble8));
        // Rounds 20-39 have the same shape as the first group, but use the parity function, the
        // XOR of the three registers, and the constant T.
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + T) + (w[21] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + T) + (w[22] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + T) + (w[23] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + T) + (w[24] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + T) + (w[25] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + T) + (w[26] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + T) + (w[27] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + T) + (w[28] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + T) + (w[29] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + T) + (w[30] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + T) + (w[31] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + T) + (w[32] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + T) + (w[33] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + T) + (w[34] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + T) + (w[35] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + T) + (w[36] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + T) + (w[37] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + T) + (w[38] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + T) + (w[39] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        // rounds 40-59
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) & (c & theMaskNibble8) | (d & theMaskNibble8) & ((b & theMaskNibble8) | (c & theMaskNibble8))) + k)
                + (w[40] & theMaskNibble8));
        // Rounds 40-59 use (b & c) | (d & (b | c)), which sets a bit when at least two of the
        // three registers have it set; since & binds tighter than |, no further parentheses are
        // needed. One-bit example: b=1, c=0, d=1 gives 0 | (1 & 1) = 1.
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) & (b & theMaskNibble8) | (c & theMaskNibble8) & ((a & theMaskNibble8) | (b & theMaskNibble8))) + k)
                + (w[41] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) & (a & theMaskNibble8) | (b & theMaskNibble8) & ((e & theMaskNibble8) | (a & theMaskNibble8))) + k)
                + (w[42] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) & (e & theMaskNibble8) | (a & theMaskNibble8) & ((d & theMaskNibble8) | (e & theMaskNibble8))) + k)
                + (w[43] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) & (d & theMaskNibble8) | (e & theMaskNibble8) & ((c & theMaskNibble8) | (d & theMaskNibble8))) + k)
                + (w[44] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) & (c & theMaskNibble8) | (d & theMaskNibble8) & ((b & theMaskNibble8) | (c & theMaskNibble8))) + k)
                + (w[45] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) & (b & theMaskNibble8) | (c & theMaskNibble8) & ((a & theMaskNibble8) | (b & theMaskNibble8))) + k)
                + (w[46] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) & (a & theMaskNibble8) | (b & theMaskNibble8) & ((e & theMaskNibble8) | (a & theMaskNibble8))) + k)
                + (w[47] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) & (e & theMaskNibble8) | (a & theMaskNibble8) & ((d & theMaskNibble8) | (e & theMaskNibble8))) + k)
                + (w[48] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) & (d & theMaskNibble8) | (e & theMaskNibble8) & ((c & theMaskNibble8) | (d & theMaskNibble8))) + k)
                + (w[49] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) & (c & theMaskNibble8) | (d & theMaskNibble8) & ((b & theMaskNibble8) | (c & theMaskNibble8))) + k)
                + (w[50] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) & (b & theMaskNibble8) | (c & theMaskNibble8) & ((a & theMaskNibble8) | (b & theMaskNibble8))) + k)
                + (w[51] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) & (a & theMaskNibble8) | (b & theMaskNibble8) & ((e & theMaskNibble8) | (a & theMaskNibble8))) + k)
                + (w[52] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) & (e & theMaskNibble8) | (a & theMaskNibble8) & ((d & theMaskNibble8) | (e & theMaskNibble8))) + k)
                + (w[53] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) & (d & theMaskNibble8) | (e & theMaskNibble8) & ((c & theMaskNibble8) | (d & theMaskNibble8))) + k)
                + (w[54] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) & (c & theMaskNibble8) | (d & theMaskNibble8) & ((b & theMaskNibble8) | (c & theMaskNibble8))) + k)
                + (w[55] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) & (b & theMaskNibble8) | (c & theMaskNibble8) & ((a & theMaskNibble8) | (b & theMaskNibble8))) + k)
                + (w[56] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) & (a & theMaskNibble8) | (b & theMaskNibble8) & ((e & theMaskNibble8) | (a & theMaskNibble8))) + k)
                + (w[57] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) & (e & theMaskNibble8) | (a & theMaskNibble8) & ((d & theMaskNibble8) | (e & theMaskNibble8))) + k)
                + (w[58] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) & (d & theMaskNibble8) | (e & theMaskNibble8) & ((c & theMaskNibble8) | (d & theMaskNibble8))) + k)
                + (w[59] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        // rounds 60-79
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + dd) + (w[60] & theMaskNibble8));
        // Rounds 60-79 use the parity function again, now with the constant dd.
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + dd) + (w[61] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + dd) + (w[62] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + dd) + (w[63] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + dd) + (w[64] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + dd) + (w[65] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + dd) + (w[66] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + dd) + (w[67] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + dd) + (w[68] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + dd) + (w[69] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + dd) + (w[70] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + dd) + (w[71] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + dd) + (w[72] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + dd) + (w[73] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + dd) + (w[74] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        e = (e & theMaskNibble8) + ((((a << 5) & theMaskNibble8) | ((a & theMaskNibble8) >> 27))
                + (((b & theMaskNibble8) ^ (c & theMaskNibble8) ^ (d & theMaskNibble8)) + dd) + (w[75] & theMaskNibble8));
        b = ((b << 30) & theMaskNibble8) | ((b & theMaskNibble8) >> 2);
        d = (d & theMaskNibble8) + ((((e << 5) & theMaskNibble8) | ((e & theMaskNibble8) >> 27))
                + (((a & theMaskNibble8) ^ (b & theMaskNibble8) ^ (c & theMaskNibble8)) + dd) + (w[76] & theMaskNibble8));
        a = ((a << 30) & theMaskNibble8) | ((a & theMaskNibble8) >> 2);
        c = (c & theMaskNibble8) + ((((d << 5) & theMaskNibble8) | ((d & theMaskNibble8) >> 27))
                + (((e & theMaskNibble8) ^ (a & theMaskNibble8) ^ (b & theMaskNibble8)) + dd) + (w[77] & theMaskNibble8));
        e = ((e << 30) & theMaskNibble8) | ((e & theMaskNibble8) >> 2);
        b = (b & theMaskNibble8) + ((((c << 5) & theMaskNibble8) | ((c & theMaskNibble8) >> 27))
                + (((d & theMaskNibble8) ^ (e & theMaskNibble8) ^ (a & theMaskNibble8)) + dd) + (w[78] & theMaskNibble8));
        d = ((d << 30) & theMaskNibble8) | ((d & theMaskNibble8) >> 2);
        a = (a & theMaskNibble8) + ((((b << 5) & theMaskNibble8) | ((b & theMaskNibble8) >> 27))
                + (((c & theMaskNibble8) ^ (d & theMaskNibble8) ^ (e & theMaskNibble8)) + dd) + (w[79] & theMaskNibble8));
        c = ((c << 30) & theMaskNibble8) | ((c & theMaskNibble8) >> 2);
        // Feed-forward: each final register is added to its chaining word rather than replacing
        // it. The sum can carry into bit 32, which later masking and uintsToBytes discard.
        state[0] = (state[0] & theMaskNibble8) + (a &theMaskNibble8);
        state[1] = (state[1] & theMaskNibble8) + (b &theMaskNibble8);
        state[2] = (state[2] & theMaskNibble8) + (c &theMaskNibble8);
        state[3] = (state[3] & theMaskNibble8) + (d &theMaskNibble8);
        state[4] = (state[4] & theMaskNibble8) + (e &theMaskNibble8);
    }
    /**
     * Pads the last partial block and compresses it. The inputCount bytes are copied, one 0x80
     * byte follows, zeros fill up to the last eight bytes of a 64- or 128-byte array, and the
     * total message length in bits goes big-endian into those eight bytes. hashFinal passes the
     * buffered tail, so inputCount is below 64 and count is a multiple of 64.
     */
    private void addDataPadding(byte inputBuffer[],int inputOffset,int inputCount)
    {
        // First the position within the last block; the assignment inside the if then turns
        // padLength into the number of bytes before the eight-byte length field, the 0x80 marker
        // included.
        int padLength = (int)((inputCount + count) % BLOCK_SIZE);
        // If 56 minus the position is 0 or less, the marker and the length do not fit in this
        // block, so a whole extra block is added. Examples: a 3-byte tail gives 53 and a 64-byte
        // array; a 55-byte tail gives 1 and 55+1+8=64; a 56-byte tail gives 0, which is raised to
        // 64, for 128 bytes.
        if ((padLength = (BLOCK_SIZE - ((int)8)) - padLength) < 1) {
            padLength += BLOCK_SIZE;
        }
        byte padded[] = new byte[inputCount + padLength + 8 ];
        System.arraycopy(inputBuffer, inputOffset, padded, 0, inputCount);
        padded[inputCount] = ((byte)0x80);
        // Length in bits of all input fed in. Example: one compressed block plus a 36-byte tail is
        // (64+36)*8 = 800 bits.
        long dataLen = (count + inputCount) * 8;
        System.arraycopy(longsToBytes(new long[] { dataLen }, 0, 1), 0, padded, padded.length - 8, 8);
        processBlock(padded, 0);
        // The padded array can only be 64 or 128 bytes long, so a second block is compressed only
        // in the longer case.
        if (padded.length == (BLOCK_SIZE * 2)) {
            processBlock(padded, BLOCK_SIZE);
        }
    }
    /**
     * Takes input slices of any length and compresses each complete 64-byte block as soon as it is
     * available, keeping partial blocks in buffer. Example: with 10 bytes buffered and cbSize 100,
     * 54 bytes complete the buffer, that block is compressed, and the remaining 46 bytes are
     * buffered, with no block read straight from array.
     */
    @Override
    public void hashCore (byte array[],int ibStart,int cbSize) {
        int index = 0;
        if (bufferLength > 0) {
            // The test is strictly less than: a slice that exactly fills the free space takes the
            // else branch and is compressed at once, so buffer never stays full.
            if (cbSize < BLOCK_SIZE - bufferLength) {
                System.arraycopy(array,
                        ibStart,
                        buffer,
                        bufferLength,
                        cbSize);
                // This path runs only when cbSize is below the free space, so bufferLength stays
                // under 64.
                bufferLength += cbSize;
                return;
            }
            else {
                int i = BLOCK_SIZE - bufferLength;
                System.arraycopy(array, ibStart, buffer, bufferLength, i);
                processBlock(buffer, 0);
                // count grows only when a full block has been compressed; buffered bytes are added
                // to it only in addDataPadding.
                count += BLOCK_SIZE;
                bufferLength = 0;
                // ibStart and cbSize move past the bytes used to fill the buffer, so the code
                // below treats the rest as a new slice that starts on a block boundary of the
                // message.
                ibStart += i;
                cbSize -= i;
            }
        }
        // Covers the largest multiple of 64 within cbSize and reads each block straight from the
        // caller's array, without copying it into buffer.
        while (index < cbSize - (cbSize % BLOCK_SIZE)) {
            processBlock(array, ibStart + index);
            count += BLOCK_SIZE;
            index += BLOCK_SIZE;
        }
        // Leftover bytes are copied to the start of buffer. When there are none, bufferLength is
        // left unchanged, and on every path that reaches here it is already zero.
        int len = cbSize % BLOCK_SIZE;
        if (len != 0) {
            System.arraycopy(array,
                    ibStart + cbSize - len,
                    buffer,
                    0,
                    len);
            bufferLength = len;
        }
    }
    /**
     * Completes the hash over the buffered tail. count and state are not reset here, so a new
     * message needs initialize first.
     */
    @Override
    public byte[] hashFinal () {
    	return computeFinalHash(buffer, 0, bufferLength);
    }
    /**
     * Reads length bytes from offset as big-endian 32-bit words, each stored as a non-negative
     * long from 0 to 4294967295. An IllegalArgumentException is thrown if the range runs past the
     * end of array or if length is not a multiple of 4.
     */
    private static long[] bytesToUints(byte array[],int offset,int length) {
        if (length + offset > array.length) {
            throw new IllegalArgumentException(LeftDelimiter.decryptString(""));
        }
        if (length % 4 != 0) {
            throw new IllegalArgumentException("");
        }
        long words[] = new long[length/4];
        int i = 0;
        for (int position = offset; i < words.length; position += 4, i++) {
            // & 0xFF turns the signed byte into 0..255 before widening, so no sign extension
            // occurs. Example: bytes 80 00 00 01 give 2147483649, not a negative number.
            long val = ((long)(array[position] & 0xFF)) << 24;
            // The masks keep each byte in its own eight-bit lane within the low 32 bits before the
            // lanes are ORed together.
            val = val & (0xFFFFFFFFL) & (0xFFL << 24);
            long tmp = ((long)(array[position + 1] & 0xFF)) << 16;
            val |= tmp & (0xFFFFFFFFL) & (0xFFL << 16);
            tmp = ((long)(array[position + 2] & 0xFF)) << 8;
            val |= tmp & (0xFFFFFFFFL) & (0xFFL << 8);
            tmp = ((long)(array[position + 3] & 0xFF));
            val |= tmp & (0xFFFFFFFFL) & (0xFF);
            words[i] = val;
        }
        return words;
    }

}
