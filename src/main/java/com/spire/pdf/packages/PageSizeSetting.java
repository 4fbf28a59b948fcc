package com.spire.pdf.packages;

public class PageSizeSetting extends PageSizeBase
{
	@Override
	public SpanType getDefaultUnit()
	{
		return SpanType.POINTS;
	}
}
