/*
 * A point-array record of kind 88 whose transferTo draws its points as a curve on the stream
 * before handing over to the parent record's transfer.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

public final class PolygonHotspot extends PointArrayRecord {
	public PolygonHotspot() {
	}

	public PolygonHotspot(Point[] points, Rectangle location) {
		this.points = points;
		this.bounds = location;
	}

	@Override
	public int getKind() {
		return 88;
	}

	@Override
	public void transferTo(EncoderStream stream, EncodingContext context, int version)
			throws EncodingException {
		stream.drawCurve(points);
		super.transferTo(stream, context, version);
	}
}
