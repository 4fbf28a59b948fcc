/*
 * Adds 255 times the filter value, rounded, to a color's alpha and builds a new Color3 from that
 * sum and the input color.
 */
package com.spire.pdf.packages;

public class TransparentBrush extends ColorFilter {
	@Override
	public Color3 transformColor(Color3 c) {
		return new Color3(c.getAlpha()
				+ MathUtil3
						.toRoundedInt(255.0 * getValue().getValue()), c);
	}

	@Override
	public ColorFilter createEmpty() {
		return new TransparentBrush();
	}
}
