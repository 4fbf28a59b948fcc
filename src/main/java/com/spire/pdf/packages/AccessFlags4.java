/*
 * Packs a render context's anti-aliasing and fractional-metrics modes into bit flags in the
 * inherited encodedValue, then applies that value as the font size on an EncoderStream before
 * deferring to ShortField.transferTo.
 */
package com.spire.pdf.packages;

public final class AccessFlags4 extends ShortField
{
	public AccessFlags4(FontRenderContext2 renderContext)
	{
		// A null context leaves encodedValue as ShortField initialised it.
		if (renderContext != null)

		{
			// Modes 0 and 1 both set bits 2 and 4 (value 6), mode 2 sets only bit 2, and any other
			// mode adds nothing.
			switch (renderContext.getAntiAlias())

			{
				default:
					break;

				case 1:
					encodedValue |= 6;
					encodedValue |= 2;
					break;

				case 0:
					encodedValue |= 0;
					encodedValue |= 6;
					encodedValue |= 2;
					break;

				case 2:
					encodedValue |= 2;
					break;
			}
			// Same scheme with bit 8: modes 0 and 1 add 14 and mode 2 adds 8, so anti-alias 2 with
			// fractional metrics 1 gives 2 | 14 = 14.
			switch (renderContext.getFractionalMetrics())

			{
				default:
					break;

				case 1:
					encodedValue |= 6;
					encodedValue |= 8;
					break;

				case 0:
					encodedValue |= 0;
					encodedValue |= 6;
					encodedValue |= 8;
					break;

				case 2:
					encodedValue |= 8;
					break;
			}
		}
	}

	public AccessFlags4()
	{
	}

	@Override
	public int getLength()
	{
		return 302;
	}

	public AccessFlags4(short value)
	{
		encodedValue = value;
	}

	@Override
	public void transferTo(EncoderStream canvas, EncodingContext image, int i)
			throws ParseException4 {
		canvas.setFontSize(encodedValue);
		super.transferTo(canvas, image, i);
	}
}
