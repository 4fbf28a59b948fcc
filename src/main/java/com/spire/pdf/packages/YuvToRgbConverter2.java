package com.spire.pdf.packages;

/**
 * Fixed-point YUV-to-RGB image filter. Colour lookup tables are built when the
 * filter is constructed.
 *
 * @see YuvToRgbConverter
 */
public class YuvToRgbConverter2 extends BaseColorConverter
{

	/**Green component of the Cr table*/
	private int[] crToGreen;
	/**Red component of the Cr table*/
	private int[] crToRed;
	/**Green component of the Cb table*/
	private int[] cbToGreen;
	/**Blue component of the Cb table*/
	private int[] cbToBlue;
	/**Scratch lookup table, reset before each conversion*/
	private final LookupTable4 scratch = TileDecoder3.getLookupTable();
	/**Number of fractional bits in the fixed-point values*/
	private static final int FIXED_POINT_SHIFT = 16;
	private static final int FIXED_POINT_HALF = (1 << (FIXED_POINT_SHIFT - 1 ));
	
	public YuvToRgbConverter2( int srcWidth, int srcHeight, int srcSample, DataType srcType, Rect engine, DataType dstType, int dstSample )
	{
		super ( srcWidth, srcHeight, srcSample, srcType, engine.Clone(), dstType, dstSample );
		buildColorTables();
	}
	
	/**
	 * Initialises all of the tables for the YUV to RGB conversion process
	 */
	private void buildColorTables()
	{
		crToRed = new int[256];
		cbToBlue = new int[256];
		crToGreen = new int[256];
		cbToGreen = new int[256];
		
		// Build the lookup tables
		
		for ( int i = 0, signedCrCb = -128; i < 255; i ++, signedCrCb ++ )
		{
			crToRed[i] = IntMath.shiftRight(
					(toFixedPoint(1.4020) * signedCrCb)
					+ FIXED_POINT_HALF, FIXED_POINT_SHIFT );
			cbToBlue[i] = IntMath.shiftRight(
					(toFixedPoint(1.7720) * signedCrCb)
					+ FIXED_POINT_HALF, FIXED_POINT_SHIFT );
			crToGreen[i] = -toFixedPoint(0.71414) * signedCrCb;
			cbToGreen[i] = -toFixedPoint(0.34414) * signedCrCb + FIXED_POINT_HALF;
		}
		
	}
	
	/**
	 * Returns the fixed point equivalent of a fractional number.
	 *
	 * @param value
	 *            the number to convert.
	 * @return the value scaled by <code>65536</code> and rounded.
	 */
	private static int toFixedPoint(final double value)
	{
		return (int) ((value * (1 << FIXED_POINT_SHIFT)) + 0.5);
	}

	@Override
	public void convert(byte[] src, int srcOffset, int srcWidth, int width, int height, byte[] dst, int dstOffset, int dstWidth)
	{
		// reset and prepare the lookup table
		scratch.getOffset();
		scratch.getTable();
		
		for ( int y = 0, tileOffset = srcOffset; y < height; y ++, tileOffset += rowStride )
		{
			int outputIndex = y * dstWidth + dstOffset;
			for ( int x = 0, byteIndex = tileOffset; x < width; x ++ )
			{
				byte y_ = src[byteIndex++];
				byte u_ = src[byteIndex++];
				byte v_ = src[byteIndex++];
				dst[outputIndex++] = YuvToRgbConverter.toBlue(y_, u_, v_);
				dst[outputIndex++] = YuvToRgbConverter.toGreen(y_, u_, v_);
				dst[outputIndex++] = YuvToRgbConverter.toRed(y_, u_, v_);
				dst[outputIndex++] = (byte) 0xFF; // alpha
			}
		}

	}

}
