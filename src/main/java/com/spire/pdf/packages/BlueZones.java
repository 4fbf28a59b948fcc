/*
 * Holds two arrays of zone bounds plus scale and shift values, and as a DoubleOperation reports
 * whether a coordinate falls inside any zone, widened by the shared tolerance from GlyphSettings.
 * transform returns its input unchanged. The constructor copies the arrays, so later changes by
 * the caller do not reach the zones.
 */
package com.spire.pdf.packages;

/**
 * 蓝色区
 *
 */
public class  BlueZones implements DoubleOperation
{
	private double[] blueValues;
	private double[] otherBlues;
	private double blueScale;
	private double blueShift;

	/**
	 * 获得蓝色值
	 * @return
	 */
	public double[] getBlueValues()
	{
		return blueValues;
	}
	
	/**
	 * 获得其他蓝色值
	 * @return
	 */
	public double[] getOtherBlues()
	{
		return otherBlues;
	}
	
	/**
	 * 数值是否在蓝色区
	 * @param topCoord
	 * @return
	 */
	@Override
	public boolean test(double topCoord)
	{
		for (int k = 0; k < blueValues.length; ++k )
		{
			int hase;
			// The k++ here together with the loop's ++k advances two per pass, so entries are read
			// as pairs (0,1), (2,3) and so on, each pair being one zone.
			hase = k++;
			int j = k;
			// Both orderings of a pair are tested, so a zone may be stored low-high or high-low;
			// with bounds 10 and 20 and tolerance 1, a value of 20.5 passes because it is at least
			// 9 and at most 21.
			if (topCoord >= blueValues[hase] - GlyphSettings.getInstance().getTolerance() &&
						topCoord <= blueValues[j] + GlyphSettings.getInstance().getTolerance() ||
					topCoord <= blueValues[hase] + GlyphSettings.getInstance().getTolerance() &&
						topCoord >= blueValues[j] - GlyphSettings.getInstance().getTolerance())
			{
				return true;
			}
		}
		// otherBlues is searched only after no blueValues pair matched, using the same pair
		// stepping and tolerance.
		for (int k = 0; k < otherBlues.length; ++k)
		{
			int hase = k++;
			int j = k;

			if (topCoord >= otherBlues[hase] - GlyphSettings.getInstance().getTolerance() &&
						topCoord <= otherBlues[j] + GlyphSettings.getInstance().getTolerance() ||
					topCoord <= otherBlues[hase] + GlyphSettings.getInstance().getTolerance() &&
						topCoord >= otherBlues[j] - GlyphSettings.getInstance().getTolerance())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 获得蓝色变换数据
	 * @return
	 */
	public double getBlueShift()
	{
		return blueShift;
	}
	
	/**
	 * 获得蓝色尺数据
	 * @return
	 */
	public double getBlueScale()
	{
		return blueScale;
	}

	/**
	 * 转化
	 * @param value
	 * @return
	 */
	@Override
	public double transform(double value)
	{
		return value;
	}

	/**
	 * 构造函数
	 * @param blueValues
	 * @param otherBlues
	 * @param blueScale
	 * @param blueShift
	 */
	public BlueZones(double[] blueValues, double[] otherBlues, double blueScale, double blueShift)
	{
		if (blueValues != null)
		{
			// Cloning keeps the zones independent of the caller's arrays.
			this.blueValues = (double[])(blueValues.clone());
		}
		if (otherBlues != null)
		{
			this.otherBlues = (double[])(otherBlues.clone());
		}
		this.blueScale = blueScale;
		this.blueShift = blueShift;
	}
}
