package com.spire.pdf.packages;

/**
 * Writes locked 64-bit ARGB pixels back into the image: blue, green, red and alpha as 16-bit
 * linear samples, low byte first, 8192 being full (as {@link SampleConverter} reads them).
 */
public class Type3424269Painter extends ImageWriterBase {

    public Type3424269Painter(BitmapImage image, ImageRequest request, FlagValue data) {
        super(image, request, data);
    }

    @Override
    public int readPixel(PixelSink sink) {
        // Samples arrive in blue, green, red, alpha order, each low byte first.
        int blue = SampleConverter.convert(readSample(sink));
        int green = SampleConverter.convert(readSample(sink));
        int red = SampleConverter.convert(readSample(sink));
        // Alpha is divided by 32: full 8192 >> 5 = 256 is clamped to 255, and 4096 gives 128.
        int alpha = Math.min(255, readSample(sink) >> 5);
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Low byte first, so the bytes 0x00 0x20 give 0x2000 = 8192.
     */
    private static int readSample(PixelSink sink) {
        int low = sink.readByte() & 0xFF;
        return (sink.readByte() & 0xFF) << 8 | low;
    }
}
