/*
 * Walks a path's figures and segments and rebuilds them in a PdfPath2. visitPath must come first,
 * since it creates the builder with the path's fill mode that every later call writes to. Each
 * figure marks a pending move, segment visits add cubic curves, arcs or point lists, and
 * endPathFigure finishes the figure only when it is closed. getBuilder returns the result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class PathSegmentApplier extends ContentVisitor2
{
	private PdfPath2 builder;


	@Override
	public void visitArcSegment(CubicBezier segment)
	{
		builder.addCubicFromPoints(segment.getPoints().getStartPoint(), segment.
				getPoints().getStartControl(), segment.getPoints().
                getEndControl(), segment.getPoints().getEndPoint());
	}

	@Override
	public void visitTextSegment(LineSegment2 segment)
	{
		// A segment whose figure is not a PathFigure yields null here and skips the start-point
		// check.
		PathFigure figure = VariantConverter.castTo(segment.getFigure(),
				PathFigure.class);
		ArrayList points = segment.getPoints();

		// Prepend the figure's start point when the point list does not begin with it
		if (figure != null) {
			if (figure.getStartPoint() != null) {
				if (points != null && points.size() > 0) {
					if (!figure.getStartPoint().equals(points.get(0))) {
						if (root != null) {
							points.add(0, figure.getStartPoint());
						}
					}
				}
			}
		}

		FloatPoint[] pointArray;
		// Each element is cast to FloatPoint and cloned, so the builder gets its own copies rather
		// than the segment's point objects.
		Object[] objects = points.toArray();
		pointArray = new FloatPoint [points.toArray().length];

		for (int i = 0; i < points.toArray().length; i++) {
			pointArray[i] = ((FloatPoint) objects[i]).Clone();
		}

		builder.setPoints(pointArray);
	}

	@Override
	public void visitCurveSegment(PointSegment segment)
	{
		Iterator iterator = segment.getPoints().iterator();
		while (iterator.hasNext()) {
			ErrorMessages9 point = (ErrorMessages9) iterator.next();
			builder.addCubicFromPoints(point.getControlPoint1(), point.
					getStartPoint(), point.getControlPoint2(), point.getEndPoint());
		}
	}

	@Override
	public void endPathFigure(PathFigure pathFigure)
	{
		// Open figures are left unfinished so the next figure's pending move starts a new subpath.
		if (pathFigure.isClosed()) {
			builder.finishPath();
		}
	}

	@Override
	public void visitSegment(CurveSegment4 segment)
	{
          builder.addArc(segment.getCenter().getX(), segment.getCenter().
          getY(), segment.getSize().getWidth(), segment.getSize().
          getHeight(), segment.getStartAngle(), segment.getSweepAngle());
	}

	public PdfPath2 getBuilder()
	{
		return builder;
	}

	@Override
	public void visitPathFigure(PathFigure pathFigure)
	{
		this.builder.markPendingMove();
	}

	@Override
	public void visitPath(BorderLine path)
	{
          // Each visited path replaces any earlier builder.
          builder = new PdfPath2(path.getFillMode());
	}

}
