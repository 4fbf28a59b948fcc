/*
 * Stencils a source raster onto a destination over the intersection of their bounds, pixel by
 * pixel, in ARGB read through each raster's color model. Before writing, every colour bit of the
 * source pixel that is also set in the destination pixel is cleared. When premultiplied is set,
 * pixels with source alpha of at least 128 are written fully opaque and the others leave dstOut
 * untouched; otherwise any non-zero source alpha is blended over the destination with the
 * source-over rule.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public final class AlphaMaskComposite extends ColorModelCompositeBase {

    public AlphaMaskComposite(ColorModel cm1, ColorModel cm2, RenderingHints rh) {
        super(cm1, cm2, rh);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle srcRect = src.getBounds().intersection(dstIn.getBounds());

        // Scratch element buffers passed back into getDataElements for each pixel, so the loops
        // reuse them rather than allocating per pixel.
        Object spel = srcColorModel.getDataElements(0, null);
        Object dpel = dstColorModel.getDataElements(0, null);

        int ulx = srcRect.x, uly = srcRect.y;
        int brx = ulx + srcRect.width, bry = uly + srcRect.height;

        if (premultiplied) {
            int
                    col = 0,
                    row = 0;
            for (col = ulx; col < brx; ++col) {
                for (row = uly; row < bry; ++row) {
                    int spx = srcColorModel.getRGB(src.getDataElements(col, row, spel));
                    // Alpha is read before the masking below, which can also clear alpha bits.
                    int alpha = (spx >> 24) & 0xFF;

                    // we have the alpha mask - let's stencil this puppy to the destination:
                    if (alpha >= 0x80) {
                        int dpx = dstColorModel.getRGB(dstIn.getDataElements(col, row, dpel));

                        spx &= ~dpx;

                        int result = spx | 0xFF000000;

                        dstOut.setDataElements(col, row, dstColorModel.getDataElements(result, dpel));
                    }

                }
            }
        } else {
            int col = ulx, row = uly;
            for (col = ulx; col < brx; ++col) {
                for (row = uly; row < bry; ++row) {
                    int spx = srcColorModel.getRGB(src.getDataElements(col, row, spel));
                    int salpha = (spx >> 24) & 0xFF;

                    // we have the alpha mask - let's stencil this puppy to the destination:
                    if (salpha == 0)
                        continue;

                    // Reached only when salpha is above zero, so da is at least salf and the
                    // divisions below never divide by zero.
                    int dpx = dstColorModel.getRGB(dstIn.getDataElements(col, row, dpel));

                    spx &= ~dpx;

                    int dalpha = (dpx >> 24) & 0xFF;

                    float salf = (float) salpha / 255.0f;

                    float sr = (float) ((spx & 0xFF0000) >> 16) / 255.0f * salf;
                    float sg = (float) ((spx & 0x00FF00) >> 8) / 255.0f * salf;
                    float sb = (float) (spx & 0x0000FF) / 255.0f * salf;

                    float dalf = (float) dalpha / 255.0f;

                    float dr = (float) ((dpx & 0xFF0000) >> 16) / 255.0f * dalf;
                    float dg = (float) ((dpx & 0x00FF00) >> 8) / 255.0f * dalf;
                    float db = (float) (dpx & 0x0000FF) / 255.0f * dalf;

                    // Source-over: with salpha 128 over dalpha 255, salf is about 0.502, al about
                    // 0.498 and da is 1.0, so alpha is 255 and each channel is roughly half
                    // source, half destination. Dividing by da turns the weighted sums back into
                    // straight colour, and Math.min clamps rounding above 255.
                    float al = 1.0f - salf;
                    float da = salf + dalf * al;

                    int alpha = Math.min(0xFF, Math.round(da * 255.0f));
                    int red = Math.min(0xFF, Math.round((sr + dr * al) / da * 255.0f));
                    int green = Math.min(0xFF, Math.round((sg + dg * al) / da * 255.0f));
                    int blue = Math.min(0xFF, Math.round((sb + db * al) / da * 255.0f));

                    int result = (alpha << 24) + (red << 16) + (green << 8) + blue;

                    dstOut.setDataElements(col, row, dstColorModel.getDataElements(result, dpel));
                }
            }
        }
    }
}
