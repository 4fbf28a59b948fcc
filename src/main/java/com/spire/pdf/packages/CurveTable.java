package com.spire.pdf.packages;

/**
 * A lookup table sampled from a tone curve: one float sample for each of the table's inputs,
 * spread evenly over the curve's input range. Subclasses fill the samples from the curve.
 */
public abstract class CurveTable
{
	protected final float[] samples;

	protected CurveTable(Curve curve, int numInput)
	{
		// All samples start at zero until a subclass fills them.
		this.samples = new float[numInput];
	}
}
