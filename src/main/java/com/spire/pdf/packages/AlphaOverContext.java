/*
 * Computes a per-pixel composite over the overlap of the source and destination rasters. Each
 * colour is converted to packed ARGB and back through the two colour models. The premultiplied
 * flag from the base class chooses between a hard threshold and a true alpha blend.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Composite context that writes the inverted OR of the source and destination
 * colours. Depending on the flag of the base class, the result is either
 * written opaque wherever the source alpha is at least 128, or blended over
 * the destination using the source alpha.
 */

public final class AlphaOverContext extends ColorModelCompositeBase {
	
	public AlphaOverContext(ColorModel srcColorModel,
					  		ColorModel dstColorModel,
					  		RenderingHints hints) {
		super(srcColorModel, dstColorModel, hints);
	}

	@Override
	public void compose(Raster src, 
					    Raster dstIn, 
					    WritableRaster dstOut) {
		 
		// Only pixels inside both rasters are visited, so the areas that do not overlap are left
		// unwritten.
		Rectangle r = src.getBounds().intersection(dstIn.getBounds());
		// Pixel buffers in each model's own layout, reused by every read and write in the loops.
		Object srcElement = srcColorModel.getDataElements(0, null);
		Object dstElement = dstColorModel.getDataElements(0, null);
		int dx = r.x + r.width;
		int dy = r.y + r.height;
		
		if (premultiplied) {
			for (int x = r.x; x < dx; ++x) {
				for (int y = r.y; y < dy; ++y) {
					int rgb = srcColorModel.getRGB(src.getDataElements(x, y, srcElement));
					int a = rgb >> 24 & 0xff;
					if (a < 128) {
						// Source pixel is mostly transparent.
						continue;
					}
					int a1 = dstColorModel.getRGB(dstIn.getDataElements(x, y, dstElement));	
					// The OR and the inversion act on all 32 bits, including alpha, which is why
					// the next line forces alpha back to 0xff.
					int inverted = ~(rgb | a1);
					dstOut.setDataElements(x, y, dstColorModel.getDataElements(0xff000000 | inverted, dstElement));
				}
			}
		} else {
			for (int x = r.x; x < dx; ++x) {
				for (int y = r.y; y < dy; ++y) {
					int rgb = srcColorModel.getRGB(src.getDataElements(x, y, srcElement));
					int a = rgb >> 24 & 0xff;
					if (a == 0) {
						// Transparent source pixel.
						continue;
					}
					// a2 holds the destination pixel as packed ARGB.
					int a2 = dstColorModel.getRGB(dstIn.getDataElements(x, y, dstElement));
					int inverted = ~(rgb | a2);
					int dstAlpha = a2 >> 24 & 0xff;					
					float af = (float) a / 255;
					// The source colour is premultiplied by its alpha, as the destination is
					// below; the inverted alpha bits are masked out and not used.
					float red = (float)((inverted & 0xff0000) >> 16) / 255 * af;
					float g = (float)((inverted & 0xff00) >> 8) / 255 * af;
					float b = (float)(inverted & 0xff) / 255 * af;
					float a2f = (float) dstAlpha / 255;
					float f1 = (float)((a2 & 0xff0000) >> 16) / 255 * a2f;
					float f2 = (float)((a2 & 0xff00) >> 8) / 255 * a2f;
					float f3 = (float)(a2 & 0xff) / 255 * a2f;
					// f4 is the output alpha of source-over, which is never zero here because a is
					// at least 1. For example, af 0.5 over an opaque destination gives f4 = 1.
					float f4 = af + a2f * (1 - af);
					int alphaBits =  Math.min(255, Math.round((af + a2f * (1 - af)) * 255)) << 24;
					int alpha = alphaBits;					
					// Each channel is (source × af + destination × a2f × (1 − af)) / f4. With af
					// 0.5 over an opaque destination it is half the inverted colour plus half the
					// destination colour. Math.min keeps a rounded 255.x from spilling into the
					// next byte.
					alpha += Math.min(255, Math.round(((red + f1 * (1 - af)) / f4) * 255)) << 16;
					alpha += Math.min(255, Math.round(((g + f2 * (1 - af)) / f4) * 255)) << 8;
					alpha += Math.min(255, Math.round(((b + f3 * (1 - af)) / f4) * 255));
					dstOut.setDataElements(x, y, dstColorModel.getDataElements(alpha, dstElement));
				}
			}
		}
	}	
	
}
