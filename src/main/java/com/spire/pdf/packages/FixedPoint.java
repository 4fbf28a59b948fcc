package com.spire.pdf.packages;

/**
 * A 16.16 fixed-point number.
 */
public final class FixedPoint
{
	public FixedPoint()
	{

	}

	public FixedPoint(short mantissa, int fraction)
	{
		this.integer = mantissa;
		this.fraction = fraction;
	}

	/**
	 * Gets or sets the integer part of the structure.
	 */
	public short integer;
	/**
	 * Gets or sets the fractional part of the structure.
	 */
	public int fraction;

	/**
	 * Gets the value of the structure converted to a 64-bit integer.
	 */
	public long toLong()
	{
		long result = 0;
		result |= this.integer;
		result <<= 16;
		result |= this.fraction & 0xFFFF;
		return result;
	}

	/**
	 * Gets the value of the structure converted to a double-precision
	 * floating-point number.
	 */
	public double toDouble()
	{
		return (double)this.integer + (this.fraction & 0xFFFF) / 65536.0;
	}

	/**
	 * Indicates whether the value of this structure is equal to the
	 * value of the specified object.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return FixedPoint.equal((FixedPoint)obj, this);
	}

	public static boolean equal(FixedPoint lhs, FixedPoint rhs)
	{
		// If bits are same, then values are same as well.
		if (lhs == null && rhs == null || (lhs != null && rhs != null) && ((lhs.toLong() == rhs.toLong())))
			return true;
		return false;
	}

	/**
	 * Returns a value indicating whether two specified
	 * <see cref="FixedPoint"/> structures have different values.
	 */
	public static boolean notEqual(FixedPoint lhs, FixedPoint rhs)
	{
		return !FixedPoint.equal(lhs, rhs);
	}

	/**
	 * Returns a hash code of the <see cref="FixedPoint"/> value instance.
	 */
	@Override
	public int hashCode()
	{
		return (int)(this.toLong() & 0xFFFFFFFFL);
	}

}
