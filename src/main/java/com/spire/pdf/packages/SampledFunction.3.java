package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Maps an input in [0, 1] through a table of samples read from a binary reader.
 */
public class SampledFunction extends CurveFunction {
    private static final int SAMPLE_CHUNK = 4096;

    private static float[] readSamples(DataReader reader, int count) {
        // The first buffer holds at most 4096 floats, so a large declared count does not allocate
        // all at once. For count 10000, the buffer holds 4096, then grows to 8192 and then to
        // exactly 10000. A count of 0 skips the loop and returns an empty array.
        float[] result = new float[Math.min(count, SAMPLE_CHUNK)];
        int filled = 0;
        while (filled < count) {
            float[] part = reader.readFloats(Math.min(count - filled, SAMPLE_CHUNK));
            // An empty chunk means the reader is out of data; throwing here ends the loop, which
            // could never finish otherwise.
            if (part.length == 0) {
                throw new InvalidFormatException();
            }
            if (filled + part.length > result.length) {
                // The new capacity never exceeds count, so the cast to int fits.
                int capacity = (int) Math.min((long) count, Math.max(2L * result.length, (long) filled + part.length));
                result = Arrays.copyOf(result, capacity);
            }
            System.arraycopy(part, 0, result, filled, part.length);
            filled += part.length;
        }
        return result;
    }
    @Override
    public float evaluate(float value) {
        // The input is clamped to [0, 1] first, so the index below stays within 0..last.
        if (value < 0.0) {
            value = 0.0F;
        }
        if (value > 1.0) {
            value = 1.0F;
        }
        if (samples.length == 0) {
            // With no samples the curve is the identity.
            return value;
        }
        if (samples.length == 1) {
            // a single sample is scaled from 8.8 fixed point
            return (float) MathUtil.lerp(value, (float) (samples[0] * 65535.0 / 256.0));
        }
        int last = samples.length - 1;
        // With 5 samples, last is 4, and value 0.3 gives 1.2: index 1 and fraction 0.2, so the
        // result is samples[1] + (samples[2] - samples[1]) * 0.2, capped at 1.
        int index = (int) (value * last);
        if (index != last) {
            // interpolate between the two neighbouring samples
            float fraction = value * last - index;
            float low = samples[index];
            float result = low + (samples[index + 1] - low) * fraction;
            if (result > 1.0F) {
                result = 1.0F;
            }
            return result;
        }
        // Only value 1.0 reaches here, returning the final sample and avoiding a read at index +
        // 1.
        return samples[index];
    }

    @Override
    public void checkMagic() {
        // 'curv' signature
        if (this.magic != 1668641398) {
            throw new InvalidFormatException();
        }
    }

    @Override
    public boolean isIdentity() {
        if (getSamples().length == 0) {
            return true;
        }
        if (getSamples().length == 1) {
            return NumberUtils.isOne(samples[0] * 65535.0F / 256.0F);
        }
        int last = samples.length - 1;
        for (int i = 0; i < samples.length; i++) {
            // Sample i must be within 1e-7 of i / last; for 3 samples that means 0, 0.5 and 1.
            if (MathUtil.abs(samples[i] - (float) i / last) > 1e-07F) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void readFrom(DataReader reader) {
        // The magic is checked before anything else is read, so a wrong block stops at once.
        this.magic = (int) (reader.readUnsigned() & 0xffffffffL);
        this.checkMagic();
        this.offset = reader.readUnsigned();
        // The count is read as an unsigned 32-bit value and rejected above Integer.MAX_VALUE
        // before it is cast.
        long count = reader.readUnsigned() & 0xffffffffL;
        if (count > Integer.MAX_VALUE) {
            throw new InvalidFormatException();
        }
        this.samples = readSamples(reader, (int) count);
    }
}
