package com.spire.pdf.packages;

/**
 A shade: moves a colour toward black, keeping the given fraction of it
 (DrawingML shade, applied in linear RGB). Used for the darken fills.
*/
public class RadialPattern extends ColorModifier
{
	private ScaledFraction value;

	public RadialPattern(ScaledFraction value)
	{
		this.value = value;
	}

	public ScaledFraction getValue()
	{
		return value;
	}

	/**
	 * Each colour channel is scaled in linear light and the alpha is kept. For example, a linear
	 * red of 0.8 with a value of 50% becomes 0.4.
	 */
	@Override
	public Color3 transformColor(Color3 color)
	{
		double s = value.toFraction();
		return new Color3(color.getAlpha(),
			fromLinear(toLinear(color.getRed()) * s),
			fromLinear(toLinear(color.getGreen()) * s),
			fromLinear(toLinear(color.getBlue()) * s));
	}

	@Override
	public ColorModifier copy()
	{
		// The copy shares the same ScaledFraction object.
		return new RadialPattern(value);
	}
}
