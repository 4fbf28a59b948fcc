package com.spire.pdf.packages;

public class ColorScaler extends ColorFilter {

	@Override
	public FillPaint adjustColor(FillPaint color) {
		return new FillPaint(color.getAlpha(),
				color.getRed(),
				MathUtil3.toRoundedInt(color.getGreen() * this.getFactor().getValue()),
				color.getBlue());
	}

	@Override
	public ColorFilter createEmpty() {
		return new ColorScaler();
	}
}
