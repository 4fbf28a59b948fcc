/*
 * Converts each raster pixel to a short sample by delegating to Pixel16Codec.encodeSample.
 */
package com.spire.pdf.packages;

@Deprecated
public class LegacyEncoding extends ShortRasterConverter {
	public LegacyEncoding(BitmapImage raster, ImageRequest params) {
		super(raster, params);
	}

	@Override
	public int toShortSample(int pixel) {
		return Pixel16Codec.encodeSample(pixel);
	}
}
