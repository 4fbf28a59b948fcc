/*
 * Holds a cubic Bezier curve as four FloatPoint values (start, two control points, end) and draws
 * it with the inherited pen onto a PdfCanvas. The public Point2D getters and setters convert
 * through FloatPoint.toPoint2D and FloatPoint.fromPoint2D and delegate to private FloatPoint
 * accessors that read or replace the fields. The float constructors write coordinates into freshly
 * made zero points, while the FloatPoint and Point2D forms store the given points as the fields;
 * the pen-taking forms hand the pen to the base class. draw reads all four points at call time, so
 * setter changes made before a draw are what gets drawn.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfPen;

import java.awt.geom.Point2D;

public class BezierSegment extends PdfPathElement
{
	/**
	 * Every constructor first sets all four points to FloatPoint.zero(), so none is null before
	 * the arguments are applied.
	 */
	private FloatPoint startPoint;

	private FloatPoint firstControl;

	private FloatPoint secondControl;

	private FloatPoint endPoint;

	/**
	 * Replaces the stored start point with a new FloatPoint made from value rather than changing
	 * the old one in place.
	 */
	public void setStartPoint(Point2D value)
	{
		this.setStartPointF(FloatPoint.fromPoint2D(value));
	}


	@Override
	public FloatRect getBounds()
	{
		// Always throws UnsupportedOperationException, so code that handles path elements
		// generically must not ask a BezierSegment for its bounds.
		throw new UnsupportedOperationException();
	}

	/**
	 * Each coordinate is written with setX/setY into its own zero point; for example (pen, 0, 0,
	 * 10, 20, 30, 20, 40, 0) gives start (0,0), controls (10,20) and (30,20), and end (40,0).
	 */
	public BezierSegment(PdfPen pen,float startPointX,float startPointY,float firstControlPointX,float firstControlPointY,float secondControlPointX,float secondControlPointY,float endPointX,float endPointY)
	{
		super(pen);
		this.startPoint = FloatPoint.zero();
		this.firstControl = FloatPoint.zero();
		this.secondControl = FloatPoint.zero();
		this.endPoint = FloatPoint.zero();
		startPoint.setX(startPointX);
		startPoint.setY(startPointY);
		firstControl.setX(firstControlPointX);
		firstControl.setY(firstControlPointY);
		secondControl.setX(secondControlPointX);
		secondControl.setY(secondControlPointY);
		endPoint.setX(endPointX);
		endPoint.setY(endPointY);
	}

	private void setSecondControlF(FloatPoint value)
	{
		secondControl = value;
	}

	public Point2D getStartPoint()
	{
		return FloatPoint.toPoint2D(this.getStartPointF());
	}

	/**
	 * Same coordinate layout as the pen-taking constructor, but leaves the pen to the base class's
	 * no-argument constructor.
	 */
	public BezierSegment(float startPointX,float startPointY,float firstControlPointX,float firstControlPointY,float secondControlPointX,float secondControlPointY,float endPointX,float endPointY)
	{
		this.startPoint = FloatPoint.zero();
		this.firstControl = FloatPoint.zero();
		this.secondControl = FloatPoint.zero();
		this.endPoint = FloatPoint.zero();
		startPoint.setX(startPointX);
		startPoint.setY(startPointY);
		firstControl.setX(firstControlPointX);
		firstControl.setY(firstControlPointY);
		secondControl.setX(secondControlPointX);
		secondControl.setY(secondControlPointY);
		endPoint.setX(endPointX);
		endPoint.setY(endPointY);
	}

	private FloatPoint getSecondControlF()
	{
		return secondControl;
	}

	/**
	 * The zero points are overwritten at once; the argument references themselves become the
	 * fields.
	 */
	private BezierSegment(FloatPoint startPoint,FloatPoint firstControlPoint,FloatPoint secondControlPoint,FloatPoint endPoint)
	{
		this.startPoint = FloatPoint.zero();
		this.firstControl = FloatPoint.zero();
		this.secondControl = FloatPoint.zero();
		this.endPoint = FloatPoint.zero();
		this.startPoint = startPoint;
		this.firstControl = firstControlPoint;
		this.secondControl = secondControlPoint;
		this.endPoint = endPoint;
	}

	/**
	 * All four points start at the origin until the setters are used.
	 */
	public BezierSegment()
	{
		this.startPoint = FloatPoint.zero();
		this.firstControl = FloatPoint.zero();
		this.secondControl = FloatPoint.zero();
		this.endPoint = FloatPoint.zero();
	}

	public void setSecondControl(Point2D value)
	{
		this.setSecondControlF(FloatPoint.fromPoint2D(value));
	}

	private void setEndPointF(FloatPoint value)
	{
		endPoint = value;
	}

	private FloatPoint getEndPointF()
	{
		return endPoint;
	}

	public Point2D getEndPoint()
	{
		return FloatPoint.toPoint2D(this.getEndPointF());
	}

	public void setEndPoint(Point2D value)
	{
		setEndPointF(FloatPoint.fromPoint2D(value));
	}

	private void setStartPointF(FloatPoint value)
	{
		startPoint = value;
	}

	/**
	 * Each Point2D is converted with FloatPoint.fromPoint2D before delegating to the private
	 * FloatPoint constructor.
	 */
	public BezierSegment(PdfPen pen,Point2D startPoint,Point2D firstControlPoint,Point2D secondControlPoint,Point2D endPoint)
	{
		this(pen,FloatPoint.fromPoint2D(startPoint),FloatPoint.fromPoint2D(firstControlPoint),FloatPoint.fromPoint2D(secondControlPoint),FloatPoint.fromPoint2D(endPoint));
	}

	private FloatPoint getFirstControlF()
	{
		return firstControl;
	}

	@Override
	public void draw(PdfCanvas graphics)
	{
		// A null canvas is rejected before the pen or any point is read.
		if (graphics == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
		}

		// Points are converted back to Point2D and passed in curve order: start, first control,
		// second control, end.
		graphics.drawBezier(this.getPen(), FloatPoint.toPoint2D(this.getStartPointF()), FloatPoint.toPoint2D(this.getFirstControlF()), FloatPoint.toPoint2D(this.getSecondControlF()), FloatPoint.toPoint2D(this.getEndPointF()));
	}

	public Point2D getSecondControl()
	{
		return FloatPoint.toPoint2D(this.getSecondControlF());
	}

	public BezierSegment(Point2D startPoint,Point2D firstControlPoint,Point2D secondControlPoint,Point2D endPoint)
	{
		this(FloatPoint.fromPoint2D(startPoint),FloatPoint.fromPoint2D(firstControlPoint),FloatPoint.fromPoint2D(secondControlPoint),FloatPoint.fromPoint2D(endPoint));
	}

	private FloatPoint getStartPointF()
	{
		return startPoint;
	}

	public Point2D getFirstControl()
	{
		return FloatPoint.toPoint2D(this.getFirstControlF());
	}

	private BezierSegment(PdfPen pen,FloatPoint startPoint,FloatPoint firstControlPoint,FloatPoint secondControlPoint,FloatPoint endPoint)
	{
		super(pen);
		this.startPoint = FloatPoint.zero();
		this.firstControl = FloatPoint.zero();
		this.secondControl = FloatPoint.zero();
		this.endPoint = FloatPoint.zero();
		this.startPoint = startPoint;
		this.firstControl = firstControlPoint;
		this.secondControl = secondControlPoint;
		this.endPoint = endPoint;
	}

	public void setFirstControl(Point2D value)
	{
		this.setFirstControlF(FloatPoint.fromPoint2D(value));
	}

	private void setFirstControlF(FloatPoint value)
	{
		firstControl = value;
	}

}
