/*
 * Turns each pixel's three source bytes into three colour bytes through YuvToRgbConverter, written
 * blue first; source and target rows start rowStride and targetStride bytes apart, so both may
 * carry row-end padding.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit Y,Cb,Cr pixels to 24-bit B,G,R pixels.
 */
public class PaletteToRgbConverter extends BaseColorConverter {
    public PaletteToRgbConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                byte luma = source[src++];
                byte cb = source[src++];
                byte cr = source[src++];
                // Each output channel is computed from all three input bytes, which is why they
                // are all read first.
                target[dst++] = YuvToRgbConverter.toBlue(luma, cb, cr);
                target[dst++] = YuvToRgbConverter.toGreen(luma, cb, cr);
                target[dst++] = YuvToRgbConverter.toRed(luma, cb, cr);
            }
        }
    }
}
