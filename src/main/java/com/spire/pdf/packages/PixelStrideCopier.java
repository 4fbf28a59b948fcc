package com.spire.pdf.packages;

public class PixelStrideCopier extends BaseColorConverter {

    public PixelStrideCopier(int bit, int size, int format,
                             DataType type, Rect colorSpace,
                             DataType type1, int sample) {
        super(bit,size,format,type,colorSpace.Clone(),type1,sample);

    }


    private static final int BYTES_PER_PIXEL = 4;

    /**
     * Copies the first three bytes of every 4-byte source pixel into a packed
     * 3-byte destination pixel.
     *
     * The copy area is (width x height) pixels. Source rows are stepped by the
     * scanline stride of this filter.
     *
     * @param src The source byte array
     * @param srcOffset Byte offset in the source array
     * @param srcStride Not used by this implementation
     * @param width Width of copy area
     * @param height Height of copy area
     * @param dst The destination byte array.
     * @param dstOffset Byte offset in the destination array
     * @param dstStride Stride of the destination
     */
    @Override
    public void convert(byte[] src, int srcOffset, int srcStride,
                    int width, int height,
                    byte[] dst, int dstOffset, int dstStride) {
        for (int y = 0; y < height; y++) {
            int sb = srcOffset + rowStride * y;
            int db = dstOffset + y * dstStride;

            for (int x = 0; x < width; x++) {
                byte r,g,b;
                r = src[sb + BYTES_PER_PIXEL * x];
                g = src[sb + BYTES_PER_PIXEL * x + 1];
                b = src[sb + BYTES_PER_PIXEL * x + 2];

                dst[db++] = r;
                dst[db++] = g;
                dst[db++] = b;
            }
        }
    }


}
