package com.spire.pdf.packages;

/**
 A tint: moves a colour toward white, keeping the given fraction of it
 (DrawingML tint, applied in linear RGB). Used for the lighten fills.
*/
public class AxialPattern extends ColorModifier
{
	private ScaledFraction value;

	public AxialPattern(ScaledFraction value)
	{
		this.value = value;
	}

	public ScaledFraction getValue()
	{
		return value;
	}

	@Override
	public Color3 transformColor(Color3 color)
	{
		// t is the fraction of the colour kept: 1 leaves it as it is, 0 gives white. A linear
		// channel of 0.2 with t 0.5 gives 1 - 0.8 * 0.5 = 0.6.
		double t = value.toFraction();
		return new Color3(color.getAlpha(),
			fromLinear(1 - (1 - toLinear(color.getRed())) * t),
			fromLinear(1 - (1 - toLinear(color.getGreen())) * t),
			fromLinear(1 - (1 - toLinear(color.getBlue())) * t));
	}

	@Override
	public ColorModifier copy()
	{
		// The copy shares the same fraction object.
		return new AxialPattern(value);
	}
}
