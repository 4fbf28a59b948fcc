/*
 * Blends a source raster into a destination raster pixel by pixel over the overlap of their
 * bounds. Each pixel is converted to packed ARGB through the source and destination color models,
 * and the result is converted back through the destination model. The inherited premultiplied flag
 * picks one of two branches. In both branches, a destination alpha above 25 gives a color blend,
 * while a nearly transparent destination receives the source's average gray in the alpha byte with
 * white RGB. No value is written for pixels outside the overlap or whose source alpha is rejected.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public final class BlendComposite extends ColorModelCompositeBase {

    public BlendComposite(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        super(srcColorModel,dstColorModel, hints);

    }



    @Override
    public void compose(Raster src, Raster dstIn,
            WritableRaster dstOut) {


		Rectangle srcRect = src.getBounds();
		Rectangle dstInRect = dstIn.getBounds();
		Rectangle intersection = srcRect.intersection(dstInRect);
		int sx0 = intersection.x;
		int sx1 = sx0 + intersection.width;
		int sy0 = intersection.y;
		int sy1 = sy0 + intersection.height;

		// One element buffer per model is allocated once and reused by every getDataElements call
		// in the loops.
		Object srcElement = this.srcColorModel.getDataElements(0, null);
		Object dstElement = this.dstColorModel.getDataElements(0, null);
		if (this.premultiplied) {
			for (int x = sx0; x < sx1; x++) {
				for (int y = sy0; y < sy1; y++) {
					int pixS = this.srcColorModel.getRGB(src.getDataElements(x, y, srcElement));
					int shiftInt = 24;
					int alphaS = pixS >> shiftInt & 0xFF;
					// In this branch the source must be at least half opaque (128 of 255) to be
					// written.
					if (alphaS >= 128) {

						int pixD = this.dstColorModel.getRGB(dstIn.getDataElements(x, y, dstElement));
						int alphaD = pixD >> shiftInt & 0xFF;
						if (alphaD > 25) {
							// The channels of both pixels are ORed and alpha is forced to 255, so
							// 0x80102030 over 0xFF000F01 gives 0xFF102F31.
							int rgb = pixS | pixD | 0xFF << shiftInt;


							dstOut.setDataElements(x, y,
									this.dstColorModel.getDataElements(rgb, dstElement));
						} else {
							int r = (pixS & 0xFF0000    ) >>   16;
							int r2 = (pixS & 0xFF00   ) >>    8;
							int r3 = (pixS & 0xFF     );
							int rgb = r + r2 + r3;
							rgb /= 3;
							// The average goes into the alpha byte, so darker sources give lower
							// alpha: 0xFF306090 averages (48+96+144)/3 = 96 and becomes
							// 0x60FFFFFF.
							rgb = 0xFFFFFF | rgb << shiftInt;
							dstOut.setDataElements(x, y,
									this.dstColorModel.getDataElements(rgb, dstElement));
						}
					}
				}
			}
		} else {
			for (int x = sx0; x < sx1; x++) {
				for (int y = sy0; y < sy1; y++) {
					int pixS = this.srcColorModel.getRGB(src.getDataElements(x, y, srcElement));
					int shiftInt = 24;
					int alphaS = pixS >> shiftInt & 0xFF;
					// Any nonzero source alpha is written, which also keeps as, and so acm, above
					// zero for the divisions below.
					if (alphaS != 0) {
						int pixD = this.dstColorModel.getRGB(dstIn.getDataElements(x, y, dstElement));
						int alphaD = pixD >> shiftInt & 0xFF;
						if (alphaD > 25) {
							int rgb = pixS | pixD;

							// Source-over in premultiplied floats: the source channels come from
							// the OR of both pixels, each channel is scaled by its alpha, and the
							// sum is divided back by acm, so with as = 1 the result is the source
							// color.
							float as = alphaS / 255.000000f;
							float rs = ((rgb & 0xFF0000) >> 16) / 255.000000f * as;
							float gs = ((rgb & 0xFF00  ) >>  8) / 255.000000f * as;
							float bs = ((rgb & 0xFF    )      ) / 255.000000f * as;
							float ad = alphaD / 255.000000f;
							float rd = ((pixD & 0xFF0000) >> 16) / 255.000000f * ad;
							float gd = ((pixD & 0xFF00  ) >>  8) / 255.000000f * ad;
							float bd = ((pixD & 0xFF    )      ) / 255.000000f * ad;
							float acm = as + ad * (1 - as);
							float rcm = rs + rd * (1 - as);
							float gcm = gs + gd * (1 - as);
							float bcm = bs + bd * (1 - as);
							rgb = (Math.min(255, Math.round(acm * 255))) << 24 |
									(Math.min(255, Math.round((rcm / acm) * 255))) << 16 |
									(Math.min(255, Math.round((gcm / acm) * 255))) <<  8 |
									(Math.min(255, Math.round((bcm / acm) * 255)));


							dstOut.setDataElements(x, y,this.dstColorModel.getDataElements(rgb, dstElement));
						} else {

							int r = (pixS & 0xFF0000) >> 16;
							int g = (pixS & 0xFF00  ) >>  8;
							int b = (pixS & 0xFF    )      ;
							int rgb = (r + g + b) / 3;


							// Unlike the premultiplied branch, the gray is scaled by source alpha:
							// at alphaS 128 an average of 96 becomes 96*128/255 = 48, stored as
							// 0x30FFFFFF.
							rgb = rgb * alphaS / 255;
							rgb = 0xFFFFFF | rgb << shiftInt;
							dstOut.setDataElements(x, y,this.dstColorModel.getDataElements(rgb, dstElement));
						}
					}
				}
			}
		}
    }
}
