package com.spire.pdf.packages;

import java.awt.Point;

public final class MoveToOperation extends PointOperation
{
	public MoveToOperation(int x, int y)
	{
		point = new Point(x, y);
	}

	public MoveToOperation()
	{
		;
	}

	@Override
	public int getOpcode()
	{
		return 27;
	}

	@Override
	public void apply(EncoderStream renderer, EncodingContext e, int reason) throws ParseException4
	{
		renderer.moveTo(point.x, point.y);

		super.apply(renderer, e, reason);
	}
}
