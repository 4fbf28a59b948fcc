/*
 * Chooses and builds the row packer that turns ARGB pixels into the sample layout described by a
 * TIFF image directory. The choice depends on the number of samples per pixel, their bit depths,
 * the predictor and the photometric interpretation. Single-sample images also get a palette,
 * either the directory's own or a default built from the depth. A layout with no matching branch
 * leaves the encoder null and ends in NotSupportedException2, whose message lists the bit depths.
 */
package com.spire.pdf.packages;

import java.awt.Color;

/**
 * Base encoder class.
 */
public abstract class ImageEncoders extends ImageEncoderBase
{
    /**
     * Create new packer for the image.
     *
     * @param directory       The TIFF image directory of the image to encode.
     * @param width           The image width.
     * @param height          The image height.
     * @param bufferSize      Passed on to the created packer.
     * @return the packer matching the sample layout of the image
     */
    public static SampleRowEncoder createEncoder(TiffImageDirectory directory, int width, int height, int bufferSize)
    {
        int predictor = directory.getPredictor();
        SampleRowEncoder encoder = null;
        int[] bitsPerSample = directory.getBitsPerSample();
        int totalBits = directory.getTotalBitsPerPixel();
        // A directory without bit depths cannot be matched to any packer, so it is rejected before
        // its layout is examined.
        if( bitsPerSample == null ) {
            throw new ArgumentException2(XorStringCodec2.decodeString(""));
        }
        int photometricInterpretation = directory.getPhotometricInterpretation();
        if( bitsPerSample.length == 1 ) {
            // For a palette image (interpretation 3) the directory's own palette is used and must
            // be present. For other interpretations it is kept only for depths the switch below
            // does not replace, such as 2.
            Palette palette = directory.getRaster();
            if( photometricInterpretation == 3 ) {
                if( palette == null ) {
                    throw new ArgumentException2(FloatList.decodeString(""));
                }
            }
            else {
                // without a palette interpretation a default palette is chosen by bit depth
                switch( bitsPerSample[0] ) {
                    case 1:
                        // index 0 is black only when the photometric interpretation is 1
                        IntColors defaultColors = new IntColors(new int[]{ Color.WHITE.getRGB(), Color.BLACK.getRGB() });
                        if( photometricInterpretation == 1 ) {
                            defaultColors = new IntColors(new int[]{ Color.BLACK.getRGB(), Color.WHITE.getRGB() });
                        }
                        palette = defaultColors;
                        break;
                    case 4:
                        // fourBit and eightBit receive true only when the interpretation is 0.
                        palette = GrayscalePalettes.fourBit(photometricInterpretation == 0);
                        break;
                    case 8:
                    // 16-bit grayscale uses the same default palette as 8-bit.
                    case 16:
                        palette = GrayscalePalettes.eightBit(photometricInterpretation == 0);
                        break;
                    default:
                        break;
                }
            }

            // With predictor 2, any depth other than 8 leaves the encoder null and is reported as
            // unsupported; the delta packer also receives no bufferSize.
            if( predictor == 2 ) {
                // horizontal differencing is only supported for 8-bit samples
                if( (bitsPerSample[0] & 0xFFFF) == 8 ) {
                    encoder = new DeltaEightBitPacker(width, height, palette);
                }
            }
            else {
                switch( bitsPerSample[0] ) {
                    case 1:
                        encoder = new OneBitPacker(width, height, bufferSize, palette);
                        break;
                    case 4:
                        encoder = new FourBitPacker(width, height, bufferSize, palette);
                        break;
                    case 8:
                        encoder = new EightBitPacker(width, height, bufferSize, palette);
                        break;
                    case 16:
                        // Palette images at 16 bits get IndexedSixteenBitPacker, and every other
                        // interpretation gets SixteenBitPacker; both write two bytes per pixel
                        // from the palette index.
                        if( photometricInterpretation == 3 ) {
                            encoder = new IndexedSixteenBitPacker(width, height, bufferSize, palette);
                        }
                        else {
                            encoder = new SixteenBitPacker(width, height, bufferSize, palette);
                        }
                        break;
                    // Depths other than 1, 4, 8 and 16 leave the encoder null.
                    default:
                        break;
                }
            }
        }
        else if( bitsPerSample.length == 3 ) {
            // only 8-bit RGB is supported
            if( (bitsPerSample[0] & 0xFFFF) == 8
                        && (bitsPerSample[1] & 0xFFFF) == 8
                        && (bitsPerSample[2] & 0xFFFF) == 8 ) {
                if( predictor == 2 ) {
                    // The anonymous subclass writes each channel minus the same channel of the
                    // previous pixel. The previous red, green and blue are held in predB, predA
                    // and predG. It then lets resetPredictors clear them after a whole row.
                    encoder = new PredictedRgbPacker(width, height, 24) {
                        @Override
                        public void packPixels(int[] pixels, int pos, int length) {
                            int x = 0;
                            while (x < length) {
                                int rgb = pixels[pos++];
                                byte r = (byte) ((rgb >> 16) & 0xFF);
                                byte g = (byte) ((rgb >> 8) & 0xFF);
                                byte b = (byte) ((rgb) & 0xFF);
                                // A previous red of 250 and a current red of 5 give 5 - 250 =
                                // -245, which is stored as 11.
                                buffer[insertionPoint] = (byte) ((r & 0xFF) - (predB & 0xFF));
                                buffer[insertionPoint + 1] = (byte) ((g & 0xFF) - (predA & 0xFF));
                                buffer[insertionPoint + 2] = (byte) ((b & 0xFF) - (predG & 0xFF));
                                insertionPoint += 3;
                                x++;

                                predB = r;
                                predA = g;
                                predG = b;
                            }
                            resetPredictors(length);
                        }
                    };
                }
                else {
                    // Without a predictor, each pixel is written as three plain bytes.
                    encoder = new RgbPacker(width, height, bufferSize);
                }
            }
        }
        else if( bitsPerSample.length >= 4 ) {
            // only 8-bit components are supported
            boolean flag = true;
            // The mask keeps only the low 16 bits of each depth before comparing it with 8; a
            // single other depth rejects the whole layout.
            for( int b : bitsPerSample ) {
                if( (b & 0xFFFF) != 8 ) {
                    flag = false;
                    break;
                }
            }
            if( flag ) {
                if( predictor == 2 ) {
                    // The sample count becomes the stride, so with four samples each pixel takes
                    // four bytes, and with five samples the fifth byte of each pixel is left
                    // unwritten.
                    encoder = new PredictedRgbaPacker(width, height, totalBits, bitsPerSample.length);
                }
                else {
                    encoder = new StridedRgbaPacker(width, height, bufferSize, bitsPerSample.length, totalBits);
                }
            }
        }
        // Any of these reaches here: two samples, an empty depth array, a depth not handled above,
        // or predictor 2 on a single sample that is not 8 bits.
        if( encoder == null ) {
            String message = XorStringCodec2.decodeString("");
            // The message lists every depth in order, with a separator between neighbours but none
            // after the last.
            for( int i = 0; i < bitsPerSample.length; i++ ) {
                message = StringHelper.concat(message, VariantConverter.toObject(bitsPerSample[i]));
                if( i < bitsPerSample.length - 1 ) message = StringHelper.concat(message, FloatList.decodeString(""));
            }

            message = StringHelper.concat(message, XorStringCodec2.decodeString(""));
            throw new NotSupportedException2(message);
        }
        return encoder;
    }
    public ImageEncoders(TiffImageDirectory source, int width, int height) {
        super(source, width, height);
    }
}
