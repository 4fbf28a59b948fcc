/*
 * Turns each four-byte source pixel into a four-byte output pixel. The first three output bytes
 * come from the input's third, second and first bytes, each scaled by the fourth input byte, and
 * the last output byte is always 255.
 */
package com.spire.pdf.packages;

public class CmykImageFilter extends BaseColorConverter 
{

	@Override
	public void convert(byte[] source, int sourceOffset, int sourceStride,
            int width, int height, byte[] dest, int destOffset, int destStride)
    {
        
        for (int y = 0; y < height; ++y)
        {
            int sp = sourceOffset + (rowStride * y);
            int dp = (y * destStride) + destOffset;
            for (int x = 0; x < width; ++x)
            {
                int left = 0xff & source[sp++];
                // Each byte v becomes 1 - v/255, and the outputs multiply the terms (1 - that), so
                // each channel reduces to v times the fourth byte divided by 255.
                double c = 1 - (double) left / 255.0;
                int left1 = 0xff & source[sp++];
                double m = 1 - (double) left1 / 255.0;
                int y1 = 0xff & source[sp++];
                double y_ = 1 - (double) y1 / 255.0;
                int k1 = 0xff & source[sp++];
                double k = 1 - (double) k1 / 255.0;
                // Example: input (255, 0, 0, 255) gives (0, 0, 255, 255), and any pixel whose
                // fourth byte is 0 gives (0, 0, 0, 255). Clamping to 0..255 before the truncating
                // cast keeps each result within one byte.
                dest[dp++] = (byte) MathExtensions.max((double) 0,MathExtensions.min((double) 255,(double) 255 * (1 - y_) * (1 - k)));
                dest[dp++] = (byte) MathExtensions.max((double) 0,MathExtensions.min((double) 255,(double) 255 * (1 - m) * (1 - k)));
                dest[dp++] = (byte) MathExtensions.max((double) 0,MathExtensions.min((double) 255,(double) 255 * (1 - c) * (1 - k)));
                dest[dp++] = (byte) 255;
            } 
                
        }
    }
	public CmykImageFilter(int width, int height, int srcBpc, DataType srcType,
			Rect srcColorSpace, DataType destType, int destPitch) {
		super(width, height, srcBpc, srcType, srcColorSpace.Clone(), destType, destPitch);
		
	}

}
