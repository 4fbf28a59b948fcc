package com.spire.pdf.packages;

/**
 * A one-dimensional JPEG 2000 wavelet filter on float samples, done by lifting: it joins a low-pass
 * and a high-pass subband into one signal (synthesize) or the other way (analyze), each array given
 * with its offset, length and step. The getters give the filter's supports, the number of
 * samples it needs on each side, and its type code.
 */
public abstract class WaveletFilter {
    /** Whether the filter is reversible (integer to integer). */
    public abstract boolean isSymmetric();

    /** The filter's type code (WaveletConstants). */
    public abstract int getFilterOffset();

    public abstract int getMinLength();

    public abstract int getSupportLength();

    public abstract int getLeadIn();

    public abstract int getTrailLength();

    public abstract int getSynthesisLength();

    public abstract int getPadding();

    public abstract int getTapCount();

    public abstract int getHighLength();

    /** Whether filtering a signal of inLen samples with the given overlaps equals filtering it whole. */
    public abstract boolean hasValidOverlap(int tailOvrlp, int headOvrlp, int inLen);

    /**
     * Each array is read at off, off + step, off + 2 * step and onward. For example, lowOff 1 with
     * lowStep 2 uses indices 1, 3 and 5.
     */
    public abstract void synthesize(float[] lowSig, int lowOff, int lowLen, int lowStep, float[] highSig,
            int highOff, int highLen, int highStep, float[] outSig, int outOff, int outStep);

    /**
     * Takes the same parameter layout as synthesize; only the direction differs.
     */
    public abstract void analyze(float[] lowSig, int lowOff, int lowLen, int lowStep, float[] highSig,
            int highOff, int highLen, int highStep, float[] outSig, int outOff, int outStep);
}
