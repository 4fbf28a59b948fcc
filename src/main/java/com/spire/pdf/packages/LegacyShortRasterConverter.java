/*
 * Converts each sample to a short through Pixel16Codec.toShort and otherwise behaves like its
 * ShortRasterConverter parent.
 */
package com.spire.pdf.packages;

@Deprecated
public class LegacyShortRasterConverter extends ShortRasterConverter {
    @Override
    public int toShortSample(int i) {
        return Pixel16Codec.toShort(i);
    }

    public LegacyShortRasterConverter(BitmapImage colorModel, ImageRequest rasterFactory) {
        super(colorModel, rasterFactory);
    }
}
