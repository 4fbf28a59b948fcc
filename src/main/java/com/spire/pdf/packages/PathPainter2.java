/*
 * Builds a glyph outline by appending path segments and stem hints to the GlyphOutlineBase given
 * at construction. One current HintCollection is shared: the hint methods add stems or hint groups
 * to it, and every segment made by the add methods is tagged with it, so segments added between
 * two hint resets share one collection. Hint positions are shifted by the glyph's MaxX or MaxY,
 * which setSidebearing writes, so the sidebearing has to be set before hints are added. resetHints
 * and flushHints hand the current collection to the glyph's hint list.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

import java.util.Iterator;

public class PathPainter2 {
	private GlyphOutlineBase glyph;
	private HintCollection hints;
	private StringDecoder5 segments;

	/**
	 * The stem position is start plus the glyph's MaxY: with MaxY 12, start 30 and width 8, the
	 * stem begins at 42.
	 */
	public void moveHorizontal(double start, double width) {
		StemHint stem = new StemHint(getGlyph().getMaxY() + start, width);
		hints.add(stem);
	}

	/**
	 * sbx is stored as MaxY and sby as MaxX; these are the offsets the hint methods later add to
	 * stem and group positions.
	 */
	public void setSidebearing(double sbx, double sby) {
		getGlyph().setMaxY(sbx);
		getGlyph().setMaxX(sby);
	}

	/**
	 * Appends the buffer's own segment objects, unlike translatePath, and attaches no hints to
	 * them.
	 */
	public void appendPath(PathSegmentBuffer renderingPath) {
		Iterator iterator = renderingPath.getSegments().iterator();

		while (iterator.hasNext()) {
			HintedShape seg = (HintedShape) iterator.next();
			getGlyph().getElements().getSegments().add(seg);
		}

	}

	/**
	 * A null collection is not handed to the glyph; in either case the current collection is
	 * cleared afterwards.
	 */
	public void flushHints() {
		if (hints != null) {
			getGlyph().getHints().add(hints);
		}

		hints = null;
	}

	public void addCommand(ClipOperatorPoint path) {
		PathPoint move = new PathPoint(path.getY(), path.getX());
		move.setHints(hints);
		getGlyph().getElements().getSegments().add(move);
	}

	/**
	 * Hands the current collection to the glyph and starts a fresh one, so segments added from now
	 * on carry the new collection.
	 */
	public void resetHints() {
		getGlyph().getHints().add(hints);
		hints = new HintCollection();
	}

	public void setWidthVector(double owx, double owy) {
		getGlyph().setMinX(owx);
		getGlyph().setRotation(owy);
	}

	/**
	 * The copy() result of each segment is offset by originX and originY and appended, so the
	 * elements of the source buffer are not the objects being offset.
	 */
	public void translatePath(PathSegmentBuffer renderingPath, double originX, double originY) {
		Iterator iterator = renderingPath.getSegments().iterator();

		while (iterator.hasNext()) {
			HintedShape segment = ((HintedShape) iterator.next()).copy();
			segment.setOffset(originX, originY);
			getGlyph().getElements().getSegments().add(segment);
		}

	}

	/**
	 * Starts with an empty hint collection and puts the glyph at z-order 1000.
	 */
	public PathPainter2(GlyphOutlineBase value) {
		hints = new HintCollection();
		segments = new StringDecoder5();
		glyph = value;
		value.setZOrder(1000);
	}

	public void addCurve(TransformOperator curve) {
		MoveToSegment lineCurve = new MoveToSegment(curve.getX(), curve.getY());
		lineCurve.setHints(hints);
		getGlyph().getElements().getSegments().add(lineCurve);
	}

	public void addLine(DoublePoint lineCurve) {
		LineSegment line = new LineSegment(lineCurve.getX(), lineCurve.getY());
		line.setHints(hints);
		getGlyph().getElements().getSegments().add(line);
	}

	public GlyphOutlineBase getGlyph() {
		return glyph;
	}

	/**
	 * The stem position is start plus the glyph's MaxX.
	 */
	public void addVerticalHint(double start, double height) {
		LinearRange stem = new LinearRange(getGlyph().getMaxX() + start, height);
		hints.add(stem);
	}

	/**
	 * Shifts positions in place, so the caller's arrays change: with MaxX 10, a horizontal group
	 * {5, 20, 40, 15} becomes {15, 20, 50, 15}. Horizontal groups use MaxX and vertical groups use
	 * MaxY.
	 */
	public void applyHintGroups(double[][] horizontal, double[][] vertical) {
		// Only the even entries of each group are positions; odd entries are widths.
		for (int i = 0; i < horizontal.length; ++i) {
			for (int k = 0; k < horizontal[i].length; ++k) {
				if (k % 2 == 0) {
					horizontal[i][k] += getGlyph().getMaxX();
				}
			}
		}

		for (int i = 0; i < vertical.length; ++i) {
			for (int k = 0; k < vertical[i].length; ++k) {
				if (k % 2 == 0) {
					vertical[i][k] += getGlyph().getMaxY();
				}
			}
		}

		HintGroups hintGroup = new HintGroups(horizontal, vertical);
		hints.add(hintGroup);
	}

	public void addCubic(CurveSegment2 curve) {
		CurveSegment3 cubic = new CurveSegment3(curve.getX1(), curve.getY1(), curve.getX2(), curve.getY2(), curve.getX3(), curve.getY3());
		cubic.setHints(hints);
		getGlyph().getElements().getSegments().add(cubic);
	}
}
