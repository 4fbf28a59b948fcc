package com.spire.pdf.packages;

import java.util.Random;

/**
 * Pseudo-random numbers: nextInt(max) in [0, max), nextInt(min, max) in [min, max), nextBytes.
 */
public class RandomSource2 extends Random {

    private static final long serialVersionUID = 1L;

    public RandomSource2() {
        super();
    }

    /**
     * The same seed gives the same sequence.
     */
    public RandomSource2(long seed) {
        super(seed);
    }
}
