package com.spire.pdf.packages;

/**
 * Lifting implementation of the irreversible CDF 9/7 wavelet filter.
 */
public class Cdf97LiftingFilter extends WaveletFilter {

    public static final float GAMMA = -1.5861343F;
    public static final float BETA  = -0.052980117F;
    public static final float ALPHA =  0.8829111F;
    public static final float DELTA =  0.44350687F;
    public static final float HIGH_SCALE = 1.2301741F;
    public static final float LOW_SCALE = 0.8128931F;

    @Override
    public boolean isSymmetric() {
        return false;
    }

    @Override
    public int getFilterOffset() {
        return WaveletConstants.FILTER_OFFSET;
    }

    @Override
    public int getMinLength() {
        return 3;
    }

    @Override
    public int getSupportLength()
    {
        return 4;
    }

    @Override
    public int getLeadIn() {
        return 4;
    }

    @Override
    public int getTrailLength() {
        return 4;
    }

    @Override
    public int getSynthesisLength() {
        return 4;
    }

    @Override
    public int getPadding() {
        return 3;
    }


    @Override
    public boolean hasValidOverlap(int tailOvrlp, int headOvrlp, int inLen) {
        if (inLen % 2 == 0) {
            if (tailOvrlp >= 2 && headOvrlp >= 1)
                return true;
        } else {
            if (tailOvrlp >= 2 && headOvrlp >= 2)
                return true;
        }
        return false;
    }

    /**
     * 1-D CDF 9/7 wavelet transform that scales the subband samples while lifting.
     *
     * @param lowSig   the low pass subband array
     * @param lowOff   the offset of the low pass subband
     * @param lowLen   the length of the low pass subband
     * @param lowStep  the step size of the low pass subband
     * @param highSig  the high pass subband array
     * @param highOff  the offset of the high pass subband
     * @param highLen  the length of the high pass subband
     * @param highStep the step size of the high pass subband
     * @param outSig   the output array
     * @param outOff   the offset of the output
     * @param outStep  the step size of the output
     */
    @Override
    public void synthesize(float[] lowSig, int lowOff, int lowLen, int lowStep, float[] highSig,
            int highOff, int highLen, int highStep, float[] outSig, int outOff, int outStep) {
        int start, lim, j, oSkip;
        int startLow, startHigh;
        oSkip = outStep << 1;
        lim = lowLen + highLen;

        startLow = lowOff;
        startHigh = highOff;
        start = outOff;

        // Perform lifting of even samples
        if (lim>1) {
            outSig[start] = lowSig[startLow]/LOW_SCALE - DELTA * 2 * highSig[startHigh]/HIGH_SCALE;
        } else {
            outSig[start] = lowSig[startLow];
        }

        startLow += lowStep;
        startHigh += highStep;
        start += oSkip;
        for (j = 2; j < lim-1; j += 2) {
            outSig[start] = lowSig[startLow]/LOW_SCALE - DELTA * (highSig[startHigh-highStep] + highSig[startHigh])/HIGH_SCALE;
            start += oSkip;
            startLow += lowStep;
            startHigh += highStep;
        }

        if (lim%2 == 1 && lim>2) { // for odd length
            outSig[start] = lowSig[startLow]/LOW_SCALE - DELTA * 2 * highSig[startHigh-highStep]/HIGH_SCALE;
        }

        // Perform lifting of odd samples
        startLow = lowOff;
        startHigh = highOff;
        start = outOff + outStep;

        for (j = 1; j < lim-1; j += 2) {
            outSig[start] = highSig[startHigh]/HIGH_SCALE - (ALPHA * (outSig[start-outStep] + outSig[start+outStep]));
            start += oSkip;
            startHigh += highStep;
            startLow += lowStep;
        }
        if (lim%2 == 0) { // for even number!
            outSig[start] = highSig[startHigh]/HIGH_SCALE - (ALPHA * 2 * outSig[start-outStep]);
        }

        start = outOff;

        if (lim>1) {
            outSig[start] -= (BETA * 2 * outSig[start+outStep]);
        }
        start += oSkip;
        for (j = 2; j < lim-1; j +=2) {
            outSig[start] -= BETA * (outSig[start-outStep] + outSig[start+outStep]);
            start += oSkip;
        }
        if (lim%2 == 1 && lim>2) {
            outSig[start] -= BETA * 2 * outSig[start-outStep];
        }

        start = outOff + outStep;

        for (j = 1; j < lim-1; j +=2) {
            outSig[start] -= GAMMA * (outSig[start-outStep] + outSig[start+outStep]);
            start += oSkip;
        }
        if (lim%2 == 0) {
            outSig[start] -= GAMMA * 2 * outSig[(start-outStep)];
        }
    }

    /**
     * 1-D CDF 9/7 wavelet transform that first scales the subbands in place.
     *
     * @param lowSig   the low pass subband array, scaled in place
     * @param lowOff   the offset of the low pass subband
     * @param lowLen   the length of the low pass subband
     * @param lowStep  the step size of the low pass subband
     * @param highSig  the high pass subband array, scaled in place
     * @param highOff  the offset of the high pass subband
     * @param highLen  the length of the high pass subband
     * @param highStep the step size of the high pass subband
     * @param outSig   the output array
     * @param outOff   the offset of the output
     * @param outStep  the step size of the output
     */
    @Override
    public void analyze(float[] lowSig, int lowOff, int lowLen, int lowStep, float[] highSig,
            int highOff, int highLen, int highStep, float[] outSig, int outOff, int outStep) {
        int i, j, n, lim, start, oSkip;
        int startLow, startHigh;
        oSkip = outStep << 1;
        lim = lowLen + highLen;

        startLow = lowOff;
        startHigh = highOff;

        n = lim >> 1;
        if(lim != 1) {

            // Undo the scaling of both subbands
            for (i = 0; i < n; i++) {
                lowSig[startLow] /=  LOW_SCALE;
                highSig[startHigh] /=  HIGH_SCALE;
                startLow += lowStep;
                startHigh += highStep;
            }
            if (lim%2 == 1) {
                highSig[startHigh] /=  HIGH_SCALE;
            }
        } else {
            highSig[highOff] /=  2;
        }
        startLow = lowOff;
        startHigh = highOff;
        start = outOff + outStep;

        // Lifting of odd samples
        for (j = 1; j < lim-1; j += 2) {
            outSig[start] = lowSig[startLow] - (DELTA *(highSig[startHigh] + highSig[startHigh+highStep]));
            start += oSkip;
            startLow += lowStep;
            startHigh += highStep;
        }
        if (lim%2 == 0 && lim>1) { // for even number
            outSig[start] = lowSig[startLow] - (DELTA * 2 * highSig[startHigh]);
        }

        startHigh = highOff;
        start = outOff;

        // Lifting of even samples
        if (lim > 1) {
            outSig[start] = highSig[startHigh] - (ALPHA * 2 * outSig[start+outStep]);
        } else {
            outSig[start] = highSig[startHigh];
        }

        start = outOff + oSkip;
        startHigh += highStep;

        for (j = 2; j < lim-1; j += 2) {
            outSig[start] = highSig[startHigh] - ALPHA * (outSig[start-outStep] + outSig[start+outStep]);
            start += oSkip;
            startHigh += highStep;
        }
        if (lim % 2 == 1 && lim>1) {
            outSig[start] = highSig[startHigh] - (ALPHA * 2 * outSig[start- outStep]);
        }
        start = outOff + outStep;

        for (j = 1; j < lim-1; j += 2) {
            outSig[start] -= BETA * (outSig[start-outStep] + outSig[start+outStep]);
            start += oSkip;
        }
        if (lim%2 == 0 && lim>1) { // for even number
            outSig[start] -= BETA * 2* outSig[start - outStep];
        }

        start = outOff;
        if (lim>1) {
            outSig[start] -= GAMMA * 2 * outSig[start+outStep];
        }
        start += oSkip;

        for (j = 2; j < lim-1; j += 2) {
            outSig[start] -= GAMMA * (outSig[start-outStep] + outSig[start+outStep]);
            start += oSkip;
        }
        if (lim % 2 == 1 && lim>1) {
            outSig[start] -= (GAMMA * 2 *outSig[start-outStep]);
        }
    }

    @Override
    public String toString() {
        return EncodedStrings.decode("");
    }
    @Override
    public int getTapCount() {
        return 3;
    }
    @Override
    public int getHighLength() {
        return (3);
    }
}
