/*
 * Expands each source byte into three output bytes: the byte itself, then -128 twice. For example,
 * src {10, 20} gives dst {10, -128, -128, 20, -128, -128}.
 */
package com.spire.pdf.packages;

/**
 * Copies each source byte and appends neutral Cb/U and Cr/V values.
 */
public class UvPlaneFiller extends BaseColorConverter
{
	
	public UvPlaneFiller( int width, int height, int rate, DataType dataType, Rect input, DataType c, int colorDepth )
	{
		super ( width, height, rate, dataType, input.Clone(), c, colorDepth );
	}

	@Override
	public void convert(byte[] src, int srcOffset, int srcWidth, int width, int height, byte[] dst, int dstOffset, int dstWidth)
	{
		// Reads all of src and writes from dst index 0, so dst needs at least 3 × src.length
		// bytes.
		for ( int i = 0, outputIndex = 0; i < src.length; i++ )
		{
			dst[outputIndex++] = src[i];
			byte Cb = -128;
			dst[outputIndex++] = Cb;
			byte Cr = -128;
			dst[outputIndex++] = Cr;
		}
	}

}
