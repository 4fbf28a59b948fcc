/*
 * Holds an image format and a flags byte that are set at construction and read through the
 * ImageOptions2 getters.
 */
package com.spire.pdf.packages;

public class ImageFormatOptions implements ImageOptions2
{
    private ImageFormat imageFormat = ImageFormat.DEFAULT;
    private byte flags;

	@Override
	public ImageFormat getImageFormat() {
		return imageFormat;
	}

    public ImageFormatOptions(ImageFormat imageFormat)
    {
        this.imageFormat = imageFormat;
    }

    public ImageFormatOptions(ImageFormat imageFormat, byte flags)
    {
        this(imageFormat);
        this.flags = flags;
    }

    /**
     * Leaves the format at ImageFormat.DEFAULT and the flags at 0.
     */
    public ImageFormatOptions()
    {
    }

	@Override
	public byte getFlags() {
		return flags;
	}
}
