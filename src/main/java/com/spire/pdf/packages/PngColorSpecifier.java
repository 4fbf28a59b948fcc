/*
 * Chooses a javax.imageio ImageTypeSpecifier for image data described by a TiffImageDirectory. The
 * constructor copies the directory's values into fields and sums the bit depths; colorType holds
 * the samples per pixel and filterMethod the sample format, for example. createImageTypeSpecifier
 * tests the private predicates in a fixed order and hands the first match to a builder. Cases that
 * match none try a uniform-depth interleaved model, then a generic grayscale, packed, interleaved
 * or component one. The method returns null when nothing fits.
 */
package com.spire.pdf.packages;

import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.SampleModel;

import javax.imageio.ImageTypeSpecifier;

public class PngColorSpecifier
{
    /**
     * One-element array holding the directory's extra-sample count; most builders below treat a
     * value of 1 as premultiplied alpha.
     */
    private final int[] transparency;
    private final int interlaceMethod;
    /**
     * Only element 0 is read: 2 selects signed integer types, and 3 selects float at 32 bits and
     * is refused at 8 and 16 bits.
     */
    private final int[] filterMethod;
    /**
     * Laid out as all red entries, then all green, then all blue; null when the directory has no
     * map, which separates plain from indexed grayscale.
     */
    private final int[] palette;
    private final int[] bitDepths;
    /**
     * Sample counts 1 and 2 are treated as gray without and with alpha, 3 and 4 as RGB without and
     * with alpha, and other counts get a GenericColorSpace.
     */
    private final int colorType;
    private final int compressionMethod;
    /**
     * For depths 8,8,8 this is 24; it decides when bands are packed into one word (8 or 16 bits
     * total, or up to 32 unsigned) and which data type that word uses.
     */
    private int totalBitDepth;

    public PngColorSpecifier(TiffImageDirectory directory) {
        int index = 0;
        this.compressionMethod = directory.getPhotometricInterpretation();
        this.interlaceMethod = directory.getCompression();
        this.colorType = directory.getSamplesPerPixel();
        this.bitDepths = directory.getBitsPerSample();
        this.filterMethod = directory.getSampleFormat();
        this.transparency = new int[]{directory.getExtraSampleCount()};
        this.palette = directory.getColorMap();
        this.totalBitDepth = index;

        for(index = 0; index < this.bitDepths.length; ++index) {
            this.totalBitDepth += this.bitDepths[index];
        }

    }

    /**
     * Matches one sample at 1, 2, 4, 8 or 16 bits with no color map; isGrayscalePalette is the
     * same test with a map present. The predicates index bitDepths directly, so it must have at
     * least as many entries as they read.
     */
    private boolean isGrayscaleNoPalette() {
        return this.colorType == 1 && (this.bitDepths[0] == 1 || this.bitDepths[0] == 2 || this.bitDepths[0] == 4 || this.bitDepths[0] == 8 || this.bitDepths[0] == 16) && this.palette == null;
    }

    private boolean isGrayscalePalette() {
        return this.colorType == 1 && (this.bitDepths[0] == 1 || this.bitDepths[0] == 2 || this.bitDepths[0] == 4 || this.bitDepths[0] == 8 || this.bitDepths[0] == 16) && this.palette != null;
    }

    private boolean isRgb8Bit() {
        return this.colorType == 3 && this.bitDepths[0] == 8 && this.bitDepths[1] == 8 && this.bitDepths[2] == 8;
    }

    private boolean isRgba8Bit() {
        return this.colorType == 4 && this.bitDepths[0] == 8 && this.bitDepths[1] == 8 && this.bitDepths[2] == 8 && this.bitDepths[3] == 8;
    }

    private boolean isRgba16Bit() {
        return this.colorType == 4 && this.bitDepths[0] == 16 && this.bitDepths[1] == 16 && this.bitDepths[2] == 16 && this.bitDepths[3] == 16;
    }

    /**
     * Two 8-bit samples; createImageTypeSpecifier maps this case to gray with alpha.
     */
    private boolean isRgb8Sample() {
        return this.colorType == 2 && this.bitDepths[0] == 8 && this.bitDepths[1] == 8;
    }

    private boolean isRgb16Sample() {
        return this.colorType == 2 && this.bitDepths[0] == 16 && this.bitDepths[1] == 16;
    }

    private boolean isRgb16Bit() {
        return this.colorType == 3 && this.bitDepths[0] == 16 && this.bitDepths[1] == 16 && this.bitDepths[2] == 16;
    }

    /**
     * Matches three or four samples squeezed into 8 or 16 bits in total, such as 3+3+2, 5+6+5 or
     * 4+4+4+4; these go to createPackedSpecifier.
     */
    private boolean isUnsupportedDepth() {
        return (this.colorType == 3 || this.colorType == 4) && (this.totalBitDepth == 8 || this.totalBitDepth == 16);
    }

    /**
     * Only the first depth is tested, so 8,4,4 counts as aligned; createUniformSpecifier then
     * rejects it because the depths differ.
     */
    private boolean isByteAligned() {
        return this.bitDepths[0] % 8 == 0;
    }

    /**
     * Maps a bit count to a DataBuffer type: up to 8 bits gives TYPE_BYTE (0), up to 16 gives
     * TYPE_USHORT (1), or TYPE_SHORT (2) when signed, and anything wider gives TYPE_INT (3).
     */
    private int bitsToDataType(int bits, boolean signed) {
        if (bits <= 8) {
            return 0;
        } else if (bits <= 16) {
            return !signed ? 1 : 2;
        } else {
            return 3;
        }
    }

    /**
     * 16-bit samples return buffered image type 6. Depths of 1, 2, 4 and 8 bits get a byte-backed
     * grayscale specifier, marked signed when the sample format is 2.
     */
    private ImageTypeSpecifier createGrayscaleSpecifier() {
        boolean signed = false;
        int dataType;
        if (this.bitDepths[0] == 16) {
            return ImageTypeSpecifier.createFromBufferedImageType(6);
        } else {
            signed = this.filterMethod[0] == 2;
            if (this.bitDepths[0] <= 8) {
                dataType = 0;
            } else {
                dataType = this.filterMethod[0] == 2 ? 2 : 1;
            }

            return ImageTypeSpecifier.createGrayscale(this.bitDepths[0], dataType, signed);
        }
    }

    /**
     * Gray plus alpha in unsigned bytes; the alpha is premultiplied when the extra-sample count is
     * 1.
     */
    private ImageTypeSpecifier createGray8Specifier() {
        boolean premultiplied = false;
        if (this.transparency != null && this.transparency[0] == 1) {
            premultiplied = true;
        }

        return ImageTypeSpecifier.createGrayscale(8, 0, false, premultiplied);
    }

    /**
     * Gray plus alpha at 16 bits: TYPE_SHORT and signed when the sample format is 2, otherwise
     * TYPE_USHORT.
     */
    private ImageTypeSpecifier createGray16Specifier() {
        int dataType = this.filterMethod[0] == 2 ? 2 : 1;
        boolean premultiplied = false;
        if (this.transparency != null && this.transparency[0] == 1) {
            premultiplied = true;
        }

        boolean signed = dataType == 2;
        return ImageTypeSpecifier.createGrayscale(16, dataType, signed, premultiplied);
    }

    /**
     * Three 8-bit samples get the fixed 3-byte BGR buffered image type (5).
     */
    private ImageTypeSpecifier createBgrSpecifier() {
        return ImageTypeSpecifier.createFromBufferedImageType(5);
    }

    /**
     * Four 8-bit samples use ImageTypeFactory.createAlphaType with the ColorSpaces default input
     * and system profiles, but only when ColorMath.isAvailable() and the photometric
     * interpretation is 5. Otherwise they get buffered image type 6 (TYPE_4BYTE_ABGR).
     */
    private ImageTypeSpecifier createRgbSpecifier() {
        if (ColorMath.isAvailable() && this.compressionMethod == 5) {
            return ImageTypeFactory.createAlphaType(ColorSpaces.getDefaultInput(), ColorSpaces.createSystemProfile());
        } else {
            return ImageTypeSpecifier.createFromBufferedImageType(6);
        }
    }

    private ImageTypeSpecifier createRgb16Specifier() {
        return ImageTypeFactory.createThreeBand();
    }

    /**
     * Four 16-bit samples get ImageTypeFactory's premultiplied four-band type when the
     * extra-sample count is 1, and its plain four-band type otherwise.
     */
    private ImageTypeSpecifier createDefaultSpecifier() {
        boolean premultiplied = false;
        if (this.transparency != null && this.transparency[0] == 1) {
            premultiplied = true;
        }

        if (premultiplied) {
            return ImageTypeFactory.createPremultipliedFourBand();
        } else {
            return ImageTypeFactory.createFourBand();
        }
    }

    // Mask of the band at the given index, shifted past all following bands.
    private int packedMask(int[] depths, int index) {
        // With depths 10,10,10, index 0 gives 0x3FF shifted by 10 twice to 0x3FF00000, and index 2
        // stays 0x3FF. Depths summing past 31 bits overflow the int.
        int mask = (1 << depths[index]) - 1;
        for(int next = index + 1; next < depths.length; ++next) {
            mask <<= depths[next];
        }

        return mask;
    }

    /**
     * Packs three or four bands into one sRGB (ColorSpace 1000) pixel word. For 5,6,5 the masks
     * are 0xF800, 0x07E0 and 0x001F, the alpha mask is 0 because there are three samples, and the
     * type is TYPE_USHORT because the total is 16 rather than 8.
     */
    private ImageTypeSpecifier createPackedSpecifier() {
        int redMask = this.packedMask(this.bitDepths, 0);
        int greenMask = this.packedMask(this.bitDepths, 1);
        int blueMask = this.packedMask(this.bitDepths, 2);
        int alphaMask = this.colorType == 4 ? this.packedMask(this.bitDepths, 3) : 0;
        int dataType = this.totalBitDepth == 8 ? 0 : 1;
        boolean premultiplied = false;
        if (this.transparency != null && this.transparency[0] == 1) {
            premultiplied = true;
        }

        return ImageTypeSpecifier.createPacked(ColorSpace.getInstance(1000), redMask, greenMask, blueMask, alphaMask, dataType, premultiplied);
    }

    /**
     * Builds a 1x1 pixel-interleaved model whose pixel and scanline strides both equal the band
     * count and whose band offsets run from 0 up; three bands give offsets {0,1,2}.
     */
    private SampleModel createSampleModel(int dataType, int bands) {
        int[] offsets = new int[bands];

        for(int band = 0; band < bands; ++band) {
            offsets[band] = band;
        }

        return new PixelInterleavedSampleModel(dataType, 1, 1, bands, bands, offsets);
    }

    /**
     * The color model uses TRANSLUCENT (3) transparency when alpha is present and OPAQUE (1)
     * otherwise. For TYPE_FLOAT (4) and TYPE_DOUBLE (5) the constructor chooses the bit sizes.
     * Other types give every band 8, 16 or 32 bits, and any unknown type throws
     * IllegalArgumentException.
     */
    private ColorModel createColorModel(ColorSpace colorSpace, int bands, int dataType, boolean hasAlpha, boolean premultiplied) {
        int transparencyMode = hasAlpha ? 3 : 1;
        if (dataType != 4 && dataType != 5) {
            int bits = 8;
            if (dataType != 0) {
                if (dataType == 2 || dataType == 1) {
                    bits = 16;
                } else if (dataType == 3) {
                    bits = 32;
                } else {
                    throw new IllegalArgumentException(ErrorMessages3.decrypt("") + dataType);
                }
            }

            int[] bitsPerBand = new int[bands];

            for(int band = 0; band < bands; ++band) {
                bitsPerBand[band] = bits;
            }

            return new ComponentColorModel(colorSpace, bitsPerBand, hasAlpha, premultiplied, transparencyMode, dataType);
        } else {
            return new ComponentColorModel(colorSpace, hasAlpha, premultiplied, transparencyMode, dataType);
        }
    }

    /**
     * Handles byte-aligned images whose bands all share one depth. Depth 8 uses TYPE_BYTE; depth
     * 16 uses TYPE_USHORT, or TYPE_SHORT for sample format 2; both are refused for float format 3.
     * Depth 32 uses TYPE_FLOAT for format 3 and TYPE_INT otherwise. Mixed depths or any other
     * depth return null, so the caller falls back.
     */
    private ImageTypeSpecifier createUniformSpecifier() {
        boolean uniform = true;

        int index;
        for(index = 1; index < this.bitDepths.length; ++index) {
            if (this.bitDepths[index] != this.bitDepths[index - 1]) {
                uniform = false;
                break;
            }
        }

        if (uniform) {
            boolean supported = false;
            int dataType;
            switch(this.bitDepths[0]) {
                case 8:
                    dataType = 0;
                    if (this.filterMethod[0] != 3) {
                        supported = true;
                    }
                    break;
                case 16:
                    dataType = 1;
                    if (this.filterMethod[0] == 2) {
                        dataType = 2;
                    }

                    if (this.filterMethod[0] != 3) {
                        supported = true;
                    }
                    break;
                case 32:
                    if (this.filterMethod[0] == 3) {
                        dataType = 4;
                    } else {
                        dataType = 3;
                    }

                    supported = true;
                    break;
                default:
                    dataType = -1;
            }

            if (supported) {
                SampleModel sampleModel = this.createSampleModel(dataType, this.colorType);
                ColorModel colorModel;
                // Only 32-bit data with 1 to 4 bands gets a standard space: gray (1003) for one or
                // two bands and sRGB (1000) for three or four, with alpha for even band counts.
                // Four float bands give sRGB with alpha, premultiplied when the extra-sample count
                // is 1.
                if (this.colorType >= 1 && this.colorType <= 4 && (dataType == 3 || dataType == 4)) {
                    ColorSpace colorSpace;
                    if (this.colorType <= 2) {
                        colorSpace = ColorSpace.getInstance(1003);
                    } else {
                        colorSpace = ColorSpace.getInstance(1000);
                    }

                    boolean hasAlpha = this.colorType % 2 == 0;
                    boolean premultiplied = false;
                    if (hasAlpha && this.transparency != null && this.transparency[0] == 1) {
                        premultiplied = true;
                    }

                    colorModel = this.createColorModel(colorSpace, this.colorType, dataType, hasAlpha, premultiplied);
                } else {
                    // Byte and short data, and band counts outside 1 to 4, use GenericColorSpace
                    // with no alpha; an 8-bit five-band image therefore yields five opaque
                    // components.
                    GenericColorSpace genericSpace = new GenericColorSpace(this.colorType);
                    colorModel = this.createColorModel(genericSpace, this.colorType, dataType, false, false);
                }

                return new ImageTypeSpecifier(colorModel, sampleModel);
            }
        }

        return null;
    }

    /**
     * The first matching test wins, so the narrow depth checks shadow the general paths after
     * them. For example, 8,8,8 reaches createBgrSpecifier and never the uniform path.
     */
    public ImageTypeSpecifier createImageTypeSpecifier() {
        ImageTypeSpecifier specifier = null;
        if (this.isGrayscaleNoPalette()) {
            specifier = this.createGrayscaleSpecifier();
        } else if (this.isGrayscalePalette()) {
            specifier = this.createIndexedSpecifier();
        } else if (this.isRgb8Sample()) {
            specifier = this.createGray8Specifier();
        } else if (this.isRgb16Sample()) {
            specifier = this.createGray16Specifier();
        } else if (this.isRgb8Bit()) {
            specifier = this.createBgrSpecifier();
        } else if (this.isRgba8Bit()) {
            specifier = this.createRgbSpecifier();
        } else if (this.isRgb16Bit()) {
            specifier = this.createRgb16Specifier();
        } else if (this.isRgba16Bit()) {
            specifier = this.createDefaultSpecifier();
        } else if (this.isUnsupportedDepth()) {
            specifier = this.createPackedSpecifier();
        } else if (!this.isByteAligned() || (specifier = this.createUniformSpecifier()) == null) {
            // Float data, and images with a map that are not one-sample grayscale, get no
            // fallback, so the method returns null for them.
            if (this.palette == null && this.filterMethod[0] != 3) {
                // The widest band decides the element type here; a single 12-bit gray sample gives
                // maxDepth 12 and so TYPE_USHORT.
                int maxDepth = 0;

                int index;
                for(index = 0; index < this.bitDepths.length; ++index) {
                    if (this.bitDepths[index] > maxDepth) {
                        maxDepth = this.bitDepths[index];
                    }
                }

                boolean signed = this.filterMethod[0] == 2;
                if (this.colorType == 1) {
                    int dataType = this.bitsToDataType(maxDepth, signed);
                    specifier = ImageTypeSpecifier.createGrayscale(maxDepth, dataType, signed);
                } else {
                    int dataType;
                    boolean premultiplied;
                    if (this.colorType == 2) {
                        dataType = this.bitsToDataType(maxDepth, signed);
                        premultiplied = false;
                        if (this.transparency != null && this.transparency[0] == 1) {
                            premultiplied = true;
                        }

                        specifier = ImageTypeSpecifier.createGrayscale(maxDepth, dataType, false, premultiplied);
                    } else if (this.colorType == 3 || this.colorType == 4) {
                        // Unsigned RGB or RGBA that fits one 32-bit word is packed. Depths
                        // 10,10,10 total 30, giving masks 0x3FF00000, 0xFFC00 and 0x3FF and
                        // TYPE_INT.
                        if (this.totalBitDepth <= 32 && !signed) {
                            int redMask = this.packedMask(this.bitDepths, 0);
                            int greenMask = this.packedMask(this.bitDepths, 1);
                            int blueMask = this.packedMask(this.bitDepths, 2);
                            int alphaMask = this.colorType == 4 ? this.packedMask(this.bitDepths, 3) : 0;
                            dataType = this.bitsToDataType(this.totalBitDepth, false);
                            premultiplied = false;
                            if (this.transparency != null && this.transparency[0] == 1) {
                                premultiplied = true;
                            }

                            specifier = ImageTypeSpecifier.createPacked(ColorSpace.getInstance(1000), redMask, greenMask, blueMask, alphaMask, dataType, premultiplied);
                        } else {
                            // Wider or signed RGB or RGBA stores one sample per element,
                            // interleaved as R, G, B and then A, using the widest band's type.
                            int[] bandOffsets;
                            if (this.colorType == 3) {
                                bandOffsets = new int[]{0, 1, 2};
                                dataType = this.bitsToDataType(maxDepth, signed);
                                specifier = ImageTypeSpecifier.createInterleaved(ColorSpace.getInstance(1000), bandOffsets, dataType, false, false);
                            } else if (this.colorType == 4) {
                                bandOffsets = new int[]{0, 1, 2, 3};
                                dataType = this.bitsToDataType(maxDepth, signed);
                                premultiplied = false;
                                if (this.transparency != null && this.transparency[0] == 1) {
                                    premultiplied = true;
                                }

                                specifier = ImageTypeSpecifier.createInterleaved(ColorSpace.getInstance(1000), bandOffsets, dataType, true, premultiplied);
                            }
                        }
                    } else {
                        // Any other sample count falls back to GenericColorSpace, with every band
                        // opaque.
                        dataType = this.bitsToDataType(maxDepth, signed);
                        SampleModel sampleModel = this.createSampleModel(dataType, this.colorType);
                        GenericColorSpace genericSpace = new GenericColorSpace(this.colorType);
                        ColorModel colorModel = this.createColorModel(genericSpace, this.colorType, dataType, false, false);
                        specifier = new ImageTypeSpecifier(colorModel, sampleModel);
                    }
                }
            }
        }

        return specifier;
    }

    /**
     * Builds an indexed specifier for one-sample images with a color map. A 4-bit depth gives 16
     * entries per channel, so the map must hold at least 48 values: reds at 0 to 15, greens at 16
     * to 31 and blues at 32 to 47. No alpha table is used, and the index data is TYPE_BYTE up to 8
     * bits and TYPE_USHORT for 16.
     */
    private ImageTypeSpecifier createIndexedSpecifier() {
        byte[] reds = new byte[1 << this.bitDepths[0]];
        byte[] greens = new byte[reds.length];
        byte[] blues = new byte[reds.length];
        byte[] alphas = null;
        boolean wideEntries = false;
        if (this.palette.length < 3 * reds.length) {
            throw new IllegalArgumentException("Color map has " + this.palette.length + " entries, expected " + 3 * reds.length);
        }

        int index;
        for(index = 0; index < this.palette.length; ++index) {
            // A single value above 255 in its low 16 bits switches every channel to high-byte
            // mode, so 0xFF00 becomes 0xFF; otherwise each value's low byte is used unchanged.
            if ((this.palette[index] & 0xffff) > 255) {
                wideEntries = true;
                break;
            }
        }

        // Palette entries wider than a byte are reduced to their high byte.
        int entry;
        for(entry = 0; entry < reds.length; ++entry) {
            if (wideEntries) {
                reds[entry] = (byte)((this.palette[entry] & 0xffff) >> 8 & 255);
                greens[entry] = (byte)((this.palette[entry + reds.length] & 0xffff) >> 8 & 255);
                blues[entry] = (byte)((this.palette[entry + 2 * reds.length] & 0xffff) >> 8 & 255);
            } else {
                reds[entry] = (byte)this.palette[entry];
                greens[entry] = (byte)this.palette[entry + reds.length];
                blues[entry] = (byte)this.palette[entry + 2 * reds.length];
            }
        }

        int dataType = this.bitDepths[0] <= 8 ? 0 : 1;
        return ImageTypeSpecifier.createIndexed(reds, greens, blues, alphas, this.bitDepths[0], dataType);
    }
}
