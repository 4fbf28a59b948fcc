package com.spire.pdf.packages;

/**
 * Sample arithmetic of the image writers: a decoded sample with fraction bits, as PgmImageWriter
 * shifts it, down to its integer part.
 */
public final class PredictorFunctions {
    private PredictorFunctions() {
    }

    /** The integer part of a fixed-point sample with the given number of fraction bits. */
    public static int applyPredictor(int value, int fractionBits) {
        // Arithmetic shift floors toward negative infinity: -5 with 1 fraction bit gives -3, not
        // -2.
        return value >> fractionBits;
    }
}
