/*
 * A record of kind 8 that draws its point groups as paths on the encoder stream, then defers to
 * the superclass transfer.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

public class StrokeWriter extends EmfIntPointGroups {
	@Override
	public int getKind() {
		return 8;
	}

	@Override
	public void transferTo(EncoderStream g, EncodingContext lineAttrs, int originX) throws ParseException4 {
		g.drawPaths(this.pointGroups);
		super.transferTo(g, lineAttrs, originX);
	}

	public StrokeWriter(Point[][] points, Rectangle zone) {
		super(points, zone);
	}

	public StrokeWriter() {
	}
}
