/*
 * Plain mutable holder for one glyph's measurements: a font reference, an int of flags, two
 * Spacing values, origin and extent points, and ascent, descent and height. Each is set and read
 * through unguarded accessors that share no derived state. A static helper maps a string to a new
 * one of the same length by XORing each character with one of two constant keys.
 */
package com.spire.pdf.packages;

public class GlyphMetrics
{
	private FontProgram font;
	private int flags;
	private Spacing outline;
	private Spacing path;
	private PointData origin;
	private PointData extent;
	private double ascent;
	private double descent;
	private double	height;

	public PointData getExtent()
	{
		return extent;
	}

	public double getAscent()
	{
		return ascent;
	}

	public void setPath(Spacing value)
	{
		path = value;
	}

	public void setExtent(PointData value)
	{
		extent = value;
	}

	public Spacing getPath()
	{
		return path;
	}

	public FontProgram getFont()
	{
		return font;
	}

	public double getHeight()
	{
		return height;
	}

	public PointData getOrigin()
	{
		return origin;
	}

	public void setDescent(double value)
	{
		descent = value;
	}

	public Spacing getOutline()
	{
		return outline;
	}

	public void setAscent(double value)
	{
		ascent = value;
	}

	public void setHeight(double value)
	{
		height = value;
	}

	public void setFlags(int value)
	{
		flags = value;
	}

	public void setOrigin(PointData value)
	{
		origin = value;
	}

	// XORs the characters in place, from the last one backwards, alternating between two keys
	public static String xorDecode(String input) {
		int k1 = (2 ^ 5) << 4 ^ 5;
		int length = input.length();
		char[] output = new char[length];
		int k2 = 5 << 4 ^ 3 << 1;
		int k3 = 5 << 3 ^ 4;

		// The index steps down by two per pass, so positions 2, 1, 0 of a three-character string
		// get k3, k2, k3. The break ends an odd-length input after index 0, and an empty input
		// skips the loop and returns an empty string.
		for (int i = length - 1; i >= 0; ) {
			output[i] = (char) (input.charAt(i) ^ k3);
			i--;
			if (i < 0) {
				break;
			}
			output[i] = (char) (input.charAt(i) ^ k2);
			i--;
		}

		return new String(output);
	}

	public void setFont(FontProgram font) {
		this.font = font;
	}

	public double getDescent() {
		return descent;
	}

	public void setOutline(Spacing outline) {
		this.outline = outline;
	}

	public int getFlags() {
		return flags;
	}

}
