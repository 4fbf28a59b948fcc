package com.spire.pdf.packages;

public final class AccessFlags4 extends ShortField
{
	public AccessFlags4(FontRenderContext2 renderContext)
	{
		if (renderContext != null)

		{
			switch (renderContext.getAntiAlias())

			{
				default:
					break;

				case 1:
					flags |= 6;
					flags |= 2;
					break;

				case 0:
					flags |= 0;
					flags |= 6;
					flags |= 2;
					break;

				case 2:
					flags |= 2;
					break;
			}
			switch (renderContext.getFractionalMetrics())

			{
				default:
					break;

				case 1:
					flags |= 6;
					flags |= 8;
					break;

				case 0:
					flags |= 0;
					flags |= 6;
					flags |= 8;
					break;

				case 2:
					flags |= 8;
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
		flags = value;
	}

	@Override
	public void transferTo(EncoderStream canvas, EncodingContext image, int i)
			throws ParseException4 {
		canvas.writeShort(flags);
		super.transferTo(canvas, image, i);
	}
}
