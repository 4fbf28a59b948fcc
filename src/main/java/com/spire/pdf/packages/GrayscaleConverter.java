package com.spire.pdf.packages;

public class GrayscaleConverter extends BaseColorConverter {
    private static final int BYTES_PER_PIXEL = 4;

    @Override
    public void convertToGray(byte[] window, int offset, int paddedLineSize, int width, int height, byte[] gray, int startIndex, int imageStride) {
        for (int y = 0; y < height; y++) {
            int sourceOffset = offset + sourceStride * y;
            int destOffset = startIndex + (y * imageStride);

            for (int x = 0; x < width; x++) {
                byte b = window[sourceOffset++];
                byte g = window[sourceOffset++];
                byte r = window[sourceOffset++];
                sourceOffset++;

                int gray0 = (int) (0.2126 * (r & 0xFF) + 0.7152 * (g & 0xFF) + 0.0722 * (b & 0xFF));

                gray[destOffset++] = (byte) gray0;
            }
        }
    }

    public GrayscaleConverter(int sourceFormat, int sourceByteSize, int sourceImageType, DataType destByteSize, Rect destImageType, DataType components, int invert) {
        super(sourceFormat, sourceByteSize, sourceImageType, destByteSize, destImageType.Clone(), components, invert);
    }

}
