package com.spire.pdf.packages;

/**
 * The entropy coder of a JPEG scan. The tile encoder hands it the quantized blocks of each MCU
 * twice: first to gather symbol statistics ({@link #resetStatistics}, {@link #writeBlocks},
 * {@link #getItems} for the Huffman tables built from them), then to code them
 * ({@link #beginBlock}, {@link #writeBlock}, {@link #flushBlock}).
 */
public abstract class BlockWriter {
    /** Bits of the largest coefficient magnitude of 8-bit samples (T.81, F.1.2). */
    public static final int maxCoefficientBits = 10;

    /** Code lengths the table building may reach before lengths over 16 are folded (T.81, K.2). */
    private static final int MAX_CODE_LENGTH = 32;

    private final TileData params;

    protected BlockWriter(TileData params) {
        this.params = params;
    }

    /** The scan being coded: its components, tables, restart interval and bit writer. */
    public TileData getParams() {
        return params;
    }

    /** Clears the symbol counts before a statistics pass. */
    public abstract void resetStatistics();

    /** Counts the symbols that coding one MCU's blocks would emit. */
    public abstract void writeBlocks(BlockPlane[] blocks);

    /** The Huffman tables built from the gathered statistics. */
    public abstract CodeDef[] getItems();

    /** Selects the tables and resets the DC predictions before coding. */
    public abstract void beginBlock();

    /** Codes one MCU's blocks. */
    public abstract void writeBlock(BlockPlane[] blocks);

    /** Writes out the bits still held. */
    public abstract void flushBlock();

    /**
     * Builds the optimal Huffman table for the symbol frequencies (256 symbols; T.81, K.2), with no
     * code longer than 16 bits and no code of all ones. The class and identifier are left 0.
     */
    public static CodeDef createTable(long[] frequencies) {
        // 257 slots: the 256 byte symbols and one reserved symbol.
        long[] freq = new long[257];
        // Entries past 256 are ignored; a shorter array leaves the rest at zero, and
        // zero-frequency symbols get no code.
        System.arraycopy(frequencies, 0, freq, 0, Math.min(256, frequencies.length));
        // A reserved symbol of the least frequency keeps any real code from being all ones.
        freq[256] = 1;
        int[] codeSize = new int[257];
        int[] others = new int[257];
        java.util.Arrays.fill(others, -1);

        while (true) {
            int c1 = -1;
            long v = Long.MAX_VALUE;
            for (int i = 0; i <= 256; i++) {
                // The <= takes the highest-numbered symbol among equal frequencies, so reserved
                // symbol 256 is picked first among the frequency-1 symbols.
                if (freq[i] != 0 && freq[i] <= v) {
                    v = freq[i];
                    c1 = i;
                }
            }
            int c2 = -1;
            v = Long.MAX_VALUE;
            for (int i = 0; i <= 256; i++) {
                if (freq[i] != 0 && freq[i] <= v && i != c1) {
                    v = freq[i];
                    c2 = i;
                }
            }
            // Only one tree is left: every symbol present has been merged.
            if (c2 < 0) {
                break;
            }
            // The two least frequent trees merge: c1 keeps the sum, and every symbol on either
            // chain gets one bit longer.
            freq[c1] += freq[c2];
            freq[c2] = 0;
            codeSize[c1]++;
            while (others[c1] >= 0) {
                c1 = others[c1];
                codeSize[c1]++;
            }
            // Links c2's chain onto the end of c1's chain.
            others[c1] = c2;
            codeSize[c2]++;
            while (others[c2] >= 0) {
                c2 = others[c2];
                codeSize[c2]++;
            }
        }

        int[] bits = new int[MAX_CODE_LENGTH + 1];
        for (int i = 0; i <= 256; i++) {
            if (codeSize[i] != 0) {
                // bits holds lengths up to 32 only.
                if (codeSize[i] > MAX_CODE_LENGTH) {
                    throw new IllegalStateException("Huffman code size table overflow");
                }
                bits[codeSize[i]]++;
            }
        }
        // Fold codes longer than 16 bits into shorter ones.
        int length;
        for (length = MAX_CODE_LENGTH; length > 16; length--) {
            // Takes two codes of the longest length and one code of length j: one moves up a level
            // and the length-j code becomes two codes of length j + 1, which keeps the code
            // complete. For example bits[17] = 2 and bits[15] = 1 become bits[16] = 3.
            while (bits[length] > 0) {
                int j = length - 2;
                // j starts two levels up and climbs to the nearest length that still has a code.
                while (bits[j] == 0) {
                    j--;
                }
                bits[length] -= 2;
                bits[length - 1]++;
                bits[j + 1] += 2;
                bits[j]--;
            }
        }
        // length stops at the longest code left; the reserved symbol, being least frequent, holds
        // one of those codes, and the next step removes it.
        while (bits[length] == 0) {
            length--;
        }
        // Drop the reserved symbol's code, the longest.
        bits[length]--;

        byte[] counts = new byte[16];
        for (int i = 1; i <= 16; i++) {
            counts[i - 1] = (byte) bits[i];
        }
        int total = 0;
        for (int i = 1; i <= 16; i++) {
            total += bits[i];
        }
        byte[] values = new byte[total];
        int p = 0;
        // Symbols are listed by code length and by value within a length, as the table's values
        // run; the inner loop never reaches the reserved symbol 256.
        for (int size = 1; size <= MAX_CODE_LENGTH && p < total; size++) {
            for (int symbol = 0; symbol <= 255; symbol++) {
                if (codeSize[symbol] == size) {
                    values[p++] = (byte) symbol;
                }
            }
        }
        // Class and identifier are left 0 for the caller to set.
        return new CodeDef((byte) 0, (byte) 0, counts, values);
    }
}
