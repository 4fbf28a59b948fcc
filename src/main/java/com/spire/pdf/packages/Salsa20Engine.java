package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The Salsa20 stream cipher (D. J. Bernstein): a 16-word state of constants, key, nonce and a
 * 64-bit block counter, run through an even number of rounds (20 by default) to give 64 bytes
 * of key stream per block. ChaCha keys and mixes the state differently and overrides those steps.
 */
public class Salsa20Engine
{
    public static final int DEFAULT_ROUNDS = 20;

    private static final int STATE_SIZE = 16;

    /** "expand 32-byte k", the constant of 256-bit keys. */
    protected static final byte[] CONSTANT_32 = "expand 32-byte k".getBytes(StandardCharsets.US_ASCII);
    /** "expand 16-byte k", the constant of 128-bit keys. */
    protected static final byte[] CONSTANT_16 = "expand 16-byte k".getBytes(StandardCharsets.US_ASCII);

    protected int rounds;
    /** The cipher state. */
    protected int[] state = new int[STATE_SIZE];
    /** The state after the rounds, the words of the key stream block. */
    protected int[] keyStreamWords = new int[STATE_SIZE];

    /**
     * Bytes of the current block; index is the next one to use, 0..63.
     */
    private final byte[] keyStream = new byte[STATE_SIZE * 4];
    private int index = 0;
    private boolean initialised = false;

    public Salsa20Engine()
    {
        this(DEFAULT_ROUNDS);
    }

    public Salsa20Engine(int rounds)
    {
        if (rounds <= 0 || (rounds & 1) != 0)
        {
            throw new IllegalArgumentException("'rounds' must be a positive, even number");
        }
        this.rounds = rounds;
    }

    /**
     * Keys the cipher with a 16 or 32 byte key and an 8 byte nonce; a null key keeps the key of
     * the previous call and changes only the nonce.
     */
    public void init(byte[] key, byte[] nonce)
    {
        if (nonce == null || nonce.length != 8)
        {
            throw new IllegalArgumentException(describe() + " requires exactly 8 bytes of IV");
        }
        // A null key reuses the key words left in state, which exist only after a first keyed
        // call.
        if (key == null && !initialised)
        {
            throw new IllegalStateException(describe() + " KeyParameter can not be null for first initialisation");
        }
        initialize(key, nonce);
        // The counter restarts at zero and the first block is computed, so a new nonce starts at
        // the head of its key stream.
        reset();
        initialised = true;
    }

    public String describe()
    {
        return rounds == DEFAULT_ROUNDS ? "Salsa20" : "Salsa20/" + rounds;
    }

    public byte returnByte(byte in)
    {
        byte out = (byte) (keyStream[index] ^ in);
        // After the 64th byte of a block, the counter is raised before the next block is computed,
        // so each block uses its own counter value.
        index = (index + 1) & 63;
        if (index == 0)
        {
            incrementCounter();
            nextBlock(keyStream);
        }
        return out;
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
    {
        if (!initialised)
        {
            throw new IllegalStateException(describe() + " not initialised");
        }
        if (inOff + len > in.length)
        {
            throw new IllegalArgumentException("input buffer too short");
        }
        if (outOff + len > out.length)
        {
            throw new IllegalArgumentException("output buffer too short");
        }
        for (int i = 0; i < len; i++)
        {
            out[outOff + i] = returnByte(in[inOff + i]);
        }
        return len;
    }

    public void reset()
    {
        index = 0;
        resetCounter();
        nextBlock(keyStream);
    }

    public void incrementCounter()
    {
        // The low word wraps from -1 to 0 after 2^32 blocks; the carry goes into the high word.
        if (++state[8] == 0)
        {
            ++state[9];
        }
    }

    public void decrementCounter()
    {
        if (state[8] == 0 && state[9] == 0)
        {
            throw new IllegalStateException("attempt to reduce counter past zero.");
        }
        // Borrows from the high word when the low word goes below zero.
        if (--state[8] == -1)
        {
            --state[9];
        }
    }

    public long getCounter()
    {
        // The mask keeps a negative low word from filling the high bits: low -1 and high 0 give
        // 4294967295.
        return ((long) state[9] << 32) | (state[8] & 0xffffffffL);
    }

    public void resetCounter()
    {
        state[8] = state[9] = 0;
    }

    /**
     * State words 0, 5, 10 and 15 hold the constant, 1-4 and 11-14 the key, 6-7 the nonce, and 8-9
     * the block counter, low word first.
     */
    public void initialize(byte[] key, byte[] nonce)
    {
        if (key != null)
        {
            if (key.length != 16 && key.length != 32)
            {
                throw new IllegalArgumentException(describe() + " requires 128 bit or 256 bit key");
            }
            // A 16-byte key fills both key halves with the same words and uses the 16-byte
            // constant. A 32-byte key puts its second half in words 11-14.
            int offset = key.length == 32 ? 16 : 0;
            byte[] constant = key.length == 32 ? CONSTANT_32 : CONSTANT_16;
            for (int i = 0; i < 4; i++)
            {
                state[1 + i] = ByteOrderUtil.readIntLittleEndian(key, 4 * i);
                state[11 + i] = ByteOrderUtil.readIntLittleEndian(key, offset + 4 * i);
            }
            state[0] = ByteOrderUtil.readIntLittleEndian(constant, 0);
            state[5] = ByteOrderUtil.readIntLittleEndian(constant, 4);
            state[10] = ByteOrderUtil.readIntLittleEndian(constant, 8);
            state[15] = ByteOrderUtil.readIntLittleEndian(constant, 12);
        }
        // The nonce words are set even when the key is kept.
        state[6] = ByteOrderUtil.readIntLittleEndian(nonce, 0);
        state[7] = ByteOrderUtil.readIntLittleEndian(nonce, 4);
    }

    /** Computes the key stream block of the current state into buffer (64 bytes). */
    public void nextBlock(byte[] buffer)
    {
        salsaCore(rounds, state, keyStreamWords);
        for (int i = 0; i < STATE_SIZE; i++)
        {
            int w = keyStreamWords[i];
            // Words are written little-endian, lowest byte first.
            buffer[4 * i] = (byte) w;
            buffer[4 * i + 1] = (byte) (w >>> 8);
            buffer[4 * i + 2] = (byte) (w >>> 16);
            buffer[4 * i + 3] = (byte) (w >>> 24);
        }
    }

    public static int rotateLeft(int x, int y)
    {
        // Java uses only the low five bits of a shift, so >>> -y shifts by 32 - y; y = 7 shifts by
        // 25.
        return (x << y) | (x >>> -y);
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d)
    {
        x[b] ^= rotateLeft(x[a] + x[d], 7);
        x[c] ^= rotateLeft(x[b] + x[a], 9);
        x[d] ^= rotateLeft(x[c] + x[b], 13);
        x[a] ^= rotateLeft(x[d] + x[c], 18);
    }

    /** The Salsa20 core: rounds double rounds' halves over input, plus input, into x. */
    public static void salsaCore(int rounds, int[] input, int[] x)
    {
        if (input.length != 16 || x.length != 16)
        {
            throw new IllegalArgumentException();
        }
        if (rounds % 2 != 0)
        {
            throw new IllegalArgumentException("Number of rounds must be even");
        }
        // Works on a copy, so the counter and key in input stay as they were; only x is written.
        int[] w = input.clone();
        for (int i = rounds; i > 0; i -= 2)
        {
            // A column round, then a row round, in the same order as Salsa20Core.mix.
            quarterRound(w, 0, 4, 8, 12);
            quarterRound(w, 5, 9, 13, 1);
            quarterRound(w, 10, 14, 2, 6);
            quarterRound(w, 15, 3, 7, 11);
            quarterRound(w, 0, 1, 2, 3);
            quarterRound(w, 5, 6, 7, 4);
            quarterRound(w, 10, 11, 8, 9);
            quarterRound(w, 15, 12, 13, 14);
        }
        for (int i = 0; i < 16; i++)
        {
            x[i] = w[i] + input[i];
        }
    }
}
