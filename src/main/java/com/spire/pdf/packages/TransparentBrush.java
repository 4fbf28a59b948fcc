package com.spire.pdf.packages;

public class TransparentBrush extends ColorFilter {
	@Override
	public Color3 applyOpacity(Color3 c) {
		return new Color3(c.getAlpha()
				+ MathUtil3
						.toRoundedInt(255.0 * getParameter().getValue()), c);
	}

	@Override
	public ColorFilter copy() {
		return new TransparentBrush();
	}
}
