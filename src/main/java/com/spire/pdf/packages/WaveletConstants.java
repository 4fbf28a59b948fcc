package com.spire.pdf.packages;

/**
 * Wavelet filter numbers as JPEG 2000 codes them: 0 for the irreversible 9/7 filter, 1 for the
 * reversible 5/3 filter.
 */
public final class WaveletConstants {
    /** The irreversible CDF 9/7 filter. */
    public static final int FILTER_OFFSET = 0;

    /** The reversible 5/3 filter. */
    public static final int REVERSIBLE = 1;

    /**
     * Holds only the two filter codes and is never instantiated.
     */
    private WaveletConstants() {
    }
}
