/*
 * Pairs every grayscale byte with an opaque 0xFF alpha byte, and passes the constructor arguments
 * to BaseColorConverter with a cloned colour-space rectangle.
 */
package com.spire.pdf.packages;

public class GrayAlphaConverter extends BaseColorConverter {
    public GrayAlphaConverter(
		int width,
		int height,
		int bitsPerComponent,
		DataType dataType,
		Rect colorSpace,
		DataType transparencyMode,
		int orientation)
	{
		super(
			width,
			height,
			bitsPerComponent,
			dataType,
			colorSpace.Clone(),
			transparencyMode,
			orientation);
	}
    
     // Convert grayscale pixels to grayscale with alpha 
    @Override
    public void convert(
		byte[] source,
		int srcOffset,
		int srcStride,
		int width,
		int height,
		byte[] target,
		int dstOffset,
		int dstStride)
	{
		// Offsets, strides, width and height are not read, so target needs 2 × source.length
		// bytes; for example {10, 200} gives {10, 0xFF, 200, 0xFF}.
		int dst = 0;

        for (int src = 0; src < source.length; src ++)
        {
            target[dst++] = source[src];
            target[dst++] = (byte)0xFF;
        }
    }
}
