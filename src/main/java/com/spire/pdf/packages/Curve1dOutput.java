package com.spire.pdf.packages;

/**
 * Samples a curve given by a single entry, a gamma exponent, into a table of integer output
 * values: input i of n maps to (i / (n - 1)) raised to the gamma, scaled to the maximum output.
 */
public class Curve1dOutput extends CurveOutputBuffer
{
	public Curve1dOutput(Curve c, int dwNumInput, int dwMaxOutput)
	{
		super(c, dwNumInput, dwMaxOutput);
		double gamma = Curve.toGamma(c.getEntry(0));
		for (int i = 0; i < dwNumInput; i++)
		{
			// Adding 0.5 before floor rounds to nearest; gamma 1, 3 inputs and maximum 255 give 0,
			// 128, 255. Needs at least 2 inputs: with one, 0/0 gives NaN.
			values[i] = (int) MathExtensions.floor(MathExtensions.pow((double) i / (dwNumInput - 1), gamma) * dwMaxOutput + 0.5);
		}
	}
}
