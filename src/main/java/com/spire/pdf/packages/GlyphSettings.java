package com.spire.pdf.packages;

/**
 * 字形提示设置：判断坐标是否落在蓝色区时所用的容差（字体单位）。
 * The tolerance is the Type 1 BlueFuzz default, one font unit.
 */
public final class GlyphSettings
{
	/**
	 * Tolerance one font unit and range 0.01. Both are fixed, and every caller shares this one
	 * instance.
	 */
	private static final GlyphSettings instance = new GlyphSettings(1.0, 0.01);

	private final double tolerance;

	/** How far inside a hinted stem's edge a coordinate moved past it is put back (font units). */
	private final double range;

	private GlyphSettings(double tolerance, double range)
	{
		this.tolerance = tolerance;
		this.range = range;
	}

	/**
	 * 获得共享的设置
	 * @return
	 */
	public static GlyphSettings getInstance()
	{
		return instance;
	}

	/**
	 * 获得容差
	 * @return
	 */
	public double getTolerance()
	{
		return tolerance;
	}

	/**
	 * The inset by which a coordinate moved past a hinted stem's edge is put back inside it.
	 * @return
	 */
	public double getRange()
	{
		return range;
	}
}
