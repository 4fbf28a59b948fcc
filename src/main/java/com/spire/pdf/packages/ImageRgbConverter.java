/*
 * Fills each row of ARGB ints from a RowSource, reading 16-bit or 8-bit samples depending on the
 * image's bits per pixel. It sets full alpha on every pixel except those equal to the tRNS colour.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

public class ImageRgbConverter extends ImageRowsWriter {

	private boolean hasTransparency;

	private int transparentRgb = 0;

	private boolean use16Bit;

	public ImageRgbConverter(ImageDocument paramFontFileBase, BufferedImage paramBufferedImage) {
		super(paramFontFileBase, paramBufferedImage);
		this.hasTransparency = paramFontFileBase.getMetadata().getTrns() != null;
		if (hasTransparency) {
			int[] r = paramFontFileBase.getMetadata().getTrns().getMetrics();
			// Packs the three tRNS values as 0xRRGGBB, so {255, 0, 0} gives 0xFF0000; each pixel
			// is compared with this before alpha is added.
			this.transparentRgb = r[0] << 16 | r[1] << 8 | r[2];
		}
		// Above 32 bits per pixel, such as 48, samples are read as 16-bit.
		this.use16Bit = paramFontFileBase.header.bitsPerPixel > 32;
	}

	@Override
	public void fillRow(RowSource paramRowSource, int[] paramArrayOfInt) {
		for (int i = 0; i < paramArrayOfInt.length; ++i) {
			if (use16Bit) {
				paramArrayOfInt[i] = PixelReader2.read16(paramRowSource, i);
			} else {
				paramArrayOfInt[i] = PixelReader2.read8(paramRowSource, i);
			}
			// Pixels matching the transparent color stay fully transparent.
			if (!hasTransparency || paramArrayOfInt[i] != transparentRgb) {
				paramArrayOfInt[i] |= 0xff000000;
			}
		}
	}
}
