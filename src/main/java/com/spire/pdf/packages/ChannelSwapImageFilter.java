/*
 * Copies four-byte pixels from source to dest and swaps the first and third byte of each pixel,
 * leaving the second and fourth in place, so red-green-blue-alpha order becomes
 * blue-green-red-alpha.
 */
package com.spire.pdf.packages;

public class ChannelSwapImageFilter extends BaseColorConverter 
{

    @Override
    public void convert(byte[] source, int sourceOffset, int sourceStride,
            int width, int height, byte[] dest, int destOffset, int destStride)
    {
        for (int y = 0; y < height; ++y)
        {
            // The source row start is computed from the inherited rowStride, not from the
            // sourceStride argument, while the destination row start uses destStride.
            int sp = sourceOffset + (rowStride * y);
            int dp = (y * destStride) + destOffset;
            for (int x = 0; x < width; ++x)
            {
                byte r = source[sp++];
                byte g = source[sp++];
                byte b = source[sp++];
                byte a = source[sp++];
                dest[dp++] = b;
                dest[dp++] = g;
                dest[dp++] = r;
                dest[dp++] = a;
            }
        }
    }
    private static final int BYTES_PER_PIXEL = 4;
    public ChannelSwapImageFilter(int width, int height, int srcBpc, DataType srcType,
			Rect srcColorSpace, DataType destType, int destPitch) {
		super(width, height, srcBpc, srcType, srcColorSpace.Clone(), destType, destPitch);
		
	}

}
