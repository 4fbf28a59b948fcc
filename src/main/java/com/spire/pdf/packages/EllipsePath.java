/*
 * Appends an ellipse outline to a painter. appendToPath chooses a centre point and a semi-axis
 * vector from the stored points. drawEllipseCurves then emits a start point and two quarter arcs
 * around that centre. buildArc and finish do nothing.
 */
package com.spire.pdf.packages;

public class EllipsePath extends PathSegmentBuilder 
{
	private FloatPoint radiusX, radiusY;
	private boolean fullEllipse;
	private int quadrant;
	
	public EllipsePath(boolean aFullEllipse, float aLineWidth, PathPainter4 aCtx, 
			FloatPoint aCenter, FloatPoint aOrigin, FloatPoint aStart, FloatPoint aEnd,
			FloatPoint aRadiusX, FloatPoint aRadiusY, int aQuadrant)
	{
		super(aLineWidth, aCtx, aCenter, aOrigin, aStart, aEnd);
		fullEllipse = aFullEllipse;
		radiusX = aRadiusX;
		radiusY = aRadiusY;
		quadrant = aQuadrant;
	}

	@Override
	public void appendToPath() 
	{
		if (fullEllipse)
			drawEllipseCurves(firstFrom.getX(), firstFrom.getY(), -radiusX.getX(), -radiusX.getY());
		else 
		{
			// Only quadrants 2 and 3 move the centre; other values leave it at firstTo. For
			// example, quadrant 2 with firstTo (10,10) and radiusY (3,4) gives centre (10+4, 10-3)
			// = (14,7).
			int signX = 0, signY = 0;
			if (quadrant == 2)
				signX = 1;
			else if (quadrant == 3)
				signX = 2;
			
			if (quadrant == 2)
				signY = -1;
			else if (quadrant == 3)
				signY = -2;
			
			drawEllipseCurves(firstTo.getX() + signX * radiusY.getY(), firstTo.getY() + signY * radiusY.getX(), radiusY.getX(), radiusY.getY());
		}			
	}
	
	@Override
	public void buildArc() 
	{
	}

	@Override
	public void finish() 
	{
	}
	
	/**
	 * Appends two quarter arcs approximated by Bezier curves.
	 */
	private void drawEllipseCurves(float aHorizontalOffset, float aVerticalOffset, float aSemiAxisX, float aSemiAxisY)
	{
		// ARC scales the control-point offsets for each quarter arc. With centre (0,0) and axis
		// (1,0), the first arc runs from (1,0) to (0,1) through controls (1,0.552) and (0.552,1),
		// and the second ends at (-1,0).
		final float ARC = 0.5522848f; 
		painter.quadTo(aHorizontalOffset + aSemiAxisX, aVerticalOffset + aSemiAxisY);
		painter.relativeLineTo(aHorizontalOffset + aSemiAxisX, aVerticalOffset + aSemiAxisY);
		painter.relativeQuadTo(aHorizontalOffset + aSemiAxisX, aVerticalOffset + aSemiAxisY, aHorizontalOffset + aSemiAxisX - ARC * aSemiAxisY, aVerticalOffset + aSemiAxisY + ARC * aSemiAxisX, 
				aHorizontalOffset - aSemiAxisY + ARC * aSemiAxisX, aVerticalOffset + aSemiAxisX + ARC * aSemiAxisY, aHorizontalOffset - aSemiAxisY, aVerticalOffset + aSemiAxisX);
		painter.relativeQuadTo(aHorizontalOffset - aSemiAxisY, aVerticalOffset + aSemiAxisX, aHorizontalOffset - aSemiAxisY - ARC * aSemiAxisX, aVerticalOffset + aSemiAxisX - ARC * aSemiAxisY,
				aHorizontalOffset - aSemiAxisX - ARC * aSemiAxisY, aVerticalOffset - aSemiAxisY + ARC * aSemiAxisX, aHorizontalOffset - aSemiAxisX, aVerticalOffset - aSemiAxisY);
		
	}
}
