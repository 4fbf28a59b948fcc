package com.spire.pdf.packages;

/**
 * A tone curve of a colour profile (ICC.1, 10.6 curveType and 10.18 parametricCurveType): read
 * from its tag data, it maps a channel value in 0 to 1 onto 0 to 1. A subclass reads its type's
 * data in {@link #process}, checking the type signature in {@link #reset}.
 */
public abstract class FunctionBase implements PointFunction
{
	/** The type signature that starts the tag data ('curv', 'para'). */
	protected int signature;

	/** The four reserved bytes after the signature. */
	protected int reserved;

	/** The curve's parameters, as many as its function type takes. */
	protected float[] coefficients;

	/** Maps a channel value through the curve. */
	public abstract float evaluate(float value);

	/** Reads the curve from its tag data. */
	public abstract void process(DataReader reader);

	/** Checks the signature read; a curve of another type is refused. */
	public abstract void reset();

	/** Whether the curve leaves every value as it is. */
	public abstract boolean isIdentity();

	/** Before the curve is applied, checks that its type is one this reader takes. */
	public void init()
	{
		// The signature checked is the one process read, so init belongs after process.
		reset();
	}

	public float apply(float value)
	{
		// apply is the PointFunction entry and maps through evaluate unchanged.
		return evaluate(value);
	}

	public int getSignature()
	{
		return signature;
	}

	public float[] getCoefficients()
	{
		// The array itself is returned, so changes to it change the curve.
		return coefficients;
	}
}
