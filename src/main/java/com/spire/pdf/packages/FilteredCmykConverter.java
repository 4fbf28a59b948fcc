/*
 * Converts CMYK pixels read through a ColorDecoder into opaque ARGB, letting the decoder handle
 * byte layout and advance the read position. startRow resets the decoder, copyBytes hands pixels
 * being passed over to it, and decodeRow asks it for one four-byte CMYK value per pixel.
 */
package com.spire.pdf.packages;

/**
 * Converts CMYK samples from a ColorDecoder, which sets how many bytes each pixel takes, into
 * opaque ARGB.
 */
public class FilteredCmykConverter extends BitBufferStream {

    private final ColorDecoder decoder;

    public FilteredCmykConverter(int bitsPerSample, int colorComponents, int bitsPerComponent, Rect sourceColorSpace, ColorDecoder decoder) {
        super(bitsPerSample, colorComponents, bitsPerComponent, sourceColorSpace.Clone());

        this.decoder = decoder;
    }

    @Override
    public void startRow() {
        decoder.resetRow();
    }

    @Override
    public void copyBytes(byte[] dataRow, int dataOffset, int bitOffset, int length) {
        this.decoder.skipPixels(dataRow, dataOffset, bitOffset, length);
    }

    @Override
    public void decodeRow(int[] pixels, int[] offset, byte[] buffer, int start, int count, int length) {

        for (int i = 0; i < length; ++i) {

            // The position is wrapped in a one-element array so readPixel can report how far it
            // advanced; that value becomes the next start.
            int[] position = new int[]{start};
            byte[] data = this.decoder.readPixel(buffer, position);
            start = position[0];

            byte j = data[0];
            byte k = data[1];
            byte m = data[2];
            byte n = data[3];

            // Each channel is 255 × (1 − C) × (1 − K), truncated; K = 255 yields 0 in every
            // channel.
            int r = (int) (255.0 * (1.0 - (j & 0xFF) / 255.0) * (1.0 - (n & 0xFF) / 255.0));
            int g = (int) (255.0 * (1.0 - (k & 0xFF) / 255.0) * (1.0 - (n & 0xFF) / 255.0));
            int b = (int) (255.0 * (1.0 - (m & 0xFF) / 255.0) * (1.0 - (n & 0xFF) / 255.0));

            pixels[offset[0]++] = (0xFF << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);

        }

    }
}
