/*
 * Colour converter that shrinks each four-byte source pixel to two destination bytes, leaving all
 * setup to BaseColorConverter.
 */
package com.spire.pdf.packages;

/**
 * Converts four-byte source pixels to a luminance byte followed by the fourth byte.
 */
public class GrayscalePredictor extends BaseColorConverter
{
    public GrayscalePredictor(int width, int height,
                              int bitsPerComponent,
                              DataType decoderParms, Rect colorSpace,
                              DataType stream,
                              int dstColorComponents)
    {
        super(width, height, bitsPerComponent, decoderParms, colorSpace.Clone(), stream, dstColorComponents);
    }

    @Override
    public void convert(byte[] srcBytes, int srcBytesOffset, int srcStride, int componentsPerPixel,
                               int bytesPerPixel, byte[] destBytes, int destBytesOffset,
                               int destStride)
    {
        // The outer loop counts rows up to bytesPerPixel; each row starts rowStride bytes apart in
        // the source and destStride bytes apart in the destination, both counted from the given
        // starting offsets.
        for (int ty = 0; ty < bytesPerPixel; ++ty)
        {
            int srcY = srcBytesOffset + rowStride * ty;
            int destY = ty * destStride + destBytesOffset;

            int srcX = srcY;
            int destX = destY;
            for (int x = 0; x < componentsPerPixel; ++x)
            {
                byte o1 = srcBytes[srcX++];
                byte o2 = srcBytes[srcX++];
                byte o3 = srcBytes[srcX++];
                byte o4 = srcBytes[srcX++];

                // The weights 0.2126, 0.7152 and 0.0722 sum to one, so the result stays within a
                // byte; the cast truncates, e.g. o3, o2, o1 = 0, 255, 0 gives 182.376, stored as
                // 182.
                destBytes[destX++] = (byte) (int) (0.2126 * (o3 & 0xff) + 0.7152 * (o2 & 0xff) + 0.0722 * (o1 & 0xff));
                destBytes[destX++] = o4;
            }
        }
    }
}
