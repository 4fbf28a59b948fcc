package com.spire.pdf.packages;

/**
 * Writes locked 64-bit ARGB pixels (blue, green, red and alpha as 16-bit samples, low byte
 * first) back into the image.
 */
public class Type3424269Painter extends ImageWriterBase {

    public Type3424269Painter(BitmapImage image, ImageRequest request, FlagValue data) {
        super(image, request, data);
    }

    @Override
    public int readPixel(PixelSink sink) {
        int blue = ColorMath.scaleFromInt(readSample(sink));
        int green = ColorMath.scaleFromInt(readSample(sink));
        int red = ColorMath.scaleFromInt(readSample(sink));
        int alpha = ColorMath.scaleFromInt(readSample(sink));
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    private static int readSample(PixelSink sink) {
        int low = sink.readByte() & 0xFF;
        return (sink.readByte() & 0xFF) << 8 | low;
    }
}
