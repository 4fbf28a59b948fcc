package com.spire.pdf.packages;

/**
 * Turns a region's 32-bit ARGB pixels into the rows of a PNG colour type (at the header's bit
 * depth) and passes them to the scanline writer.
 */
public abstract class PixelConverter implements LayoutOptions {
    private final ScanlineWriter writer;

    protected PixelConverter(ScanlineWriter writer) {
        this.writer = writer;
    }

    public ScanlineWriter getWriter() {
        return writer;
    }

    // The samples of one pixel, each 0 to 255 (or a palette index).
    protected abstract int[] samples(int argb);

    // Whether samples are palette indices, written as they are rather than scaled to the bit depth.
    protected boolean isIndexed() {
        return false;
    }

    @Override
    public void accept(Rect area, int[] values, BlockOptions start, BlockOptions end) {
        final int width = area.getWidth();
        final int height = area.getHeight();
        final int bitDepth = VariantConverter.toInt(writer.getHeader().getFilterMethod(), 6);
        final int rowBytes = writer.getRowBytes(area);
        // Must start zeroed: samples under a byte are ORed in, so leftover bits would corrupt
        // them.
        final byte[] rows = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            // The bit position restarts on every row, so each row begins on a byte boundary.
            int bit = 0;
            for (int x = 0; x < width; x++) {
                for (int sample : samples(values[y * width + x])) {
                    bit = putSample(rows, y * rowBytes, bit, sample, bitDepth);
                }
            }
        }
        writer.decrypt(area, rows, start, end);
    }

    private int putSample(byte[] rows, int rowStart, int bit, int sample, int bitDepth) {
        if (bitDepth == 16) {
            // Times 257 maps 0..255 exactly onto 0..65535 (255 becomes 65535); indices are not
            // scaled.
            int value = isIndexed() ? sample : sample * 257;
            rows[rowStart + bit / 8] = (byte) (value >> 8);
            rows[rowStart + bit / 8 + 1] = (byte) value;
        } else if (bitDepth == 8) {
            rows[rowStart + bit / 8] = (byte) sample;
        } else {
            // Samples under a byte are packed from the most significant bit.
            int value = isIndexed() ? sample : sample >> (8 - bitDepth);
            // Example at depth 2: the third sample starts at bit 4 and shifts by 2, into bits 3
            // and 2.
            int shift = 8 - bitDepth - bit % 8;
            rows[rowStart + bit / 8] |= (byte) ((value & ((1 << bitDepth) - 1)) << shift);
        }
        return bit + bitDepth;
    }

    protected static int gray(int argb) {
        // A plain average of red, green and blue; alpha is ignored.
        return ((argb >> 16 & 255) + (argb >> 8 & 255) + (argb & 255)) / 3;
    }
}
