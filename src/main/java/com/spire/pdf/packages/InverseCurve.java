/*
 * Numerically inverts the curve given by evaluate over the range [0,1]. solve halves the parameter
 * interval, comparing the target only with the midpoint value, so evaluate is assumed to rise
 * across [0,1]. When the span is small enough it returns whichever endpoint's value is nearer the
 * target. Subclasses supply evaluate and isMonotonic. samples is a settable array with no part in
 * the search.
 */
package com.spire.pdf.packages;

public abstract class InverseCurve extends FunctionBase {
    public float[] samples = null;

    public abstract boolean isMonotonic();

    private float bisect(float index, float start, float startValue, float end, float endValue) {
        // A target outside the endpoint values clamps to that end; for example, a target below
        // evaluate(0) returns 0.
        if (index <= startValue) {
            return start;
        }

        if (index >= endValue) {
            return end;
        }

        float delta = (end - start);

        // The search stops once the span is at most 1e-05. Starting from [0,1], that takes 17
        // halvings, since 2^-17 is about 7.6e-06.
        if (delta <= 1e-05) {
            float diffStart = MathExtensions.absFloat(index - startValue);
            float diffEnd = MathExtensions.absFloat(endValue - index);
            // On a tie the end is returned.
            if (diffStart < diffEnd) {

                return start;
            }

            return end;
        }

        float mid = (start + end) / 2.0F;
        float midValue = evaluate(mid);

        if (index <= midValue) {

            return bisect(index, start, startValue, mid, midValue);
        }

        return bisect(index, mid, midValue, end, endValue);
    }

    public abstract float evaluate(float arg0);

    public float solve(float value) {
        return bisect(value, 0.0F, evaluate(0.0F), 1.0F, evaluate(1.0F));
    }

    public float[] getSamples() {
        return samples;
    }

    public void reset() {
        // Default no-op for reset
    }

    public void setSamples(float[] arg0) {
        samples = arg0;
    }
}
