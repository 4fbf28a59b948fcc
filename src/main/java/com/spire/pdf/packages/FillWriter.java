package com.spire.pdf.packages;

public final class FillWriter extends AbstractWriter{
	
	@Override
	public int getKind() {
		return 65;
	}
	
	@Override
	public void transferTo(EncoderStream g, EncodingContext lineAttrs, int originX)throws ParseException4 {
		// EMR_FLATTENPATH: the curves of the path become lines
		g.closeShapeGeometry();
		super.transferTo(g, lineAttrs, originX);
	}
}
