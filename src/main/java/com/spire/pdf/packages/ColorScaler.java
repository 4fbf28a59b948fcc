/*
 * Scales only the green channel by the filter value and rounds it to an int; alpha, red and blue
 * are unchanged.
 */
package com.spire.pdf.packages;

public class ColorScaler extends ColorFilter {

	@Override
	public Color3 transformColor(Color3 color) {
		return new Color3(color.getAlpha(),
				color.getRed(),
				MathUtil3.toRoundedInt(color.getGreen() * this.getValue().getValue()),
				color.getBlue());
	}

	@Override
	public ColorFilter createEmpty() {
		return new ColorScaler();
	}
}
