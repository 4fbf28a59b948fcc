package com.spire.pdf.packages;

/**
 * One row of image samples: for each pixel, componentCount values of bitsPerComponent bits.
 */
public class ImageRow {
    private final short[] samples;
    private final int bitsPerComponent;
    private final int componentCount;

    /** A row from its samples, pixel after pixel. */
    public ImageRow(short[] samples, int bitsPerComponent, int componentCount) {
        this.samples = samples;
        this.bitsPerComponent = bitsPerComponent;
        this.componentCount = componentCount;
    }

    /**
     * A row unpacked from its bytes as image data stores them: width pixels of componentCount
     * samples each, every sample bitsPerComponent bits, the most significant bit first.
     */
    public ImageRow(byte[] row, int width, int bitsPerComponent, int componentCount) {
        this.bitsPerComponent = bitsPerComponent;
        this.componentCount = componentCount;
        int count = width * componentCount;
        this.samples = new short[count];
        // Two bytes per sample, high byte first, so the row needs 2 * count bytes. Above 32767 the
        // short is negative: 0xFFFF reads as -1.
        if (bitsPerComponent == 16) {
            for (int i = 0; i < count; i++) {
                samples[i] = (short) (((row[2 * i] & 0xFF) << 8) | (row[2 * i + 1] & 0xFF));
            }
        } else if (bitsPerComponent == 8) {
            // One byte per sample, held unsigned in the short: 0xFF reads as 255.
            for (int i = 0; i < count; i++) {
                samples[i] = (short) (row[i] & 0xFF);
            }
        } else {
            // Packed samples. For 4 bits the mask is 0xF; sample 0 takes shift 4 and sample 1
            // shift 0 of byte 0. At 1, 2 or 4 bits a sample never crosses a byte boundary.
            int mask = (1 << bitsPerComponent) - 1;
            // The bit offset of the next sample from the start of the row.
            long bitPos = 0;
            for (int i = 0; i < count; i++) {
                int byteIndex = (int) (bitPos >> 3);
                int shift = 8 - bitsPerComponent - (int) (bitPos & 7);
                samples[i] = (short) (((row[byteIndex] & 0xFF) >> shift) & mask);
                bitPos += bitsPerComponent;
            }
        }
    }

    /** The number of pixels in the row. */
    public int getWidth() {
        // A componentCount of zero throws here.
        return samples.length / componentCount;
    }

    /** The pixel at the given index. */
    public ComponentInfo getComponent(int index) {
        // A copy, so changing the returned pixel leaves the row as it is.
        short[] values = new short[componentCount];
        System.arraycopy(samples, index * componentCount, values, 0, componentCount);
        return new ComponentInfo(values, bitsPerComponent);
    }

    public int getBitsPerComponent() {
        return bitsPerComponent;
    }

    public int getComponentCount() {
        return componentCount;
    }
}
