/*
 * Computes the Salsa20 core for one 16-word block. It copies the input into sixteen locals, runs
 * one column round and one row round per loop pass, and then adds each original input word into
 * the output array. It keeps no state. Each output word reads only the input word at its own
 * index, so x may be the same array as input.
 */
package com.spire.pdf.packages;

/**
 * The Salsa20 core function (D. J. Bernstein): {@code rounds} rounds (a multiple of 2) over a
 * 16-word state, whose result is added word by word to the input.
 */
public final class Salsa20Core
{
    private Salsa20Core()
    {
    }

    /** Writes Salsa20/rounds of the 16 words of {@code input} to {@code x}. */
    public static void mix(int rounds, int[] input, int[] x)
    {
        // The sizes are checked before anything is written, so a call that fails leaves x
        // untouched.
        if (input.length != 16 || x.length != 16)
        {
            throw new IllegalArgumentException("Salsa20 works on 16 words");
        }
        // A negative or zero even count runs no pass, so each output word is just twice its input
        // word, mod 2^32.
        if (rounds % 2 != 0)
        {
            throw new IllegalArgumentException("the number of rounds must be even");
        }
        int x00 = input[0], x01 = input[1], x02 = input[2], x03 = input[3];
        int x04 = input[4], x05 = input[5], x06 = input[6], x07 = input[7];
        int x08 = input[8], x09 = input[9], x10 = input[10], x11 = input[11];
        int x12 = input[12], x13 = input[13], x14 = input[14], x15 = input[15];

        // Each pass does one column round and one row round, so rounds 20 gives passes at i = 20,
        // 18, ..., 2, ten in all.
        for (int i = rounds; i > 0; i -= 2)
        {
            // column round
            x04 ^= Integer.rotateLeft(x00 + x12, 7);
            // Within each group of four, every step uses the word the step before it just changed,
            // so the steps must stay in this order.
            x08 ^= Integer.rotateLeft(x04 + x00, 9);
            x12 ^= Integer.rotateLeft(x08 + x04, 13);
            x00 ^= Integer.rotateLeft(x12 + x08, 18);
            x09 ^= Integer.rotateLeft(x05 + x01, 7);
            x13 ^= Integer.rotateLeft(x09 + x05, 9);
            x01 ^= Integer.rotateLeft(x13 + x09, 13);
            x05 ^= Integer.rotateLeft(x01 + x13, 18);
            x14 ^= Integer.rotateLeft(x10 + x06, 7);
            x02 ^= Integer.rotateLeft(x14 + x10, 9);
            x06 ^= Integer.rotateLeft(x02 + x14, 13);
            x10 ^= Integer.rotateLeft(x06 + x02, 18);
            x03 ^= Integer.rotateLeft(x15 + x11, 7);
            x07 ^= Integer.rotateLeft(x03 + x15, 9);
            x11 ^= Integer.rotateLeft(x07 + x03, 13);
            x15 ^= Integer.rotateLeft(x11 + x07, 18);
            // row round
            x01 ^= Integer.rotateLeft(x00 + x03, 7);
            // These are the same quarter rounds with rotations 7, 9, 13 and 18, applied along the
            // rows.
            x02 ^= Integer.rotateLeft(x01 + x00, 9);
            x03 ^= Integer.rotateLeft(x02 + x01, 13);
            x00 ^= Integer.rotateLeft(x03 + x02, 18);
            x06 ^= Integer.rotateLeft(x05 + x04, 7);
            x07 ^= Integer.rotateLeft(x06 + x05, 9);
            x04 ^= Integer.rotateLeft(x07 + x06, 13);
            x05 ^= Integer.rotateLeft(x04 + x07, 18);
            x11 ^= Integer.rotateLeft(x10 + x09, 7);
            x08 ^= Integer.rotateLeft(x11 + x10, 9);
            x09 ^= Integer.rotateLeft(x08 + x11, 13);
            x10 ^= Integer.rotateLeft(x09 + x08, 18);
            x12 ^= Integer.rotateLeft(x15 + x14, 7);
            x13 ^= Integer.rotateLeft(x12 + x15, 9);
            x14 ^= Integer.rotateLeft(x13 + x12, 13);
            x15 ^= Integer.rotateLeft(x14 + x13, 18);
        }

        // The int addition wraps mod 2^32.
        x[0] = x00 + input[0];
        x[1] = x01 + input[1];
        x[2] = x02 + input[2];
        x[3] = x03 + input[3];
        x[4] = x04 + input[4];
        x[5] = x05 + input[5];
        x[6] = x06 + input[6];
        x[7] = x07 + input[7];
        x[8] = x08 + input[8];
        x[9] = x09 + input[9];
        x[10] = x10 + input[10];
        x[11] = x11 + input[11];
        x[12] = x12 + input[12];
        x[13] = x13 + input[13];
        x[14] = x14 + input[14];
        x[15] = x15 + input[15];
    }
}
