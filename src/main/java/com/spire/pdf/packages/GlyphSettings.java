package com.spire.pdf.packages;

/**
 * 字形提示设置：判断坐标是否落在蓝色区时所用的容差（字体单位）。
 * The tolerance is the Type 1 BlueFuzz default, one font unit.
 */
public final class GlyphSettings
{
	private static final GlyphSettings instance = new GlyphSettings(1.0);

	private final double tolerance;

	private GlyphSettings(double tolerance)
	{
		this.tolerance = tolerance;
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
}
