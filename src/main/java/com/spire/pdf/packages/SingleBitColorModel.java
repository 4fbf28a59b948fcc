/*
 * Color model for one-bit-per-pixel byte images that maps any RGB value to black or white.
 * getDataElements stores 1 when the channel average is above 127 and 0 otherwise; the getters turn
 * 0 back into 0 and any other value into 255 on all three channels, with alpha fixed at 255.
 */
package com.spire.pdf.packages;

import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

public class SingleBitColorModel extends ColorModel {
    private static final int BLACK = 0;
    private static final int WHITE = 255;
    private static final int THRESHOLD = 127;

    private static final byte ZERO_BYTE = 0;
    private static final byte ONE_BYTE = 1;

    public SingleBitColorModel() {
        // Arguments: 1 bit per pixel, one bit per component, the sRGB space (1000 is
        // ColorSpace.CS_sRGB), no alpha, opaque transparency and byte transfer type.
        super(1, new int[]{1, 1, 1, 1}, ColorSpace.getInstance(1000), false, false, 1, 0);
    }

    private float averageBrightness(int rgb) {
        return ((((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF)) / 3.0f);
    }

    @Override
    public Object getDataElements(int rgb, Object obj) {
        if (obj == null) {
            byte[] pixel = new byte[1];
            obj = pixel;
        }
        byte[] bytePix = (byte[]) obj;
        // Example: 0x808080 averages 128, above 127, giving 1 (white); 0x7F7F7F averages 127 and
        // gives 0 (black).
        bytePix[0] = averageBrightness(rgb) > THRESHOLD ? ONE_BYTE : ZERO_BYTE;
        return obj;
    }

    private int toBinaryLevel(int rgb) {
        return rgb == ZERO_BYTE ? BLACK : WHITE;
    }

    @Override
    public int getRed(int pixel) {
        return toBinaryLevel(pixel);
    }

    @Override
    public int getGreen(int pixel) {
        return toBinaryLevel(pixel);
    }

    @Override
    public int getBlue(int pixel) {
        return toBinaryLevel(pixel);
    }

    @Override
    public int getAlpha(int pixel) {
        return WHITE;
    }

    private int getRedFromObject(Object obj) {
        return toBinaryLevel(((byte[]) obj)[0]);
    }

    @Override
    public int getRed(Object obj) {
        return getRedFromObject(obj);
    }

    @Override
    public int getGreen(Object obj) {
        return getRedFromObject(obj);
    }

    @Override
    public int getBlue(Object obj) {
        return getRedFromObject(obj);
    }

    @Override
    public int getAlpha(Object obj) {
        return WHITE;
    }

    @Override
    public boolean isCompatibleRaster(Raster raster) {
        return true;
    }
}
