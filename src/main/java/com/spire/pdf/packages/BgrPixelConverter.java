package com.spire.pdf.packages;

/// A class transforms image data to desired BGR format.

public class BgrPixelConverter extends BaseColorConverter
{
	private static final int BYTES_PER_PIXEL = 3; // BGR, one byte per channel

	public BgrPixelConverter(int width, int height, int bitsPerComponent, DataType format, Rect colorSpace, DataType stride, int height1)
	{
		super(width, height, bitsPerComponent, format, colorSpace.Clone(), stride, height1);
	}

	/**
	 * Copies pixel data row by row and reverses the order of the three color bytes of each pixel
	 * (R,G,B becomes B,G,R).
	 * Source rows are {@code sourceStride} bytes apart; {@code destBytesPerRow} gives the number of rows,
	 * {@code bytesPerRow} the number of pixels per row and {@code height} the distance between destination rows.
	 */
	@Override
	public void convert(byte[] srcBuffer, int srcBufferIndex, int row, int bytesPerRow, int destBytesPerRow, byte[] destBuffer, int destBufferIndex, int height)
	{
		for (int i = 0; i < destBytesPerRow; ++i)
		{
			int srcOffset = srcBufferIndex + rowStride * i;
			int arrayIndex = i * height + destBufferIndex;

			//3 color byte channel (R,G,B)
			for (int j = 0; j < bytesPerRow; ++j)
			{
				byte red = srcBuffer[srcOffset];
				srcOffset++;
				byte green = srcBuffer[srcOffset];
				srcOffset++;
				byte blue = srcBuffer[srcOffset];
				srcOffset++;

				//put data back into array, and reverse color channel (B,G,R)
				destBuffer[arrayIndex] = blue;
				arrayIndex++;
				destBuffer[arrayIndex] = green;
				arrayIndex++;
				destBuffer[arrayIndex] = red;
				arrayIndex++;;
			}
		}
	}
	
}
