/*
 * Holds per-level tuning rows for a deflate compressor, and forLevel hands out the row for a level
 * from the first table. Each row holds good, lazy and nice match lengths, a maximum hash-chain
 * length and a function code. The constants name the codes as stored (0), fast (1) and slow (2),
 * and both tables hold the same numbers.
 */
package com.spire.pdf.packages;

public class DeflateConfig {
    private static DeflateConfig[] CONFIGS = {
        //                good lazy nice chain function
        /* 0 */ new DeflateConfig(0, 0, 0, 0, 0),
        /* 1 */ new DeflateConfig(4, 4, 8, 4, 1),
        /* 2 */ new DeflateConfig(4, 5, 16, 8, 1),
        /* 3 */ new DeflateConfig(4, 6, 32, 32, 1),
        /* 4 */ new DeflateConfig(4, 4, 16, 16, 2),
        /* 5 */ new DeflateConfig(8, 16, 32, 32, 2),
        /* 6 */ new DeflateConfig(8, 16, 128, 128, 2),
        /* 7 */ new DeflateConfig(8, 32, 128, 256, 2),
        /* 8 */ new DeflateConfig(32, 128, 258, 1024, 2),
        /* 9 */ new DeflateConfig(32, 258, 258, 4096, 2),
    };

    /**
     * Level must be 0 to 9; any other value throws ArrayIndexOutOfBoundsException. The returned
     * object is shared and its fields are public, so writing to it changes the settings for every
     * later caller asking for that level.
     */
    public static DeflateConfig forLevel(int level) {
        return CONFIGS[level];
    }

    public int goodLength;
    public int lazyLength;
    public int niceLength;
    public int maxChain;
    public int function;

    /**
     * Private, so instances only come from the static tables.
     */
    private DeflateConfig(int good, int lazy, int nice, int chain, int fn) {
        this.goodLength = good;
        this.lazyLength = lazy;
        this.niceLength = nice;
        this.maxChain = chain;
        this.function = fn;
    }

    public int maxLazy;

    public int maxChainLength;

    private static final int DEFLATE_STORED = 0x00;

    private static final int DEFLATE_FAST = 0x01;

    private static final int DEFLATE_SLOW = 0x02;

    private static DeflateConfig[] configTable = {
        /*      good lazy nice chain function */
        /* 0 */ new DeflateConfig(0, 0,    0,    0,  DEFLATE_STORED),
        /* 1 */ new DeflateConfig(4, 4,    8,    4,  DEFLATE_FAST),
        /* 2 */ new DeflateConfig(4, 5,    16,   8,  DEFLATE_FAST),
        /* 3 */ new DeflateConfig(4, 6,    32,   32, DEFLATE_FAST),

        /* 4 */ new DeflateConfig(4, 4,    16,   16, DEFLATE_SLOW),
        /* 5 */ new DeflateConfig(8, 16,   32,   32, DEFLATE_SLOW),
        /* 6 */ new DeflateConfig(8, 16,   128,  128,DEFLATE_SLOW),
        /* 7 */ new DeflateConfig(8, 32,   128,  256,DEFLATE_SLOW),
        /* 8 */ new DeflateConfig(32, 128, 258,  1024,DEFLATE_SLOW),
        /* 9 */ new DeflateConfig(32, 258, 258,  4096,DEFLATE_SLOW),
    };
}
