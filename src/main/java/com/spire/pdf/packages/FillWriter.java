package com.spire.pdf.packages;

public final class FillWriter extends AbstractWriter{
	
	@Override
	public int getFillType() {
		return 65;
	}
	
	@Override
	public void writeTo(EncoderStream g, EncodingContext lineAttrs, int originX)throws ParseException4 {
		g.beginFill();
		super.writeTo(g, lineAttrs, originX);
	}
}
