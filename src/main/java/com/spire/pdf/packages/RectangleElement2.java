package com.spire.pdf.packages;

import java.awt.Rectangle;

/**
 * The metafile record EMR_STROKEPATH (type 64): outlines the current path with the pen; its body
 * is the path's bounds.
 */
public final class RectangleElement2 extends EmfBoundsOnly {

	public RectangleElement2(Rectangle r)
	{		
		super(r);
	}
	
	public RectangleElement2()
	{
		
	}

	@Override
	public int getKind()
	{
		return 64;
	}

	@Override
	public void transferTo(EncoderStream clsCanvas, EncodingContext img, int iOffset) throws ParseException4
	{
		// open figures stay open; the path is dropped after it is drawn
		clsCanvas.strokeUserPath();
		clsCanvas.resetPath();
		super.transferTo(clsCanvas, img, iOffset);
	}
}
