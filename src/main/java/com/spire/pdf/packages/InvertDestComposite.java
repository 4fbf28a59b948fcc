/*
 * Combines each source and destination pixel where the two rasters overlap. Where the source alpha
 * is zero the destination is kept; elsewhere its red, green and blue are inverted and it is made
 * opaque. Pixels are read and written as ARGB through the two colour models.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * The raster operation R2_NOT: the inverse of the destination. Pixels where the source is fully transparent keep the
 * destination; the result is opaque.
 */
public final class InvertDestComposite extends ColorModelCompositeBase {

    public InvertDestComposite(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        super(srcColorModel, dstColorModel, hints);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle area = src.getBounds().intersection(dstIn.getBounds());
        // One data-element buffer per colour model, reused for every pixel read and write.
        Object srcElement = this.srcColorModel.getDataElements(0, null);
        Object dstElement = this.dstColorModel.getDataElements(0, null);
        for (int y = area.y; y < area.y + area.height; y++) {
            for (int x = area.x; x < area.x + area.width; x++) {
                int pixS = this.srcColorModel.getRGB(src.getDataElements(x, y, srcElement));
                int pixD = this.dstColorModel.getRGB(dstIn.getDataElements(x, y, dstElement));
                // E.g. destination 0x80102030 under a visible source becomes 0xFFEFDFCF.
                int rgb = (pixS >>> 24) == 0 ? pixD : 0xFF000000 | ((~pixD) & 0xFFFFFF);
                dstOut.setDataElements(x, y, this.dstColorModel.getDataElements(rgb, dstElement));
            }
        }
    }
}
