package com.spire.pdf.packages;

@Deprecated
public class LegacyEncoding extends ShortRasterConverter {
	public LegacyEncoding(RasterSource raster, ColorParams params) {
		super(raster, params);
	}

	@Override
	public int toShortSample(int pixel) {
		return Pixel16Codec.encodeSample(pixel);
	}
}
