package com.spire.pdf.packages;

/**
 * The counter control hints of a Type 1 glyph (the stem groups othersubrs 12 and 13 pass): groups
 * of horizontal and of vertical stems, each group a run of edge and width pairs, the edges already
 * moved by the glyph's side bearing (PathPainter2.applyHintGroups). Like BlueZones it keeps the
 * zones for the glyph's hints and moves no coordinate itself.
 */
public class HintGroups implements DoubleOperation
{
	private final double[][] horizontal;
	private final double[][] vertical;

	public HintGroups(double[][] horizontal, double[][] vertical)
	{
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	/** The groups of horizontal stems: edge and width pairs. */
	public double[][] getHorizontal()
	{
		return horizontal;
	}

	/** The groups of vertical stems: edge and width pairs. */
	public double[][] getVertical()
	{
		return vertical;
	}

	/** Whether the coordinate lies within one of the stems of the groups. */
	@Override
	public boolean test(double value)
	{
		return inStem(horizontal, value) || inStem(vertical, value);
	}

	@Override
	public double transform(double value)
	{
		// Coordinates pass through unchanged; the groups are used only for testing.
		return value;
	}

	private static boolean inStem(double[][] groups, double value)
	{
		// A missing group set means there are no stems to be inside.
		if (groups == null)
		{
			return false;
		}
		double tolerance = GlyphSettings.getInstance().getTolerance();
		for (int i = 0; i < groups.length; ++i)
		{
			// Values are taken in pairs; a trailing edge with no width is ignored.
			for (int k = 0; k + 1 < groups[i].length; k += 2)
			{
				// The width may be negative, so the stem spans edge to edge+width either way: edge
				// 100 and width -20 give 80..100.
				double low = Math.min(groups[i][k], groups[i][k] + groups[i][k + 1]);
				double high = Math.max(groups[i][k], groups[i][k] + groups[i][k + 1]);
				// The tolerance widens both ends; a tolerance of 1 turns 80..100 into 79..101.
				if (value >= low - tolerance && value <= high + tolerance)
				{
					return true;
				}
			}
		}
		return false;
	}
}
