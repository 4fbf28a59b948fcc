/*
 * Turns a packed 32-bit colour sample into a short sample by averaging its red, green and blue
 * bytes and looking the mean up in ColorTables.GRAY_TABLE.
 */
package com.spire.pdf.packages;

@Deprecated
public class ColorIndexConverter
		extends ShortRasterConverter
{

	public ColorIndexConverter(BitmapImage raster, ImageRequest options) {
        super(raster, options);
    }

    @Override
    public int toShortSample(int longSample) {
        int a=longSample>>24&0xFF;
        int r=((longSample>>16)&0xFF);
        int g=((longSample>>8)&0xFF);
        int b=(longSample&0xFF);

        // The mean stays in 0..255; for example, 255, 0, 0 averages to 85.
        int sample=(int)Math.round((r+g+b)/3f);

        return ColorTables.GRAY_TABLE[sample];
    }

}
