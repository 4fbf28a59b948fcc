/*
 * Stores an immutable int of bit flags and exposes it as a BitStringValue through getResources.
 */
package com.spire.pdf.packages;

public class StyleFlags3 implements PropertyHolder2
{

	private final int flags;

	public static final int FLAG_1 = 1;

	public static final int FLAG_4 = 4;

	public static final int FLAG_2_ = 2;

	public static final int FLAG_8 = 8;

	public static final int FLAG_16 = 16;

	public static final int FLAG_32 = 32;

	public static final int FLAG_64 = 64;

	public static final int FLAG_2 = 128;

	public static final int FLAG_32768 = 32768;

	@Override
	public AsnPrimitive getResources()
	{
		// A new BitStringValue is built from the stored flags on each call.
		return new BitStringValue(flags);
	}

	public StyleFlags3(int flags)
	{
		this.flags = flags;
	}
}
