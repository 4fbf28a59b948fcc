/*
 * Paints one fixed colour wherever a source pixel has any alpha and keeps the destination pixel
 * wherever the source is fully transparent.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * The raster operations that paint one fixed colour (R2_BLACK, R2_WHITE): wherever the source
 * is drawn the destination takes the colour, whatever either held.
 */
public class SolidColorComposite implements Composite {
    private final Color color;

    public SolidColorComposite(Color color) {
        this.color = color;
    }

    @Override
    public CompositeContext createContext(final ColorModel srcColorModel, final ColorModel dstColorModel,
            RenderingHints hints) {
        return new CompositeContext() {
            @Override
            public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
                // Only pixels inside both rasters are visited, and dstOut is written at the same
                // coordinates.
                Rectangle area = src.getBounds().intersection(dstIn.getBounds());
                // Scratch element arrays are reused for every pixel read, so the loop does not
                // allocate per pixel.
                Object srcElement = srcColorModel.getDataElements(0, null);
                Object dstElement = dstColorModel.getDataElements(0, null);
                // The alpha byte is set to make the colour opaque, then converted once into the
                // destination model's pixel form for all pixels.
                Object fill = dstColorModel.getDataElements(color.getRGB() | 0xFF000000, null);
                for (int y = area.y; y < area.y + area.height; y++) {
                    for (int x = area.x; x < area.x + area.width; x++) {
                        int pixS = srcColorModel.getRGB(src.getDataElements(x, y, srcElement));
                        // Source alpha 0 copies dstIn unchanged, and any other alpha, even 1,
                        // writes the fill.
                        dstOut.setDataElements(x, y, (pixS >>> 24) == 0 ? dstIn.getDataElements(x, y, dstElement) : fill);
                    }
                }
            }

            @Override
            public void dispose() {
            }
        };
    }
}
