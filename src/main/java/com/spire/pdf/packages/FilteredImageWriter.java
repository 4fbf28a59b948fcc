/*
 * Relies on ImageWriterBase for writing rows and changes only how each sample is mapped, sending
 * it through Pixel16Codec.decodeHigh.
 */
package com.spire.pdf.packages;

public class FilteredImageWriter extends ImageWriterBase {

	public FilteredImageWriter(BitmapImage paramImageRenderer, ImageRequest paramRowSource, FlagValue paramImageParameters) {
		super(paramImageRenderer, paramRowSource, paramImageParameters);
	}

	@Override
	public int mapValue(int paramInt) {
		return Pixel16Codec.decodeHigh(paramInt);
	}
}
