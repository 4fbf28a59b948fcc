package com.spire.pdf.packages;

/**
 * Describes an image.
 */
public interface ImageDescriptor
{
	/**
	 * Returns the pixel buffer of the image.
	 * 
	 * @return the pixel buffer.
	 */
	public abstract PixelBuffer getBuffer();

	/**
	 * Returns the width of the image.
	 * 
	 * @return the image width.
	 */
	public abstract int getWidth();

	/**
	 * Returns the height of the image.
	 * 
	 * @return the image height.
	 */
	public abstract int getHeight();

	/**
	 * Returns the color model of the image.
	 * 
	 * @return the color model.
	 */
	public abstract Rect getColorModel();
}
