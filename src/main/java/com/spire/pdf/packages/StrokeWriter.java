package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

public class StrokeWriter extends BaseStrokeWriter {
	@Override
	public int getStrokeType() {
		return 8;
	}

	@Override
	public void write(EncoderStream g, EncodingContext lineAttrs, int originX) throws ParseException4 {
		g.setStrokeType(this.strokeType);
		super.write(g, lineAttrs, originX);
	}

	public StrokeWriter(Point[][] points, Rectangle zone) {
		super(points, zone);
	}

	public StrokeWriter() {
	}
}
