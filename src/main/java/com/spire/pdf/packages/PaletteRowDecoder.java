/*
 * For each row, reads two-byte little-endian pixels, expands the three 5-bit channels with opaque
 * alpha, maps the colour to a palette index and packs the indices into dest, with earlier pixels
 * in higher bits.
 */
package com.spire.pdf.packages;

// Converts 16-bit RGB555 pixels into palette indices packed into bytes
public class PaletteRowDecoder extends PackedRowDecoder
{
	/**
	 * Holds the partial output byte; every row ends with a flush, so it is zero at each row start.
	 */
	private byte bitBuffer;
	public PaletteRowDecoder(int numLevels, int maxLevel, int bitStartPos, DataType pixelType, Rect pixelFormat, DataType outputType, int destStride, Palette context, int bitIncrement)
	{
	super(numLevels, maxLevel, bitStartPos, pixelType, pixelFormat.Clone(), outputType, destStride, context, bitIncrement);
	}
	@Override
	public void convertWithShift(byte[] source, int srcOffset, int srcStride, int width, int height, byte[] dest, int destOffset, int destStride, int bitPosition)
	{
		int dstIDx = 0;
		int srcIdx = 0;
		int value32;
		int data;
		int value = 0;
		for (int y = 0; y < height; y += 1)
		{
			dstIDx = destOffset + y * destStride;
			int shift = bitPosition;
			
			for (int x = 0; x < width; x += 1)
			{
				srcIdx = srcOffset +rowStride * y;
				srcIdx += x * bytesPerBlock;
				data =  (int) (source[srcIdx] & 0Xff) | ((int) (source[srcIdx + 1] & 0xff) << 8);
				value32 = 0xFF000000;
				
				// scale each 5-bit channel up to 0..255
				value32 |= (int) (((data & 0x7C00) >> 10) * 8.225806451612904 + 0.5) << 16;
				value32 |= ((int) (((data & 0x03E0) >> 5) * 8.225806451612904 + 0.5)) << 8;
				// 31 maps to 255, and 16 maps to (int)(131.6 + 0.5) = 132.
				value32 |= (int) ((data & 0x001F) * 8.225806451612904 + 0.5);
				value32 = context.getIndex(value32);
				value = value32;
				if (value > maxLevel)
					value = blockCount;
				
			
				// With bitsPerPixel 4 and shift 4, the first pixel fills bits 7..4 and the second
				// bits 3..0, and shift then goes negative to force the write.
				bitBuffer = (byte)((bitBuffer & 0xFF) | (((byte)(value << shift)) & 0xFF));
				shift -= bitsPerPixel;
				
				// flush the byte when it is full or the row ends
				if ((shift < 0) || (x + 1 == width))
				{
					// Later bytes restart at the field shift, not at bitPosition.
					shift = this.shift;
					dest[dstIDx++] = bitBuffer;
					bitBuffer = 0;
				}
			}
		}
	}
}
