package com.spire.pdf.packages;

/**
 * Writes locked 16-bit grey pixels back into the image.
 */
public class Type1052676Painter extends ImageWriterBase {

    public Type1052676Painter(BitmapImage image, ImageRequest request, FlagValue data) {
        super(image, request, data);
    }

    @Override
    public int mapValue(int value) {
        int level = ColorMath.scaleSample(value);
        // The result is an opaque grey: the scaled level in red, green and blue, with alpha 0xFF.
        return 0xFF000000 | level << 16 | level << 8 | level;
    }
}
