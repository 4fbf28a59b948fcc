/*
 * Turns image pixels into a packed one-bit-per-pixel buffer. packPixels thresholds ARGB values by
 * their mean channel, while fillBuffer copies band-0 raster samples straight in as bits. Both go
 * through packBits, which follows the width and rowPadding held by the base class.
 */
package com.spire.pdf.packages;

@Deprecated
public class BilevelConverter extends ColorConverterBase 
{
	/**
	 * Rec. 709 luminance weights; blueWeight, redWeight and greenWeight add up to exactly 1.0.
	 */
	private final double blueWeight;
	
	private final double redWeight = 0.212655D;
	
	private final double greenWeight = 0.715158D;
	
	private static final int THRESHOLD = 127;
	
	private static final byte BIT_ONE = (byte) 1;
	
	private static final byte BIT_ZERO = (byte) 0;

	public BilevelConverter(BitmapImage colorspace, 
			ImageRequest importOptions)
	{
		super(colorspace, importOptions);
		
		this.blueWeight = 0.072187D;
	}

	/**
	 * Plain mean of the red, green and blue bytes; the shifts and masks drop the alpha byte.
	 */
	private float averageLuma(int rgb) 
	{
		float avg = ((rgb >> 16 & 0xFF) 
				+ (rgb >> 8 & 0xFF)
				+ (rgb & 0xFF)) / 3f;
		
		return avg;
	}

	/**
	 * Standard sRGB decoding of a 0-255 component to linear light in 0.0-1.0, with the linear
	 * segment at or below 0.04045.
	 */
	private double linearize(int comp) 
	{
		double x = comp / 255D;

		if (x <= 0.04045D) 
		{
			return x / 12.92D;
		}

		return Math.pow((x + 0.055D) / 1.055D, 2.4D);
	}

	/**
	 * Inverse of linearize; the added 0.5 rounds to the nearest integer, so a linear value of 1.0
	 * gives 255.
	 */
	private int encodeSrgb(double c) 
	{
		if (c <= 0.0031308D)
		{
			c = 12.92D * c;
		} else
		{
			c = 1.055D * Math.pow(c, 0.41666666666666669D) - 0.055D;
		}
		
		return (int) (255D * c + 0.5D);
	}

	private int luminanceToSrgb(int r, 
			int g, 
			int b) 
	{
		double linearLuma = redWeight * linearize(r) + greenWeight * linearize(g) 
				+ blueWeight * linearize(b);
		
		int result = encodeSrgb(linearLuma);
		
		return result;
	}
	
	/**
	 * Example: 0x808080 averages 128 and gives 1, while 0x7F7F7F averages exactly 127 and gives 0,
	 * because the test is strictly greater than.
	 */
	private int toBit(int rgb) 
	{
		float luma = averageLuma(rgb);
		
		if (luma > 127.0F) return BIT_ONE;
		
		return BIT_ZERO;
	}
	
	@Override
	public void fillBuffer(byte[] bits) 
	{
		int[] data = getRaster2().getSamples(
				this.originX, this.originY, this.width,
				this.height, 0, (int[]) null);
		
		packBits(data, bits, false);
	}

	@Override
	public void packPixels(int[] pixels, 
			byte[] out) 
	{
		packBits(pixels, out, true);
	}

	// Packs one bit per value, most significant bit first, skipping row padding at each row end.
	private void packBits(int[] values, 
			byte[] out, 
			boolean cache) 
	{
		int outpos = 0;
		int shift = 7;
	
		for (int i = 0; i < values.length; i++) 
		{
			int bit;
			
			if (cache)
			{
				bit = toBit(values[i]);
			} else
			{
				bit = values[i];
			}
			
			// Bits are ORed into out, so out must start zeroed or old bits stay set.
			byte value = (byte) (out[outpos] | bit << shift);
			
			shift--;
			
			out[outpos] = value;
			
			// Example with width 10: pixels 0-7 fill the first byte and 8-9 go into the second,
			// then outpos skips rowPadding bytes. When width is a multiple of 8, this branch also
			// makes the whole-byte advance.
			if ((i + 1) % this.width == 0)
			{
				shift = 7;
				outpos += this.rowPadding + 1;
			} else if (shift == -1)
			{
				outpos++;
				shift = 7;
			}

		}

	}

}
