package com.spire.pdf.packages;

public class DeflateConfig {
    /* Deflate tuning parameters for compression levels 0 to 9. */
    public int goodLength;
    public int maxLazy;
    public int niceLength;
    public int maxChainLength;
    public int function;

    public static DeflateConfig forLevel(int level) {
        return configTable[level];
    }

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

    private DeflateConfig(int goodLength, int maxLazy, int niceLength, int maxChainLength, int function) {

        this.goodLength = goodLength;
        this.maxLazy = maxLazy;
        this.niceLength = niceLength;
        this.maxChainLength = maxChainLength;
        this.function = function;
    }
}
