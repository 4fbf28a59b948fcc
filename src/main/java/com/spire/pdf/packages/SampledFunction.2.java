/*
 * Base for sampled segments that keeps one float per input and chooses its concrete subclass from
 * the curve.
 */
package com.spire.pdf.packages;

public abstract class SampledFunction extends CurveSegment {
	public float[] samples;
	
	public float getSample(int i) {
        return samples[i];
    }
	
	public SampledFunction(Curve function, int inputs) {
        super(function, inputs);
        samples = new float[inputs];
    }
	
	public static SampledFunction create(Curve curve, int inputs) {
        int encode = curve.encode;
        // Encode 1 selects the bounded variant, and every other value selects the default one.
        if (encode == 1) {
            return new SampledFunctionBounded(curve, inputs);
        } else {
            return new DefaultSampledFunction(curve, inputs);
        }
    }
}
