package com.spire.pdf.packages;

/**
 * The end cap of a metafile pen (the PS_ENDCAP_* bits of its style).
 */
public final class CapStyle
{
	/**
	 * Round is 0, so a pen style with no end-cap bit means round.
	 */
	public static final CapStyle ROUND = new CapStyle(0);
	public static final CapStyle SQUARE = new CapStyle(256);
	public static final CapStyle BUTT = new CapStyle(512);

	private final int value;

	private CapStyle(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}
}
