/*
 * Moves the output position by the point's x and y, then runs the inherited transfer; getLength
 * returns the constant 0x020F.
 */
package com.spire.pdf.packages;

public final class RecordScaleWindowExt extends PointRecord2
{
	public RecordScaleWindowExt(int point, int wingdings)
	{
		super(point, wingdings);
	}
	
	public RecordScaleWindowExt()
	{
		super();
	}
	
	@Override
	public void transferTo(EncoderStream out, EncodingContext context, int anchor)
	throws EncodingException
	{
		out.moveRelative(point.x, point.y);
	
		super.transferTo(out, context, anchor);
	}

	@Override
	public int getLength()
	{
		return 0x020F;
	}

}
