package com.spire.pdf.packages;

/**
 * Writes locked 16-bit ARGB 1-5-5-5 pixels back into the image.
 */
public class Type397319Painter extends ImageWriterBase {

    public Type397319Painter(BitmapImage image, ImageRequest request, FlagValue data) {
        super(image, request, data);
    }

    /**
     * The whole 16-bit to ARGB conversion is done by Pixel16Codec.decodeLow.
     */
    @Override
    public int mapValue(int value) {
        return Pixel16Codec.decodeLow(value);
    }
}
