package com.spire.pdf.packages;

public class BgraToBgrConverter extends BaseColorConverter {
    // Source pixel size in bytes
    private static final int BYTES_PER_PIXEL = 4;

    public BgraToBgrConverter(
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
    
    // Converts 4-byte pixels to 3-byte pixels, reversing the first three bytes and dropping the fourth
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
		int row;

		// Iterate through pixels 
		row = 0;
		while (row < height)
        {
		    int src = srcOffset + (rowStride * row);
			int dst = dstOffset + (row * dstStride);

			// Process each pixel in current row
			int column = 0;
			while (column < width)
            {
                byte b = source[src++];
                byte g = source[src++];
                byte r = source[src++];
                src++;

				// Copy rgb values to destination 
				target[dst++] = r;
				target[dst++] = g;
				target[dst++] = b;

				column ++;
            }

			// Next row
			row ++;
        }
    }
}
