/*
 * Chooses and builds a pixel-format converter for a raster from its source and target data types,
 * palettes and conversion settings. createRaster first tries a block transform (rgbConvertType 2
 * with a pdfColor). Next it tries a pass-through when both kinds match and isFormatCompatible
 * agrees. Otherwise it dispatches on the source kind, then on the target kind and bit widths, to
 * one newly constructed converter. isFormatCompatible decides pass-through from bit widths and
 * convertType, and for convertType 1 defers to isPaletteCompatible, which compares the two
 * palettes index by index; pairs that match no rule end in NotSupportedException2.
 */
package com.spire.pdf.packages;

/**
 * Only static methods and no fields, so nothing is kept between calls, and each successful call of
 * createRaster returns a converter made with new at that point.
 */
public class ConverterFactory
{
    // Picks the pixel converter for the given source and target pixel formats.
    public static BaseColorConverter createRaster(final int width, final int height, final int reserved, final Palette palette, final DataType dataType, final Rect sourceColorSpace, final Palette toPalette, final DataType toType, final int toChannels, final int rgbConvertType, final ByteTransform byteTransform, final ColorBlockTransform pdfColor, final int nearest) {
        // Both widths are read once here and feed the compatibility checks and the kind-1 branch;
        // the other branches call getBitWidth again directly.
        final int sourceBitWidth = dataType.getBitWidth();
        final int bitWidth = toType.getBitWidth();
        // Checked before anything else, so a block transform beats every other rule. If
        // rgbConvertType is 2 but pdfColor is null, control falls through; isFormatCompatible then
        // returns false for convertType 2, so the pass-through below cannot apply either.
        if (rgbConvertType == 2 && pdfColor != null) {
            return new BlockTransformer(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, pdfColor);
        }
        // The && order matters: isFormatCompatible runs only for equal kinds, so its
        // NullArgumentException can fire here only for same-kind pairs. Example: kind 2 to kind 2
        // at 24 bits with convertType 0 returns a pass-through.
        if (dataType.getKind() == toType.getKind() && isFormatCompatible(palette, toPalette, rgbConvertType, sourceBitWidth, bitWidth)) {
            return new PassThroughConverter(width, height, reserved, sourceColorSpace.Clone(), toChannels, dataType);
        }
        // Kind-0 sources: the first rules test the target without regard to source width (kind 4
        // at any width, kind 0 at 16 bits), then 8-bit and 16-bit sources get their own rules.
        if (dataType.getKind() == 0) {
            if (toType.getKind() == 4) {
                return new ColorConverter4(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 0 && toType.getBitWidth() == 16) {
                return new GrayAlphaConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            // This rule and the next three need an 8-bit source; a 16-bit source skips them and
            // reaches the block below.
            if (toType.getKind() == 3 && dataType.getBitWidth() == 8) {
                return new UvPlaneFiller(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getBitWidth() == 24 && toType.getKind() == 1 && dataType.getBitWidth() == 8) {
                return new PixelExpander(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getBitWidth() == 32 && toType.getKind() == 1 && dataType.getBitWidth() == 8) {
                return new PackedPixelExpander(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 2 && toType.getBitWidth() == 32 && dataType.getBitWidth() == 8) {
                return new RgbaExpander(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            // A 16-bit source tries its targets in this order; the final 8-bit rule takes any
            // target kind still unmatched, such as kind 1 or kind 2 at 8 bits.
            if (dataType.getBitWidth() == 16) {
                if (toType.getKind() == 3) {
                    return new ExpandFilter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                if (toType.getBitWidth() == 24 && toType.getKind() == 1) {
                    return new GrayToRgbConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                if (toType.getBitWidth() == 32 && toType.getKind() == 1) {
                    return new ExpandingColorConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                if (toType.getBitWidth() == 16 && toType.getKind() == 1) {
                    return new Rgb555Filter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                if (toType.getKind() == 2 && toType.getBitWidth() == 32) {
                    return new ArgbConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                // The same converter class as the 24-bit kind 1 rule above also serves this kind 2
                // target.
                if (toType.getKind() == 2 && toType.getBitWidth() == 24) {
                    return new GrayToRgbConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                if (toType.getBitWidth() == 8) {
                    return new EverySecondByteDecoder(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
            }
            else {
                // Reached by any kind-0 source that is not 16 bits wide and matched none of the
                // rules above, including an 8-bit source with an unlisted target such as kind 1 at
                // 16 bits.
                throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
            }
        }
        else if (dataType.getKind() == 3) {
            if (toType.getBitWidth() == 24 && toType.getKind() == 2) {
                return new YCbCrByteDecoder(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getBitWidth() == 32 && toType.getKind() == 2) {
                return new YuvToRgbConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getBitWidth() == 24 && toType.getKind() == 1) {
                return new PaletteToRgbConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getBitWidth() == 16 && toType.getKind() == 1) {
                return new YCbCrToRgbConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getBitWidth() == 32 && toType.getKind() == 1) {
                return new YuvToRgbConverter2(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 4) {
                return new YCbCrTableDecoder(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 0 && toType.getBitWidth() == 8) {
                return new PaletteToGrayConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 0 && toType.getBitWidth() == 16) {
                return new PaletteToGray16Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            // Takes any 8-bit target not caught earlier (kind 0 at 8 bits went above), and is the
            // only kind-3 path that receives toPalette and nearest.
            if (toType.getBitWidth() == 8) {
                return new PaletteIndexConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, toPalette, nearest);
            }
            throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
        }
        else if (dataType.getKind() == 4) {
            if (toType.getKind() == 1 && toType.getBitWidth() == 24) {
                return new CmykToRgbConverter2(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 1 && toType.getBitWidth() == 16) {
                return new CmykToRgb555Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 1 && toType.getBitWidth() == 32) {
                return new CmykImageFilter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 2 && toType.getBitWidth() == 32) {
                return new CmykToRgb32Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 2 && toType.getBitWidth() == 24) {
                return new CmykToRgbConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 0 && toType.getBitWidth() == 16) {
                return new CmykToGrayConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 0 && toType.getBitWidth() == 8) {
                return new ColorConverter5(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 3) {
                return new CmykToPaletteConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
        }
        else if (dataType.getKind() == 0) {
            if ((toType.getKind() == 1 || toType.getKind() == 2) && toType.getBitWidth() == 24) {
                return new PixelExpander(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if ((toType.getKind() == 1 || toType.getKind() == 2) && toType.getBitWidth() == 32) {
                return new PackedPixelExpander(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            if (toType.getKind() == 3) {
                return new UvPlaneFiller(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
        }
        else if (dataType.getKind() == 5) {
            if (toType.getKind() == 4) {
                return new YccColorConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
        }
        else if (dataType.getKind() == 2) {
            // Kind-2 sources are split by their own width first; only 24 and 32 are handled, and
            // any other width reaches the outer default.
            switch (dataType.getBitWidth()) {
                case 24: {
                    switch (toType.getKind()) {
                        case 0: {
                            // Kind 0 targets from a 24-bit source must be 8 or 16 bits wide.
                            switch (toType.getBitWidth()) {
                                case 8: {
                                    return new Rgb24ToGrayConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                case 16: {
                                    return new Rgb24ToGray16Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                default: {
                                    throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                                }
                            }
                        }
                        case 1: {
                            switch (toType.getBitWidth()) {
                                case 16: {
                                    return new Rgb24ToRgb555(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                case 24: {
                                    return new BgrPixelConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                case 32: {
                                    return new BgrxPixelConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                default: {
                                    throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                                }
                            }
                        }
                        case 2: {
                            // A 24-bit kind 2 target normally left earlier through the
                            // pass-through; with convertType 2 and no pdfColor it is not
                            // compatible and reaches the throw below.
                            if (toType.getBitWidth() == 32) {
                                return new Rgb24ToRgba(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                            }
                            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
                        }
                        // Kind 3 and kind 4 targets are accepted at any target width.
                        case 3: {
                            return new Rgb24ToPaletteConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        case 4: {
                            return new Rgb24ToCmykConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        default: {
                            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
                        }
                    }
                }
                case 32: {
                    switch (toType.getKind()) {
                        case 0: {
                            switch (toType.getBitWidth()) {
                                case 8: {
                                    return new Rgb32ToGrayConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                case 16: {
                                    return new Rgb32ToGray16Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                default: {
                                    throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                                }
                            }
                        }
                        case 1: {
                            switch (toType.getBitWidth()) {
                                // The one kind-2 path that receives toPalette and nearest, for an
                                // 8-bit kind 1 target.
                                case 8: {
                                    return new Rgb32ToIndexedConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, toPalette, nearest);
                                }
                                case 16: {
                                    return new Rgb32ToRgb555(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                case 24: {
                                    return new BgraToBgrConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                case 32: {
                                    return new ChannelSwapImageFilter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                                }
                                default: {
                                    throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                                }
                            }
                        }
                        case 2: {
                            if (toType.getBitWidth() == 24) {
                                return new Rgb32ToRgb24Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                            }
                            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
                        }
                        // As with 24-bit sources, kind 3 and kind 4 targets are accepted at any
                        // width.
                        case 3: {
                            return new YccConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        case 4: {
                            return new Rgb32ToCmykConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        default: {
                            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
                        }
                    }
                }
                default: {
                    throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                }
            }
        }
        else if (dataType.getKind() == 1) {
            // The pass-through test runs here before the target kind is checked. So with
            // convertType 1, a missing palette on a side of 8 bits or less throws
            // NullArgumentException even when the target kind differs.
            if (isFormatCompatible(palette, toPalette, rgbConvertType, sourceBitWidth, bitWidth) && toType.getKind() == 1) {
                return new PassThroughConverter(width, height, reserved, sourceColorSpace.Clone(), toChannels, dataType);
            }
            // For targets of 8 bits or less, nearest must stay below pow(2.0, bitWidth) cast to
            // int. Example: bitWidth 4 gives 16, so nearest 15 passes and 16 throws
            // ArgumentOutOfRangeException2. rgbConvertType 2 skips this check.
            if (rgbConvertType != 2 && bitWidth <= 8 && nearest >= (int)MathExtensions.pow(2.0, bitWidth)) {
                throw new ArgumentOutOfRangeException2(ColorOptions.xorString(""), StringHelper.concat(BitDepthNames.getName(""), toType, ColorOptions.xorString("")));
            }
            // A 16-bit source ignores the target kind: 8 bits or less goes to the palette-taking
            // decoder, 24 bits to one converter, and any other width, 16 and 32 included, to the
            // last one.
            if (sourceBitWidth == 16) {
                if (bitWidth <= 8) {
                    return new PaletteRowDecoder(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, toPalette, nearest);
                }
                if (bitWidth == 24) {
                    return new Rgb16ToBgr24Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                }
                return new Rgb16ToBgr32Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
            }
            else {
                // For a 24-bit source, kind 1 targets are matched by width first. A kind 1 target
                // at 24 bits is not among them, so unless it passed through above, it falls into
                // the switch, which has no kind 1 case, and reaches the default throw.
                if (sourceBitWidth == 24) {
                    if (bitWidth <= 8 && toType.getKind() == 1) {
                        return new IndexedBitPacker(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, toPalette, nearest);
                    }
                    if (bitWidth == 16 && toType.getKind() == 1) {
                        return new Rgb555Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                    }
                    if (bitWidth == 32 && toType.getKind() == 1) {
                        return new RgbToRgbaConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                    }
                    switch (toType.getKind()) {
                        case 0: {
                            // Every kind 0 target width goes to the same filter.
                            return new RgbToGrayFilter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        case 2: {
                            if (toType.getBitWidth() == 24) {
                                return new BgrPixelConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                            }
                            if (toType.getBitWidth() == 32) {
                                return new BgrxPixelConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                            }
                            throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                        }
                        case 3: {
                            return new Bgr24ToPaletteConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        case 4: {
                            return new Bgr24ToCmykConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        default: {
                            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
                        }
                    }
                }
                else if (sourceBitWidth == 32) {
                    // Follows the 24-bit rules; a kind 1 target at 32 bits likewise either passed
                    // through above or reaches the default throw.
                    if (bitWidth <= 8 && toType.getKind() == 1) {
                        return new Bgr32ToIndexedConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, toPalette, nearest);
                    }
                    if (bitWidth == 16 && toType.getKind() == 1) {
                        return new Bgr32ToRgb16Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                    }
                    if (bitWidth == 24 && toType.getKind() == 1) {
                        return new PixelStrideCopier(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                    }
                    switch (toType.getKind()) {
                        case 0: {
                            return new GrayscaleConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        case 2: {
                            if (toType.getBitWidth() == 24) {
                                return new BgraToBgrConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                            }
                            if (toType.getBitWidth() == 32) {
                                return new ChannelSwapImageFilter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                            }
                            throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                        }
                        case 3: {
                            return new YCbCrConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        case 4: {
                            return new CmykRgbTransform(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels);
                        }
                        default: {
                            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
                        }
                    }
                }
                else {
                    // Source widths other than 16, 24 and 32 are ordered by comparing widths:
                    // equal, narrower target, both at most 8 bits, then wider targets by target
                    // width. Equal widths reach here when the pass-through failed, for example
                    // with convertType 2 or with palettes that do not line up index by index.
                    if (sourceBitWidth == bitWidth) {
                        return new ByteSubstitutionTable(width, height, reserved, palette, dataType, sourceColorSpace.Clone(), toChannels, toPalette, rgbConvertType, byteTransform, nearest);
                    }
                    if (sourceBitWidth > bitWidth) {
                        return new BitPackingFilter(width, height, reserved, palette, dataType, sourceColorSpace.Clone(), toChannels, toPalette, toType, rgbConvertType, byteTransform, nearest);
                    }
                    // The target is wider here. Example: a 4-bit source to an 8-bit target matches
                    // this rule, whatever the target kind.
                    if (sourceBitWidth <= 8 && bitWidth <= 8) {
                        return new PackedIndexedDecoder(width, height, reserved, palette, dataType, sourceColorSpace.Clone(), toChannels, toPalette, toType, rgbConvertType, byteTransform, nearest);
                    }
                    // Targets wider than 8 bits hand the source palette, not toPalette, to the
                    // converter. Example: an 8-bit source to a 24-bit kind 2 target reaches
                    // Rgb24PaletteConverter2.
                    if (bitWidth == 16) {
                        switch (toType.getKind()) {
                            case 0: {
                                return new GrayscaleConverter2(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, palette);
                            }
                            case 1: {
                                return new PaletteRgb16Converter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, palette);
                            }
                            default: {
                                throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                            }
                        }
                    }
                    else if (bitWidth == 24) {
                        switch (toType.getKind()) {
                            case 1: {
                                return new Rgb24PaletteConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, palette);
                            }
                            case 2: {
                                return new Rgb24PaletteConverter2(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, palette);
                            }
                            default: {
                                throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
                            }
                        }
                    }
                    else {
                        // Any other target width above 8 bits, such as 32, is handled here.
                        switch (toType.getKind()) {
                            case 1: {
                                return new PaletteConverter(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, palette);
                            }
                            case 2: {
                                return new PaletteConverter2(width, height, reserved, dataType, sourceColorSpace.Clone(), toType, toChannels, palette);
                            }
                            default: {
                                throw new NotSupportedException2(StringHelper.format(BitDepthNames.getName(""), dataType, toType));
                            }
                        }
                    }
                }
            }
        }
        else {
            // Source kinds outside 0 to 5 are rejected.
            throw new NotSupportedException2(StringHelper.format(ColorOptions.xorString(""), dataType, toType));
        }
    }

    /**
     * Decides whether pixels can be copied unchanged. With convertType 1, each side that is 8 bits
     * or less must bring its palette or NullArgumentException is thrown, and the answer then comes
     * from isPaletteCompatible. Every other convertType compares widths only.
     */
    private static boolean isFormatCompatible(final Palette left, final Palette right, final int convertType, final int sourceBitWidth, final int targetBitWidth) {
        if (convertType == 1) {
            if (sourceBitWidth <= 8 && left == null) {
                throw new NullArgumentException(BitDepthNames.getName(""), ColorOptions.xorString(""));
            }
            if (targetBitWidth <= 8 && right == null) {
                throw new NullArgumentException(BitDepthNames.getName(""), ColorOptions.xorString(""));
            }
            return isPaletteCompatible(left, right, sourceBitWidth, targetBitWidth);
        }
        else {
            // Example: widths 24 and 24 with convertType 0 give true, the same widths with
            // convertType 2 give false, and 8 and 24 give false for any convertType.
            return sourceBitWidth == targetBitWidth && convertType != 2;
        }
    }

    // Every entry of the left palette must sit at the same index in the right palette.
    private static boolean isPaletteCompatible(final Palette left, final Palette right, final int sourceBitWidth, final int targetBitWidth) {
        // Unequal widths fail at once. Equal widths above 8 bits succeed without looking at either
        // palette, for example 24 and 24.
        boolean compatible = sourceBitWidth == targetBitWidth;
        // The assignment inside the condition stores the isSamePalette result. A same-palette pair
        // keeps true and skips the block, while a differing pair enters it with compatible set to
        // false.
        if (compatible && sourceBitWidth <= 8 && !(compatible = ObjectUtils.isSamePalette(left, right))) {
            // Reset because the condition left it false; only the checks below can turn it false
            // again.
            compatible = true;
            // Reached through isFormatCompatible, both palettes are non-null here, because it
            // throws for a missing palette on any side of 8 bits or less.
            final PaletteEntry[] sourceEntries = left.getEntries();
            final PaletteEntry[] targetEntries = right.getEntries();
            // Both counts come from the same width, since the widths were found equal. Each side
            // is capped at the smaller of its entry count and that power of two.
            final int sourceCount = (int)MathExtensions.pow(2.0, sourceBitWidth);
            final int targetCount = (int)MathExtensions.pow(2.0, targetBitWidth);
            final int sourceLimit = MathExtensions.min(sourceEntries.length, sourceCount);
            final int targetLimit = MathExtensions.min(targetEntries.length, targetCount);
            // A target with fewer usable entries cannot hold every source index. Example at 4
            // bits: a left palette with 16 entries and a right palette with 10 give limits 16 and
            // 10, so the result is false.
            if (targetLimit < sourceLimit) {
                compatible = false;
                return compatible;
            }
            // Because of the early return above, count always equals sourceLimit. Example at 4
            // bits: a left palette with 10 entries and a right palette with 16 checks indices 0 to
            // 9.
            for (int count = MathExtensions.min(sourceLimit, targetLimit), i = 0; i < count; ++i) {
                // Relies on the position that right.indexOf reports for each source entry; any
                // entry reported at a different index makes the pair incompatible.
                if (right.indexOf(sourceEntries[i]) != i) {
                    compatible = false;
                    return compatible;
                }
            }
        }
        return compatible;
    }
}
