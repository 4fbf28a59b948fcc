/*
 * Decodes one pixel from eight bytes read in order from the sink and packs it as an ARGB int. The
 * byte pairs hold blue, green, red and then the pair that feeds alpha.
 */
package com.spire.pdf.packages;

public class ArgbPixelDecoder extends AbstractCodecBase
{
	@Override
	public int readPixel(PixelSink s)
	{
		int alpha, red, green, blue;

		int c0 = (((int) s.readByte()) & 0xFF);
		int c1 = (((int) s.readByte()) & 0xFF);
		int c2 = (((int) s.readByte()) & 0xFF);
		int c3 = (((int) s.readByte()) & 0xFF);
		int c4 = (((int) s.readByte()) & 0xFF);
		int c5 = (((int) s.readByte()) & 0xFF);
		int c6 = (((int) s.readByte()) & 0xFF);
		int c7 = (((int) s.readByte()) & 0xFF);

		int max = scaleToByte(c6, c7);

		try
		{
			red = ColorMath.scaleFromLong(c7 << 24 | c6 << 16 | c5 << 8 | c4);
			// On success, alpha comes from bits 8 to 15 of this result; green and blue keep it
			// unless their own fallback sets it to max.
			alpha = (red >> 8) & 0xff;
			red = red & 0xff;
		}
		catch (IllegalStateException twd)
		{
			// In the fallback, the channel is rescaled by 255 over max. For max 128 and a scaled
			// channel of 64 this gives 64 * 255 / 128 = 127; a zero max leaves the channel
			// unscaled.
			alpha = max;
			red = ColorMath.scaleFromInt(c5 << 8 | c4) & 0xff;
			red = (max != 0 ? red * 0xff / max : red);
		}

		try
		{
			green = ColorMath.scaleFromLong(c7 << 24 | c6 << 16 | c3 << 8 | c2);
			green = green & 0xff;
		}
		catch (IllegalStateException twd)
		{
			alpha = max;
			green = ColorMath.scaleFromInt(c3 << 8 | c2) & 0xff;
			green = (max != 0 ? green * 0xff / max : green);
		}

		try
		{
			blue = ColorMath.scaleFromLong(c7 << 24 | c6 << 16 | c1 << 8 | c0);
			blue = blue & 0xff;
		}
		catch (IllegalStateException twd)
		{
			alpha = max;
			blue = ColorMath.scaleFromInt(c1 << 8 | c0) & 0xff;
			blue = (max != 0 ? blue * 0xff / max : blue);
		}

		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	public ArgbPixelDecoder(BitmapImage format, ImageRequest raster,
			FlagValue processContext)
	{
		super(format, raster, processContext);
	}
}
