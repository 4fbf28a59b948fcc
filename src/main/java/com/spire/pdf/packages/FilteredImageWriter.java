package com.spire.pdf.packages;

public class FilteredImageWriter extends BaseImageWriter {

	public FilteredImageWriter(ImageRenderer paramImageRenderer, ImageSource paramRowSource, FlagValue paramImageParameters) {
		super(paramImageRenderer, paramRowSource, paramImageParameters);
	}

	@Override
	public int transformCode(int paramInt) {
		return Pixel16Codec.decodeHigh(paramInt);
	}
}
