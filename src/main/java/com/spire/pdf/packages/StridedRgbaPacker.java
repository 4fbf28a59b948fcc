/*
 * Packs ARGB pixels as R, G, B and A bytes without prediction, spacing pixels stride bytes apart
 * in the buffer.
 */
package com.spire.pdf.packages;

public class StridedRgbaPacker extends SampleRowEncoder
{
    public StridedRgbaPacker(int width, int height, int bufferSize, int stride, int totalBitsPerPixel) {
        super(width, height, bufferSize, totalBitsPerPixel);
        this.stride = stride;
    }
    private final int stride;

    // writes R, G, B, A and then advances by the stride
    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        int k = 0;
        while (k < length) {
            int argb = pixels[pos++];
            byte a = (byte) (argb >> 24);
            byte r = (byte) ((argb >> 16) & 0xFF);
            byte g = (byte) ((argb >> 8) & 0xFF);
            byte b = (byte) ((argb) & 0xFF);
            // Alpha moves from the top byte of the int to the fourth output byte. With a stride
            // above four, the bytes between pixels are left as they were; a stride below four lets
            // the next pixel overwrite part of this one.
            buffer[insertionPoint] = r;
            buffer[insertionPoint + 1] = g;
            buffer[insertionPoint + 2] = b;
            buffer[insertionPoint + 3] = a;
            insertionPoint += stride;
            k++;
        }
    }
}
