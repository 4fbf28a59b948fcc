package com.spire.pdf.packages;

/**
 * A lookup table sampled from a tone curve into integers: one entry for each of the table's
 * inputs, each scaled to 0..maxOutput. Subclasses fill the table from the curve.
 */
public abstract class CurveTableBase
{
	protected final short[] table;

	protected CurveTableBase(Curve curve, int numInput, int maxOutput)
	{
		// All entries start at zero until a subclass fills them.
		this.table = new short[numInput];
	}
}
