/*
 * Builds javax.imageio ImageTypeSpecifier objects for several pixel layouts: gray indexed palettes
 * with or without one transparent entry, caller-supplied indexed palettes, and interleaved
 * component models with byte or 16-bit samples. The gray indexed variants share createGrayPalette,
 * which spreads the index range evenly over 0 to 255, and use byte storage up to 8 bits and
 * unsigned short storage above that. The component variants pair a colour model with a
 * PixelInterleavedSampleModel of width and height 1, so the result describes the pixel layout
 * rather than an image size. The methods keep no state and can be called in any order.
 */
package com.spire.pdf.packages;

import java.awt.Transparency;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.SampleModel;
import java.util.Arrays;

import javax.imageio.ImageTypeSpecifier;

/**
 * Simplifies the creation of various ImageTypeSpecifiers.
 *
 */
public class ImageTypeFactory {

    /**
     * Used below as both the pixel stride and the scanline stride of the one-pixel sample models,
     * not as a bit depth.
     */
    public static final int SAMPLE_BITS = 4;
    /**
     * Four bands at consecutive sample positions, shared by the byte-based four-band specifiers.
     */
    public static final int[] BAND_OFFSETS = new int[]{0, 1, 2, 3};

    /**
     * Creates an ImageTypeSpecifier that specifies a {@link java.awt.image.IndexColorModel} with transparency.
     *
     * @param bits             The number of bits per pixel in an image.
     * @param transparentIndex The transparent color index.
     * @return An ImageTypeSpecifier
     */
    public static ImageTypeSpecifier createIndexedWithTransparency(int bits, int transparentIndex) {
        // With bits 4 this gives 16 palette entries, and every entry is fully opaque except the
        // transparent one.
        final int numColors = 1 << bits;

        byte[] map = new byte[numColors];
        Arrays.fill(map, 0, map.length, (byte) 0xFF);
        // transparentIndex must lie in 0 to numColors-1, otherwise this store throws
        // ArrayIndexOutOfBoundsException.
        map[transparentIndex] = 0x00; // transparency

        byte[] grays = createGrayPalette(bits);
        // The same gray table serves as red, green and blue, so every opaque entry is a shade of
        // gray.
        return ImageTypeSpecifier.createIndexed(grays, grays, grays, map, bits, (bits <= 8 ? DataBuffer.TYPE_BYTE : DataBuffer.TYPE_USHORT));
    }

    /**
     * Creates an ImageTypeSpecifier that specifies a gray {@link java.awt.image.IndexColorModel}.
     *
     * @param bits The number of bits per pixel in the image.
     * @return An ImageTypeSpecifier
     */
    public static ImageTypeSpecifier createGrayIndexed(int bits) {
        final byte[] grays = createGrayPalette(bits);
        // A null alpha table leaves every palette entry opaque.
        return ImageTypeSpecifier.createIndexed(grays, grays, grays, null, bits, (bits <= 8 ? DataBuffer.TYPE_BYTE : DataBuffer.TYPE_USHORT));
    }

    /**
     * Returns 2^bits evenly spaced gray levels from 0 to 255; bits 2 gives 0, 85, 170 and 255,
     * from i*255/3 with integer division. bits must be at least 1, because with 0 the divisor
     * numColors-1 is zero and an ArithmeticException is thrown. Levels above 127 are stored as
     * negative bytes but read back as 0 to 255 when masked.
     */
    public static byte[] createGrayPalette(int bits) {
        final int numColors = 1 << bits;
        final byte[] grays = new byte[numColors];

        for (int i = 0; i < numColors; i++) {
            grays[i] = (byte) ((i * 255) / (numColors - 1));
        }
        return grays;
    }

    public static ImageTypeSpecifier createAlphaType(StreamBinding firstBind, StreamBinding secondBind) {
        ColorModel cm = new ComponentColorModel(new ColorPair(firstBind, secondBind), false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
        SampleModel sampleModel = new PixelInterleavedSampleModel(DataBuffer.TYPE_BYTE, 1, 1, SAMPLE_BITS, SAMPLE_BITS,
                BAND_OFFSETS);
        return new ImageTypeSpecifier(cm, sampleModel);
    }

    /**
     * Uses 16-bit samples placed by Rgba16ColorModel.bandOffsets, with SAMPLE_BITS as the pixel
     * and scanline stride.
     */
    public static ImageTypeSpecifier createRgb() {
        ColorModel cm = new Rgba16ColorModel();
        SampleModel sampleModel = new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, 1, 1, SAMPLE_BITS, SAMPLE_BITS,
                Rgba16ColorModel.bandOffsets);
        return new ImageTypeSpecifier(cm, sampleModel);
    }

    /**
     * Three 16-bit sRGB components with no alpha, stored at offsets 0, 1 and 2, with a stride of
     * three shorts per pixel.
     */
    public static ImageTypeSpecifier createThreeBand() {
        ColorModel cm = new ComponentColorModel(java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_sRGB),
                new int[]{16, 16, 16}, false, false, Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
        SampleModel sampleModel = new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, 1, 1, 3, 3,
                new int[]{0, 1, 2});
        return new ImageTypeSpecifier(cm, sampleModel);
    }

    /** Four 8-bit bands, red, green, blue and alpha, interleaved. */
    public static ImageTypeSpecifier createFourBand() {
        return ImageTypeSpecifier.createInterleaved(java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_sRGB),
                BAND_OFFSETS, DataBuffer.TYPE_BYTE, true, false);
    }

    /** As {@link #createFourBand()}, with the colours premultiplied by alpha. */
    public static ImageTypeSpecifier createPremultipliedFourBand() {
        return ImageTypeSpecifier.createInterleaved(java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_sRGB),
                BAND_OFFSETS, DataBuffer.TYPE_BYTE, true, true);
    }

    public static ImageTypeSpecifier createGrayAlpha() {
        ColorModel cm = new ComponentColorModel(java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_GRAY), false, false, Transparency.OPAQUE,
                DataBuffer.TYPE_BYTE);
        SampleModel sampleModel = new PixelInterleavedSampleModel(DataBuffer.TYPE_BYTE, 1, 1, SAMPLE_BITS, SAMPLE_BITS,
                BAND_OFFSETS);
        return new ImageTypeSpecifier(cm, sampleModel);
    }

    /**
     * Builds an indexed type from caller colour tables, adjusting the tables or the bit depth so
     * that they agree.
     */
    public static ImageTypeSpecifier createIndexedPalette(int bits, final byte[] reds, final byte[] greens, final byte[] blues) {
        // validate bits per component
        if (bits != 1 && bits != 4 && bits != 8) {
            // The exception message ends with the rejected bit count.
            throw new ArgumentOutOfRangeException2(Offset.decodeString("") + bits);
        }

        // calculate the number of entries in the indexed color model
        final int entries = 1 << bits;

        // number of entries must be equal in reds, greens, blues arrays
        byte[] reds1 = reds;
        byte[] greens1 = greens;
        byte[] blues1 = blues;

        // Shorter tables are padded with zero bytes, so missing entries become black; bits 4 with
        // a 10-entry red table gets 6 trailing zero reds.
        if (reds1.length < entries) {
            reds1 = Arrays.copyOf(reds1, entries);
        }
        if (greens1.length < entries) {
            greens1 = Arrays.copyOf(greens1, entries);
        }
        if (blues1.length < entries) {
            blues1 = Arrays.copyOf(blues1, entries);
        }

        int maxLength = Math.max(Math.max(reds1.length, greens1.length), blues1.length);
        // When a table is longer than 2^bits, bits is widened to match if its length is 2, 4, 16
        // or 256; for example, 16 entries with bits 1 gives bits 4. Any other length keeps bits
        // and cuts the tables to the first entries colours.
        if (maxLength > entries) {

            switch (maxLength) {
                case 2:
                    bits = 1;
                    break;
                case 4:
                    bits = 2;
                    break;
                case 16:
                    bits = 4;
                    break;
                case 256:
                    bits = 8;
                    break;
                default:
                    reds1 = new byte[entries];
                    System.arraycopy(reds, 0, reds1, 0, entries);
                    greens1 = new byte[entries];
                    System.arraycopy(greens, 0, greens1, 0, entries);
                    blues1 = new byte[entries];
                    System.arraycopy(blues, 0, blues1, 0, entries);
                    break;
            }
        }

        // Storage is always TYPE_BYTE, which covers every depth this method can reach, up to 8
        // bits.
        return ImageTypeSpecifier.createIndexed(reds1, greens1, blues1, null, bits,
                DataBuffer.TYPE_BYTE);
    }

    /**
     * Pairs CmykColorModel with the same 16-bit sample layout, band offsets and stride as
     * createRgb.
     */
    public static ImageTypeSpecifier createCmyk() {
        ColorModel cm = new CmykColorModel();

        SampleModel sampleModel = new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, 1, 1, SAMPLE_BITS, SAMPLE_BITS,
                Rgba16ColorModel.bandOffsets);
        return new ImageTypeSpecifier(cm, sampleModel);
    }
}
