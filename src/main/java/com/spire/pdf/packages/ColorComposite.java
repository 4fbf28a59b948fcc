/*
 * Paints one fixed ARGB color onto a destination raster, using the source raster only for its
 * per-pixel alpha as a coverage mask. compose goes through the overlap of the source and
 * destination bounds and combines the color with each destination pixel by source-over blending.
 * It writes non-premultiplied results through the destination color model.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public final class ColorComposite extends ColorModelCompositeBase {

	private int color;

	public ColorComposite(int color, ColorModel in, ColorModel out,
			RenderingHints hints) {
		super(in, out, hints);
		this.color = color;
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
		// Only the overlap of src and dstIn is processed; dstOut must cover that area.
		Rectangle dstInBounds = src.getBounds().intersection(dstIn.getBounds());

		// These buffers are reused for every pixel, which avoids an allocation per getDataElements
		// call.
		Object srcPixel = srcColorModel.getDataElements(0, null);
		Object dstInPixel = dstColorModel.getDataElements(0, null);

		int x1 = dstInBounds.x;
		int x2 = x1 + dstInBounds.width;
		int y1 = dstInBounds.y;
		int y2 = y1 + dstInBounds.height;
		for (int x = x1; x < x2; ++x) {
			for (int y = y1; y < y2; ++y) {
				int alpha = (srcColorModel.getRGB(src.getDataElements(x, y,
						srcPixel)) >> 24) & 0xFF;
				// Where the source is fully transparent, nothing is written to dstOut for that
				// pixel.
				if (alpha == 0) {
					continue;
				}

				int rgbBot = dstColorModel.getRGB(dstIn.getDataElements(x, y,
						dstInPixel));

				// the fixed color is drawn over the destination, masked by the source alpha
				int rgbTop = color;

				int a1 = alpha;
				int a2 = (rgbBot >> 24) & 0xFF;

				float a3 = a1 / 255.0f;
				float b3 = a2 / 255.0f;

				float _a3 = 1.0f - a3;

				// Source-over alpha: with source alpha 128 over an opaque destination, a3 is about
				// 0.502, b3 is 1 and a is 1.
				float a = a3 + b3 * _a3;

				int aResult = Math.min(255, Math.round((a) * 255.0f));

				// Only the RGB bits of the fixed color are used; its own alpha byte is ignored and
				// the source alpha takes its place.
				int rTop = (rgbTop >> 16) & 0xFF;
				int gTop = (rgbTop >> 8) & 0xFF;
				int bTop = (rgbTop) & 0xFF;

				int rBot = (rgbBot >> 16) & 0xFF;
				int gBot = (rgbBot >> 8) & 0xFF;
				int bBot = (rgbBot) & 0xFF;

				float rTopF = (rTop / 255.0f) * a3;
				float gTopF = (gTop / 255.0f) * a3;
				float bTopF = (bTop / 255.0f) * a3;

				float rBotF = (rBot / 255.0f) * b3;
				float gBotF = (gBot / 255.0f) * b3;
				float bBotF = (bBot / 255.0f) * b3;

				float rF = rTopF + rBotF * _a3;
				float gF = gTopF + gBotF * _a3;
				float bF = bTopF + bBotF * _a3;

				// Dividing by a turns the premultiplied sum back into straight color. a is above
				// zero here because zero source alpha was skipped earlier.
				float rFN = rF / a;
				float gFN = gF / a;
				float bFN = bF / a;

				int rResult = Math.min(255, Math.round((rFN) * 255.0f));
				int gResult = Math.min(255, Math.round((gFN) * 255.0f));
				int bResult = Math.min(255, Math.round((bFN) * 255.0f));

				int rgb = ((aResult << 24) | (rResult << 16) | (gResult << 8) | bResult);
				dstOut.setDataElements(x, y,
						dstColorModel.getDataElements(rgb, dstInPixel));
			}
		}

	}
}
