/*
 * A java.awt ColorModel for pixels of four interleaved unsigned 16-bit samples in red, green,
 * blue, alpha order. getDataElements splits a packed ARGB int, widening the color bytes through
 * ColorMath.widenByte. Alpha is stored in a quotient and remainder form that decodeAlpha reverses.
 * The color getters narrow a stored sample through ColorMath.scaleSample, and the int-pixel
 * getters ignore their argument.
 */
package com.spire.pdf.packages;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;

public class Rgba16ColorModel extends ColorModel {
    public static final int bandCount = 4;
    /**
     * Band i sits at offset i in each pixel, the same order getDataElements fills.
     */
    public static final int[] bandOffsets = new int[] { 0, 1, 2, 3 };

    public Rgba16ColorModel() {
        this(false);
    }

    public Rgba16ColorModel(boolean newAlphaPremultiplied) {
        super(bandCount * 16, new int[] { 16, 16, 16, 16 },
                ColorSpace.getInstance(ColorSpace.CS_sRGB), true,
                newAlphaPremultiplied, Transparency.OPAQUE,
                DataBuffer.TYPE_USHORT);
    }

    @Override
    public boolean isCompatibleRaster(Raster raster) {
        return true;
    }

    @Override
    public WritableRaster createCompatibleWritableRaster(int w, int h) {
        // Scanline stride is 4*w samples and the buffer holds w*h*4 shorts; a 10x2 raster has
        // stride 40 and 80 shorts.
        return Raster.createWritableRaster(new PixelInterleavedSampleModel(
                DataBuffer.TYPE_USHORT, w, h, bandCount, bandCount * w,
                bandOffsets), new DataBufferUShort(w * h * bandCount), null);
    }

    @Override
    public boolean isCompatibleSampleModel(SampleModel sm) {
        // Only the layout class and band count are checked, not the data type or offsets.
        if (sm instanceof PixelInterleavedSampleModel
                && sm.getNumBands() == bandCount) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public WritableRaster getAlphaRaster(WritableRaster raster) {
        int x = raster.getMinX();
        int y = raster.getMinY();
        // The last band is taken as alpha, and the child keeps the parent's coordinates.
        int[] band = new int[] { raster.getNumBands() - 1 };
        return raster.createWritableChild(x, y, raster.getWidth(),
                raster.getHeight(), x, y, band);
    }

    @Override
    public Object getDataElements(int rgb, Object pixel) {
        short[] vect = null;
        // A supplied array is reused and must be a short[] of at least 4 entries.
        if (pixel == null) {
            vect = new short[bandCount];
        } else {
            vect = (short[]) pixel;
        }
        int alphaSample = (0xff) & (rgb >> 24); // byte
        int redSample = (0xff) & (rgb >> 16); // byte
        int greenSample = (0xff) & (rgb >> 8); // byte
        // For 0x80FF4000: alpha 0x80, red 0xFF, green 0x40, blue 0x00.
        int blueSample = (0xff) & (rgb); // byte

        vect[0] = toShortSample((byte) redSample);
        vect[1] = toShortSample((byte) greenSample);
        vect[2] = toShortSample((byte) blueSample);
        vect[3] = encodeSample((byte) alphaSample);

        return vect;
    }

    @Override
    public int getRed(Object vect) {
        short redSample = ((short[]) vect)[0];
        // The mask reads the sample as unsigned 0..65535 before it is narrowed to 0..255.
        return ColorMath.scaleSample((0xffff) & (int) redSample) & 0xff;
    }

    @Override
    public int getRed(int i) {
        // Int-pixel getters ignore the pixel: red, green and blue read as 0 and alpha as 255.
        return 0;
    }

    @Override
    public int getGreen(Object vect) {
        short greenSample = ((short[]) vect)[1];
        return ColorMath.scaleSample((0xffff) & (int) greenSample) & 0xff;
    }

    @Override
    public int getGreen(int i) {
        return 0;
    }

    @Override
    public int getBlue(Object vect) {
        short blueSample = ((short[]) vect)[2];
        return ColorMath.scaleSample((0xffff) & (int) blueSample) & 0xff;
    }

    @Override
    public int getBlue(int rgb) {
        return 0;
    }

    @Override
    public int getAlpha(Object vect) {
        short alphaSample = ((short[]) vect)[3];
        return decodeAlpha(alphaSample);
    }

    @Override
    public int getAlpha(int nr) {
        return (0xff);
    }

    // stores (value << 5) as quotient and remainder of a division by 255
    private short encodeSample(byte eightbit) {
        // Example: 0x80 (128) becomes 4096, which is 16*255 + 16, stored as 0x1010; 0xFF gives
        // 8160 = 32*255 + 0, stored as 0x2000.
        int unscaled = ((int) (0xff & eightbit)) << 5;
        int highByte = (unscaled / 0xff) & 0xff;
        int lowByte = ((unscaled % 0xff)) & 0xff;
        short shorter = (short) ((highByte << 8) | lowByte);
        return shorter;

    }

    private short toShortSample(byte biteye) {
        return (short) (0xffff & ColorMath.widenByte(biteye));
    }

    private int decodeAlpha(short alphaEntity) {
        byte highByte = (byte) ((alphaEntity >> 8) & 0xff);
        byte lowByte = (byte) (alphaEntity & 0xff);
        return decodeSample(highByte, lowByte);
    }

    private int lookupByte(byte high, byte low) {
        int eight = ((0xff) & (high)) << 8;
        int comp16 = eight | ((0xff) & (low));
        return (0xff) & ColorMath.scaleSample(comp16);
    }

    // reverses encodeSample
    private int decodeSample(byte high, byte low) {
        // Example: 0x1010 rebuilds 16*255 + 16 = 4096 and shifts to 128. Encoded values never
        // exceed 8160, so trans stays at most 255. Other inputs, such as high byte 0xFF (65280
        // shifts to 2040), go through scaleSample instead.
        int eightmixed = ((0xff) & (high)) * (0xff) + ((0xff) & (low));
        int trans = eightmixed >> 5;
        if (trans > 255) {
            return (0xff) & ColorMath.scaleSample(eightmixed);
        }
        return (0xff) & (trans);
    }
}
