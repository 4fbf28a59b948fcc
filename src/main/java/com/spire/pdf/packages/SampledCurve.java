package com.spire.pdf.packages;

/**
 * The sampled tone curve of a colour profile (ICC.1, 10.6 curveType, 'curv'): its samples, read
 * from the tag data as 16-bit values scaled to 0..1 or handed in, are interpolated linearly; with
 * no sample the curve is the identity, with one it is the power of that gamma (8.8 fixed point).
 */
public class SampledCurve extends InverseCurve {
    /**
     * The type signature 'curv' as a big-endian 32-bit value.
     */
    private static final int CURVE = 0x63757276;

    public SampledCurve() {
        this.signature = CURVE;
    }

    @Override
    public float evaluate(float value) {
        value = NumberUtils.clamp01(value);
        if (samples == null || samples.length == 0) {
            return value;
        }
        if (samples.length == 1) {
            // The sample, scaled back to 16 bits and divided by 256, reads as 8.8 fixed point. For
            // example, a stored 563 gives gamma 2.199.
            return (float) Math.pow(value, samples[0] * 65535.0 / 256.0);
        }
        int last = samples.length - 1;
        // For example, with 5 samples (last 4) a value of 0.6 gives 2.4. That means index 2,
        // blended 0.4 of the way to sample 3.
        int index = (int) (value * last);
        // A value of 1.0 lands on the last sample, which has no next sample to blend with.
        if (index == last) {
            return samples[last];
        }
        float fraction = value * last - index;
        return samples[index] + (samples[index + 1] - samples[index]) * fraction;
    }

    @Override
    public boolean isMonotonic() {
        // Fewer than three samples always count as monotonic: none is the identity, one a gamma,
        // two a straight line.
        if (samples == null || samples.length < 3) {
            return true;
        }
        boolean rising = true;
        boolean falling = true;
        for (int i = 1; i < samples.length; i++) {
            rising &= samples[i] >= samples[i - 1];
            falling &= samples[i] <= samples[i - 1];
        }
        return rising || falling;
    }

    @Override
    public void process(DataReader reader) {
        this.signature = (int) (reader.readUInt32() & 0xffffffffL);
        // The signature must be read before this check, which rejects any tag other than 'curv'
        // before samples are read.
        this.reset();
        this.reserved = reader.readInt32();
        long count = reader.readUInt32() & 0xffffffffL;
        // The count is unsigned 32 bits. Values that do not fit an int are rejected before the
        // cast.
        if (count > Integer.MAX_VALUE) {
            throw new InvalidFormatException();
        }
        this.samples = reader.readUInt16Values((int) count);
    }

    @Override
    public void reset() {
        if (this.signature != CURVE) {
            throw new InvalidFormatException();
        }
    }

    @Override
    public boolean isIdentity() {
        if (samples == null || samples.length == 0) {
            return true;
        }
        if (samples.length == 1) {
            return NumberUtils.isOne(samples[0] * 65535.0F / 256.0F);
        }
        int last = samples.length - 1;
        for (int i = 0; i <= last; i++) {
            // The curve counts as the identity only if every sample lies within 1e-7 of i / last.
            if (Math.abs(samples[i] - (float) i / last) > 1e-07F) {
                return false;
            }
        }
        return true;
    }
}
