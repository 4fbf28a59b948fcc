/*
 * A kind-27 record holding one point. Replaying it sets the renderer's current point, then defers
 * to the base class.
 */
package com.spire.pdf.packages;

import java.awt.Point;

public final class MoveToOperation extends PointRecord4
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
	public int getKind()
	{
		return 27;
	}

	@Override
	public void transferTo(EncoderStream renderer, EncodingContext e, int reason) throws ParseException4
	{
		renderer.setCurrentPoint(point.x, point.y);

		super.transferTo(renderer, e, reason);
	}
}
