/*
 * Computes a 16-byte message digest incrementally: update buffers input into 64-byte blocks and
 * runs processBlock on each full one, and finish pads the data, appends the bit length and emits
 * the four state words as little-endian bytes. The state, the 64-bit bit counter, the
 * partial-block buffer and the word scratch array are shared across calls, so the order is reset
 * (done by the constructor and by finish), any number of update calls, then one finish. After
 * finish the object is ready for a new message.
 */
package com.spire.pdf.packages;

public class DefaultHashAlgorithm extends CryptoHashAlgorithm {

    private static final int ROUND1_SHIFT_A = 3;
    private static final int ROUND1_SHIFT_B = 7;
    private static final int ROUND1_SHIFT_C = 11;
    private static final int ROUND1_SHIFT_D = 19;

    private static final int ROUND2_SHIFT_A = 3;
    private static final int ROUND2_SHIFT_B = 5;
    private static final int ROUND2_SHIFT_C = 9;
    private static final int ROUND2_SHIFT_D = 13;

    private static final int ROUND3_SHIFT_A = 3;
    private static final int ROUND3_SHIFT_B = 9;
    private static final int ROUND3_SHIFT_C = 11;
    private static final int ROUND3_SHIFT_D = 15;

    /**
     * Four chaining words, each meant as an unsigned 32-bit value held in a long; every reader
     * masks to the low 32 bits, so bits above that are ignored.
     */
    private long[] state = new long[4];
    /**
     * Total message length in bits, split into a low and a high 32-bit half.
     */
    private long[] bitCount;
    private byte[] buffer;
    private byte[] digest;
    private long[] words;

    /**
     * Builds the padding: a single 0x80 byte followed by zeros; finish never asks for fewer than
     * one byte, so the null branch is not reached from there.
     */
    private byte[] createPadding(int num){
        byte[] bytes;
        if(num > 0)
        {
            bytes = new byte[num];
            bytes[0] = -128;
        }
        else
        {
            bytes = null;
        }
        return bytes;
    }

    public DefaultHashAlgorithm(){
        bitCount = new long[2];
        buffer = new byte[64];
        digest = new byte[16];
        words = new long[16];
        // Loads the initial state; without it the first block would be mixed into an all-zero
        // state.
        reset();
    }

    @Override
    public void update(byte[] buffer, int index, int count){
        // Number of bytes already waiting in the partial buffer, taken from the bit count before
        // it grows: bytes = bits / 8, modulo 64.
        int num = (int)(((bitCount[0] & 0xFFFFFFFFL) >> 3) & 0x3fL);
        bitCount[0] = (bitCount[0] & 0xffffffffL) + ((count << 3) & 0xffffffffL);
        // If the low half wrapped past 32 bits, the masked sum is smaller than what was added, so
        // a carry goes into the high half.
        if((bitCount[0] & 0xffffffffL) < (long)(count << 3)){
            bitCount[1] = (long)(bitCount[1] + 1L);
        }
        // count >> 29 is the part of count * 8 that does not fit in 32 bits.
        bitCount[1] = (bitCount[1] & 0xffffffffL) + ((count >> 29) & 0xffffffffL);
        int num2 = 64 -num;
        int num3 = 0;
        // Only when the new bytes fill the pending block: top it up and hash it, then hash whole
        // 64-byte blocks straight from the caller's array. Example: 10 bytes waiting and count 100
        // gives num2 = 54, one block hashed, 54 + 63 < 100 fails, so the remaining 46 bytes go to
        // buffer offset 0.
        if(count >= num2){
            num3 = num2;
            ArrayUtil.copy(ArrayUtil.wrap(buffer),index, ArrayUtil.wrap(this.buffer),num, num2);
            processBlock(state, this.buffer, 0);
            while((num3 + 63) < count){
                long[] numArray = state;
                int num4 = num3;
                num3 += 64;
                processBlock(numArray, buffer, index + num4);
            }
            num = 0;
        }
        // Keeps the leftover tail (fewer than 64 bytes) for a later update or finish.
        ArrayUtil.copy(ArrayUtil.wrap(buffer),index + num3, ArrayUtil.wrap(this.buffer),num, count - num3);
    }

    @Override
    public byte[] finish(){
        byte[] destinationArray = new byte[8];
        // The bit length is encoded before padding because the update calls below change bitCount.
        encodeWords(destinationArray, bitCount);
        int length = (int)(((bitCount[0] & 0xFFFFFFFFL) >> 3) & 0x3f);
        // Pads so that the length ends at 56 bytes modulo 64, leaving room for the 8 length bytes.
        // Example: 3 bytes pending gives 53 bytes of padding, then 8 length bytes fill one block;
        // 60 pending gives 60 bytes of padding for two blocks.
        int num2 = (int)((length & 0xffffffffL) < 56L ? (56L - (length & 0xffffffffL)) : (120L - (length & 0xffffffffL)));
        byte[] buffer = createPadding(num2);
        update(buffer, 0, num2);
        update(destinationArray, 0, destinationArray.length);
        // The same digest array is returned by every finish, so a later finish overwrites what an
        // earlier caller holds.
        encodeWords(digest, state);
        // Clears the state so the next message starts fresh.
        reset();
        return digest;
    }

    @Override
    public void reset(){
        bitCount[0] = 0L;
        bitCount[1] = 0L;
        state[0] = 0x67452301L;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476L;
        ArrayFactory.clearBytes(buffer, 0, 64);
        ArrayFactory.clearLongs(words, 0, 16);
    }

    /**
     * The working word is passed in a one-element array so the step can write its new value back
     * to the caller.
     */
    private void roundOne(long[] a, long b, long c, long d, long k, byte s) {
        a[0] = (long)(a[0] + ((selectFunction(b, c, d) + (k)) & 0xffffffffL));
        a[0] = rotateLeft(a[0], s);
    }

    private void roundTwo(long[] a, long b, long c, long d, long k, byte s) {
        a[0] = (long)(a[0] + ((majority(b, c, d) + (k) + 1518500249L) & 0xffffffffL));
        a[0] = rotateLeft(a[0], s);
    }

    private void roundThree(long[] a, long b, long c, long d, long k, byte s) {
        a[0] = (long)(a[0] + ((parity(b, c, d) + (k) + 1859775393L) & 0xffffffffL));
        a[0] = rotateLeft(a[0], s);
    }

    // Transforms one 64-byte block in three rounds of sixteen steps each
    private void processBlock(long[] state, byte[] block, int index){
        long[] num8;
        long a = state[0];
        long b = state[1];
        long c = state[2];
        long d = state[3];
        decodeWords(words, block, index);
        roundOne(num8 = new long[]{a}, b, c, d, words[0], (byte) ROUND1_SHIFT_A);
        a = num8[0];
        roundOne(num8 = new long[]{d}, a, b, c, words[1], (byte) ROUND1_SHIFT_B);
        d = num8[0];
        roundOne(num8 = new long[]{c}, d, a, b, words[2], (byte) ROUND1_SHIFT_C);
        c = num8[0];
        roundOne(num8 = new long[]{b}, c, d, a, words[3], (byte) ROUND1_SHIFT_D);
        b = num8[0];
        roundOne(num8 = new long[]{a}, b, c, d, words[4], (byte) ROUND1_SHIFT_A);
        a = num8[0];
        roundOne(num8 = new long[]{d}, a, b, c, words[5], (byte) ROUND1_SHIFT_B);
        d = num8[0];
        roundOne(num8 = new long[]{c}, d, a, b, words[6], (byte) ROUND1_SHIFT_C);
        c = num8[0];
        roundOne(num8 = new long[]{b}, c, d, a, words[7], (byte) ROUND1_SHIFT_D);
        b = num8[0];
        roundOne(num8 = new long[]{a}, b, c, d, words[8], (byte) ROUND1_SHIFT_A);
        a = num8[0];
        roundOne(num8 = new long[]{d}, a, b, c, words[9], (byte) ROUND1_SHIFT_B);
        d = num8[0];
        roundOne(num8 = new long[]{c}, d, a, b, words[10], (byte) ROUND1_SHIFT_C);
        c = num8[0];
        roundOne(num8 = new long[]{b}, c, d, a, words[11], (byte) ROUND1_SHIFT_D);
        b = num8[0];
        roundOne(num8 = new long[]{a}, b, c, d, words[12], (byte) ROUND1_SHIFT_A);
        a = num8[0];
        roundOne(num8 = new long[]{d}, a, b, c, words[13], (byte) ROUND1_SHIFT_B);
        d = num8[0];
        roundOne(num8 = new long[]{c}, d, a, b, words[14], (byte) ROUND1_SHIFT_C);
        c = num8[0];
        roundOne(num8 = new long[]{b}, c, d, a, words[15], (byte) ROUND1_SHIFT_D);
        b = num8[0];
        roundTwo(num8 = new long[]{a}, b, c, d, words[0], (byte) ROUND2_SHIFT_A);
        a = num8[0];
        roundTwo(num8 = new long[]{d}, a, b, c, words[4], (byte) ROUND2_SHIFT_B);
        d = num8[0];
        roundTwo(num8 = new long[]{c}, d, a, b, words[8], (byte) ROUND2_SHIFT_C);
        c = num8[0];
        roundTwo(num8 = new long[]{b}, c, d, a, words[12], (byte) ROUND2_SHIFT_D);
        b = num8[0];
        roundTwo(num8 = new long[]{a}, b, c, d, words[1], (byte) ROUND2_SHIFT_A);
        a = num8[0];
        roundTwo(num8 = new long[]{d}, a, b, c, words[5], (byte) ROUND2_SHIFT_B);
        d = num8[0];
        roundTwo(num8 = new long[]{c}, d, a, b, words[9], (byte) ROUND2_SHIFT_C);
        c = num8[0];
        roundTwo(num8 = new long[]{b}, c, d, a, words[13], (byte) ROUND2_SHIFT_D);
        b = num8[0];
        roundTwo(num8 = new long[]{a}, b, c, d, words[2], (byte) ROUND2_SHIFT_A);
        a = num8[0];
        roundTwo(num8 = new long[]{d}, a, b, c, words[6], (byte) ROUND2_SHIFT_B);
        d = num8[0];
        roundTwo(num8 = new long[]{c}, d, a, b, words[10], (byte) ROUND2_SHIFT_C);
        c = num8[0];
        roundTwo(num8 = new long[]{b}, c, d, a, words[14], (byte) ROUND2_SHIFT_D);
        b = num8[0];
        roundTwo(num8 = new long[]{a}, b, c, d, words[3], (byte) ROUND2_SHIFT_A);
        a = num8[0];
        roundTwo(num8 = new long[]{d}, a, b, c, words[7], (byte) ROUND2_SHIFT_B);
        d = num8[0];
        roundTwo(num8 = new long[]{c}, d, a, b, words[11], (byte) ROUND2_SHIFT_C);
        c = num8[0];
        roundTwo(num8 = new long[]{b}, c, d, a, words[15], (byte) ROUND2_SHIFT_D);
        b = num8[0];
        roundThree(num8 = new long[]{a}, b, c, d, words[0], (byte) ROUND3_SHIFT_A);
        a = num8[0];
        roundThree(num8 = new long[]{d}, a, b, c, words[8], (byte) ROUND3_SHIFT_B);
        d = num8[0];
        roundThree(num8 = new long[]{c}, d, a, b, words[4], (byte) ROUND3_SHIFT_C);
        c = num8[0];
        roundThree(num8 = new long[]{b}, c, d, a, words[12], (byte) ROUND3_SHIFT_D);
        b = num8[0];
        roundThree(num8 = new long[]{a}, b, c, d, words[2], (byte) ROUND3_SHIFT_A);
        a = num8[0];
        roundThree(num8 = new long[]{d}, a, b, c, words[10], (byte) ROUND3_SHIFT_B);
        d = num8[0];
        roundThree(num8 = new long[]{c}, d, a, b, words[6], (byte) ROUND3_SHIFT_C);
        c = num8[0];
        roundThree(num8 = new long[]{b}, c, d, a, words[14], (byte) ROUND3_SHIFT_D);
        b = num8[0];
        roundThree(num8 = new long[]{a}, b, c, d, words[1], (byte) ROUND3_SHIFT_A);
        a = num8[0];
        roundThree(num8 = new long[]{d}, a, b, c, words[9], (byte) ROUND3_SHIFT_B);
        d = num8[0];
        roundThree(num8 = new long[]{c}, d, a, b, words[5], (byte) ROUND3_SHIFT_C);
        c = num8[0];
        roundThree(num8 = new long[]{b}, c, d, a, words[13], (byte) ROUND3_SHIFT_D);
        b = num8[0];
        roundThree(num8 = new long[]{a}, b, c, d, words[3], (byte) ROUND3_SHIFT_A);
        a = num8[0];
        roundThree(num8 = new long[]{d}, a, b, c, words[11], (byte) ROUND3_SHIFT_B);
        d = num8[0];
        roundThree(num8 = new long[]{c}, d, a, b, words[7], (byte) ROUND3_SHIFT_C);
        c = num8[0];
        roundThree(num8 = new long[]{b}, c, d, a, words[15], (byte) ROUND3_SHIFT_D);
        b = num8[0];
        // The block's result is added to the chaining state rather than replacing it, so each
        // block depends on all earlier ones.
        state[0] = (long)(state[0] + (a & 0xffffffffL));
        state[1] = (long)(state[1] + (b & 0xffffffffL));
        state[2] = (long)(state[2] + (c & 0xffffffffL));
        state[3] = (long)(state[3] + (d & 0xffffffffL));
    }

    /**
     * Bitwise choice: each result bit comes from y where x has a 1, else from z.
     */
    private long selectFunction(long x, long y, long z){
        return (((x & 0xffffffffL) & (y & 0xffffffffL)) | (~(x & 0xffffffffL) & (z & 0xffffffffL)));
    }

    /**
     * Each result bit is set when at least two of the three inputs have it set.
     */
    private long majority(long x, long y, long z){
        return (((x & 0xffffffffL) & (y & 0xffffffffL)) | ((x & 0xffffffffL) & (z & 0xffffffffL)) | ((y & 0xffffffffL) & (z & 0xffffffffL)));
    }

    /**
     * Each result bit is the XOR of the three inputs.
     */
    private long parity(long x, long y, long z){
        return ((x & 0xffffffffL) ^ (y & 0xffffffffL) ^ (z & 0xffffffffL));
    }

    /**
     * 32-bit left rotation: bits shifted out of the top re-enter at the bottom, with the result
     * kept to 32 bits.
     */
    private long rotateLeft(long x, byte y){
        return ((((x & 0xffffffffL) << (y & 0xff & 0x1f)) & 0xffffffffL) | ((x & 0xffffffffL) >> (32 - (y & 0xff))));
    }

    // Writes each 32-bit word as four little-endian bytes
    private void encodeWords(byte[] output, long[] input){
        int num = 0;
        int num3 = 0;
        int length = output.length;
        while(num3 < length){
            output[num3] = (byte)(input[num] & 0xffffffffL);
            output[num3 + 1] = (byte)((input[num] & 0xffffffffL) >> 8);
            output[num3 + 2] = (byte)((input[num] & 0xffffffffL) >> 16);
            output[num3 + 3] = (byte)((input[num] & 0xffffffffL) >> 24);
            num++;
            num3 += 4;
        }
    }

    // Reads little-endian 32-bit words starting at offset
    private void decodeWords(long[] output, byte[] input, int offset){
        int num = 0;
        int num3 = offset;
        int length = output.length;
        while(num < length){
            output[num] = (long)((input[num3] & 0x000000ff) | ((input[num3 + 1] & 0x000000ff) << 8) | ((input[num3 + 2] & 0x000000ff) << 16) | ((input[num3 + 3] & 0x000000ff) << 24));
            num++;
            num3 += 4;
        }
    }
}
