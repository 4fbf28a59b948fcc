/*
 * Stores a fraction as a double multiplied by SCALE, so 0.25 is kept as 25000.0 and toFraction
 * divides it back. Equality compares the stored doubles exactly with ==, so NaN is unequal to
 * itself unless it is the same object. equals accepts only this exact class, not subclasses.
 */
package com.spire.pdf.packages;

public class ScaledFraction
{
	// property
	private double scaledValue;

	private static final double SCALE = 100000.0;

	public ScaledFraction()
	{
	}

	public ScaledFraction(double scaledValue)
	{
		this.scaledValue = scaledValue;
	}

	public static ScaledFraction fromFraction(double value)
	{
			return new ScaledFraction(value * SCALE);
	}

	public double toFraction()
	{
		return scaledValue / SCALE;
	}

	public double getScaledValue()
	{
		return this.scaledValue;
	}

	@Override
	public int hashCode()
	{
		return DecimalFormatter2.hashDouble(scaledValue);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
			return false;
		if (ObjectUtils.referenceEquals(this, obj))
			return true;
		if (obj.getClass() != ScaledFraction.class)
			return false;
		return sameValueAs((ScaledFraction) obj);
	}

	public boolean sameValueAs(ScaledFraction other)
	{
		{
			if (ObjectUtils.referenceEquals(null, other))
				return false;
			if (ObjectUtils.referenceEquals(this, other))
				return true;
			return other.scaledValue == this.scaledValue;
		}
	}


}
