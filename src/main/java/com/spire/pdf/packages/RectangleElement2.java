package com.spire.pdf.packages;

import java.awt.Rectangle;

public final class RectangleElement2 extends RenderElement{

	public RectangleElement2(Rectangle r)
	{		
		this.rectangle = r;		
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
		clsCanvas.strokeUserPath();		
		super.transferTo(clsCanvas, img, iOffset);
	}
}
