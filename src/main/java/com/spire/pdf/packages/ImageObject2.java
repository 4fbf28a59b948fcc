/*
 * Pairs a short x,y position with a DibImage; equals and hashCode both use all three fields, so
 * instances work as hash keys.
 */
package com.spire.pdf.packages;

/**
 * Identifies an image together with a pair of coordinates.
 */
public final class ImageObject2
{
	public ImageObject2(short coordsX, short coordsY, DibImage image)
	{
		x = coordsX;
		y = coordsY;
		this.image = image;
	}

	@Override
	public int hashCode()
	{
		// Example: x=1, y=2 gives 13 + 2046, plus the image's hash.
		return x * 13 + y * 1023 + image.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || !(obj instanceof ImageObject2))
			return false;

		ImageObject2 other = (ImageObject2) obj;
		return (x == other.x && y == other.y)
			&& (image == other.image || image != null && other.image != null
				&& image.equals(other.image));
	}

	public short x;
	public short y;
	public DibImage image;
}
