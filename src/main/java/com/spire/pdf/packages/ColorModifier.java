package com.spire.pdf.packages;

/**
 A change applied to a colour before it is painted (the DrawingML colour
 transforms: tint, shade, grey, inverse, hue and the like).
*/
public abstract class ColorModifier
{
	/** 
	 Returns the colour this modifier makes of the given one.
	*/
	public abstract Color3 transformColor(Color3 color);

	/** 
	 Returns an independent copy of this modifier.
	*/
	public abstract ColorModifier copy();

	/** 
	 Converts an sRGB channel (0-255) to linear light (0-1).
	*/
	protected static double toLinear(int channel)
	{
		double c = channel / 255.0;
		// The sRGB transfer curve: a straight segment below 0.04045, a power of 2.4 above.
		// Example: 128 gives about 0.216.
		return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
	}

	/** 
	 Converts linear light (0-1) back to an sRGB channel (0-255).
	*/
	protected static int fromLinear(double value)
	{
		// Clamped first, so linear values outside 0 to 1 still give a channel in 0 to 255.
		double c = Math.max(0.0, Math.min(1.0, value));
		c = c <= 0.0031308 ? c * 12.92 : 1.055 * Math.pow(c, 1 / 2.4) - 0.055;
		return (int) Math.round(c * 255.0);
	}
}
