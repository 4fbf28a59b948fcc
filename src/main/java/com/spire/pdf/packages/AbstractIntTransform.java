package com.spire.pdf.packages;

/**
 * A one-dimensional JPEG 2000 wavelet filter on int samples: it joins a low-pass and a high-pass
 * subband into one signal, each array given with its offset, length and step. The getters give
 * the filter's supports, the samples it needs on each side, and its type code (WaveletConstants).
 */
public abstract class AbstractIntTransform
{
    /** Samples needed to the left of the signal. */
    public abstract int getLeftExtension();

    /** Samples needed to the right of the signal. */
    public abstract int getRightExtension();

    /** Support of the low-pass filter. */
    public abstract int getLowPassSupport();

    /** Support of the high-pass filter. */
    public abstract int getHighPassSupport();

    /** The signal lengths the filter works on are multiples of this. */
    public abstract int getLengthMultiple();

    /**
     * The base holds no state, so every value here comes from the filter subclass. The process
     * methods write their result into dest rather than returning it.
     */
    public abstract int getStepSize();

    /** The filter's type code (WaveletConstants). */
    public abstract int getType();

    /** Whether the filter is reversible (integer to integer). */
    public abstract boolean isReversible();

    /** Whether the given extensions suffice for a signal of the given length. */
    public abstract boolean isValidExtension(int leftExtension, int rightExtension, int length);

    public abstract int getOverlapSpan();

    public abstract int getSpan();

    /** Rebuilds the signal dest from its low-pass samples src and high-pass samples hp. */
    public abstract void processInts(int[] src, int lpOff, int lpLen, int lpStep, int[] hp, int hpOff,
            int hpLen, int hpStep, int[] dest, int dstOff, int dstStep);

    /** Rebuilds a segment of the signal dest from its low-pass and high-pass samples. */
    public abstract void processIntSegment(int[] src, int lpOff, int lpLen, int lpStep, int[] hp, int hpOff,
            int hpLen, int hpStep, int[] dest, int dstOff, int dstStep);
}
