package com.spire.pdf.packages;

/**
 * Reversible integer wavelet filter. The two synthesis methods rebuild an
 * interleaved signal from its low-pass and high-pass samples.
 */
public class ReversibleWaveletFilter extends AbstractIntTransform
{
    /**
     * {@inheritDoc} Returns 1.
     */
    @Override
    public int getLeftExtension() {
        return 1;
    }

    /**
     * {@inheritDoc} Returns 1.
     */
    @Override
    public int getRightExtension() {
        return 1;
    }

    /**
     * {@inheritDoc} Returns 1.
     */
    @Override
    public int getLowPassSupport() {
        return 1;
    }

    /**
     * {@inheritDoc} Returns 2.
     */
    @Override
    public int getHighPassSupport() {
        return 2;
    }

    /**
     * {@inheritDoc}
     * @return name of the filter
     */
    @Override
    public String toString() {
        return StringSourceA.unscrambleText("");
    }

    /**
     * {@inheritDoc}
     * @return length multiple, which is 2.
     */
    @Override
    public int getLengthMultiple() {
        return 2;
    }

    /**
     * {@inheritDoc}
     * @return stepSize, which is 1.
     */
    @Override
    public int getStepSize() {
        return 1;
    }

    /**
     * {@inheritDoc}
     * @return type of the filter
     */
    @Override
    public int getType() {
        return WaveletConstants.REVERSIBLE;
    }

    /**
     * {@inheritDoc}
     * @return true, because this is a reversible filter
     */
    @Override
    public boolean isReversible() {
        return true;
    }

    /**
     * Checks whether the given extensions suffice for a signal of the given length.
     * @return if the specified extensions are valid
     */
    @Override
    public boolean isValidExtension(final int leftExtension, final int rightExtension, final int length) {
        if (length % 2 == 0) {
            if (leftExtension < 2 || rightExtension < 1) {
                return false;
            }
        }
        else if (leftExtension < 2 || rightExtension < 2) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc} Returns 2.
     * @return the overlap span
     */
    @Override
    public int getOverlapSpan() {
        return 2;
    }

    /**
     * {@inheritDoc} Returns 2.
     * @return span
     */
    @Override
    public int getSpan() {
        return 2;
    }

    /**
     * {@inheritDoc} Rebuilds the signal with the low-pass samples at odd and the
     * high-pass samples at even output positions.
     */
    @Override
    public void processInts(final int[] src, final int lpOff, final int lpLen, final int lpStep, final int[] hp, final int hpOff, final int hpLen, final int hpStep, final int[] dest, final int dstOff, final int dstStep) {
        final int n = lpLen + hpLen;
        final int dstStep2 = 2 * dstStep;
        int hpn = hpOff;
        int hpm = hpOff + hpStep;
        int destn = dstOff + dstStep;
        int lpn = lpOff;
        int n2 = 1;
        while (n2 < n - 1) {
            final int d = hp[hpn] + hp[hpm] + 2 >> 2;
            dest[destn] = src[lpn] - d;
            lpn += lpStep;
            hpn += hpStep;
            hpm += hpStep;
            destn += dstStep2;
            n2 += 2;
        }
        if (n > 1 && n % 2 == 0) {
            dest[destn] = src[lpn] - (2 * hp[hpn] + 2 >> 2);
        }
        hpn = hpOff;
        destn = dstOff;
        if (n > 1) {
            dest[destn] = hp[hpn] + dest[destn + dstStep];
        }
        else {
            dest[destn] = hp[hpn] >> 1;
        }
        hpn += hpStep;
        destn += dstStep2;
        n2 = 2;
        while (n2 < n - 1) {
            final int i = dest[destn - dstStep] + dest[destn + dstStep] >> 1;
            dest[destn] = hp[hpn] + i;
            hpn += hpStep;
            destn += dstStep2;
            n2 += 2;
        }
        if (n % 2 == 1 && n > 1) {
            dest[destn] = hp[hpn] + dest[destn - dstStep];
        }
    }

    /**
     * {@inheritDoc} Rebuilds the signal with the low-pass samples at even and the
     * high-pass samples at odd output positions.
     */
    @Override
    public void processIntSegment(final int[] src, final int lpOff, final int lpLen, final int lpStep, final int[] hp, final int hpOff, final int hpLen, final int hpStep, final int[] dest, final int dstOff, final int dstStep) {
        final int n = lpLen + hpLen;
        final int dstStep2 = 2 * dstStep;
        int lpn = lpOff;
        int hpn = hpOff;
        int destn = dstOff;
        if (n > 1) {
            dest[destn] = src[lpn] - (hp[hpn] + 1 >> 1);
        }
        else {
            dest[destn] = src[lpn];
        }
        lpn += lpStep;
        hpn += hpStep;
        destn += dstStep2;
        int n2 = 2;
        while (n2 < n - 1) {
            final int i = hp[hpn - hpStep] + hp[hpn] + 2 >> 2;
            dest[destn] = src[lpn] - i;
            lpn += lpStep;
            hpn += hpStep;
            destn += dstStep2;
            n2 += 2;
        }
        if (n % 2 == 1 && n > 2) {
            dest[destn] = src[lpn] - (2 * hp[hpn - hpStep] + 2 >> 2);
        }
        hpn = hpOff;
        destn = dstOff + dstStep;
        n2 = 1;
        while (n2 < n - 1) {
            final int i = dest[destn - dstStep] + dest[destn + dstStep] >> 1;
            dest[destn] = hp[hpn] + i;
            hpn += hpStep;
            destn += dstStep2;
            n2 += 2;
        }
        if (n % 2 == 0 && n > 1) {
            dest[destn] = hp[hpn] + dest[destn - dstStep];
        }
    }
}
