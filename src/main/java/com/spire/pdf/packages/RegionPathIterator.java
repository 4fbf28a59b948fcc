package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * Walks the outline of a RectangleRegion: each of its rectangles as one closed sub-path,
 * transformed by the given transform (none when it is null).
 */
final class RegionPathIterator implements PathIterator {
	private final PathIterator outline;

	public RegionPathIterator(RectangleRegion region, AffineTransform at) {
		// With non-zero winding and all rectangles traced the same way, overlapping rectangles
		// fill as their union, not with holes.
		Path2D.Double path = new Path2D.Double(Path2D.WIND_NON_ZERO);
		for (Rectangle r : region.rectangles) {
			// false keeps each rectangle a separate closed sub-path instead of joining it to the
			// previous one.
			path.append(r, false);
		}
		// The path is built once, so later changes to the region's rectangles do not show; a null
		// transform leaves the points as they are.
		this.outline = path.getPathIterator(at);
	}

	public int getWindingRule() {
		return outline.getWindingRule();
	}

	public boolean isDone() {
		return outline.isDone();
	}

	public void next() {
		outline.next();
	}

	public int currentSegment(float[] coords) {
		return outline.currentSegment(coords);
	}

	public int currentSegment(double[] coords) {
		return outline.currentSegment(coords);
	}
}
