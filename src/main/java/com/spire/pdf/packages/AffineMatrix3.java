/*
 * A 2D affine transform held as six floats and used with row vectors: a point (x, y) maps to
 * (x*m11 + y*m21 + dx, x*m12 + y*m22 + dy). Each transform operation (translate, scale, rotate,
 * shear, skew) builds an elementary matrix and folds it into this one through append, which calls
 * multiply with the operands in an order set by TransformOrder. The one-argument overloads always
 * use APPEND. The rectangle constructors instead solve for the six values that carry three corners
 * of a source rectangle onto three destination points.
 */
package com.spire.pdf.packages;

public class AffineMatrix3
{

	private float m11;
	private float m12;
	private float m21;
	private float m22;
	private float dx;
	private float dy;
	public AffineMatrix3()
	{
		this.m11 = 1;
		this.m12 = 0;
		this.m21 = 0;
		this.m22 = 1;
		this.dx = 0;
		this.dy = 0;
	}
	public AffineMatrix3(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
		this.dx = dx;
		this.dy = dy;
	}
	/**
	 * Sets this to matrix1 × matrix2. Both operands are copied with getElements before any field
	 * is written, so passing this as either operand is fine.
	 */
	private void multiply(AffineMatrix3 matrix1, AffineMatrix3 matrix2)
	{
		float e1[] = matrix1.getElements(), e2[] = matrix2.getElements();
		m11 = e1[0] * e2[0] + e1[1] * e2[2];
		m12 = e1[0] * e2[1] + e1[1] * e2[3];
		m21 = e1[2] * e2[0] + e1[3] * e2[2];
		m22 = e1[2] * e2[1] + e1[3] * e2[3];
		// The translation row of matrix1 goes through matrix2's linear part, then matrix2's own
		// offset is added.
		dx = e1[4] * e2[0] + e1[5] * e2[2] + e2[4];
		dy = e1[4] * e2[1] + e1[5] * e2[3] + e2[5];
	}
	public float[] getElements()
	{
		return new float[]{ m11, m12, m21, m22, dx, dy};
	}
	public float getOffsetX()
	{
		return dx;
	}
	public float getOffsetY()
	{
		return dy;
	}
	public void append(AffineMatrix3 matrix)
	{
		append(matrix, TransformOrder.APPEND);
	}
	/// <summary>
	/// Transform axis x,y.
	/// </summary>
	/// <param name="tranX">Offset x.</param>
	/// <param name="tranY">Offset y.</param>
	public void translate(float tranX, float tranY)
	{
		translate(tranX, tranY, TransformOrder.APPEND);
	}
	/**
	 * APPEND makes this = matrix × this, so matrix acts on a point first; PREPEND makes this =
	 * this × matrix. Example: identity, then translate(5, 0), then scale(2, 2), both with APPEND:
	 * m11 = 2 and dx = 5, so (1, 0) maps to (7, 0). Any other order value leaves the matrix
	 * unchanged.
	 */
	public void append(AffineMatrix3 matrix, TransformOrder order)
	{
		if (TransformOrder.PREPEND == order)
			this.multiply(this, matrix);
		else
			if (TransformOrder.APPEND == order)
				this.multiply(matrix, this);
	}
	/// <summary>
	/// scale axis x,y.
	/// </summary>
	/// <param name="scaleX">scale x.</param>
	/// <param name="scaleY">scale y.</param>
	public void scale(float scaleX, float scaleY)
	{
		scale(scaleX, scaleY, TransformOrder.APPEND);
	}
	/// <summary>
	/// Rotate.
	/// </summary>
	/// <param name="angle">angle in degrees.</param>
	public void rotate(float angle)
	{
		rotate(angle, TransformOrder.APPEND);
	}
	/// <summary>
	/// Shear axis x,y.
	/// </summary>
	/// <param name="shearX">shear factor x.</param>
	/// <param name="shearY">shear factor y.</param>
	public void shear(float shearX, float shearY)
	{
		shear(shearX, shearY, TransformOrder.APPEND);
	}

	/// <summary>
	/// Skew axis x,y.
	/// </summary>
	/// <param name="angleX">angle x.</param>
	/// <param name="angleY">angle y.</param>
	public void skew(float angleX, float angleY)
	{
		skew(angleX, angleY, TransformOrder.APPEND);
	}

	public void translate(float tranX, float tranY, TransformOrder order)
	{
		append(new AffineMatrix3(1, 0, 0, 1, tranX, tranY), order);
	}
	public void scale(float scaleX, float scaleY, TransformOrder order)
	{
		append(new AffineMatrix3(scaleX, 0, 0, scaleY, 0, 0), order);
	}
	public void rotate(float angle, TransformOrder order)
	{
		// Rows (cos, sin) and (-sin, cos): with 90 degrees, (1, 0) maps to about (0, 1), up to
		// float rounding of cos.
		append(new AffineMatrix3((float) Math.cos(toRadians(angle)), (float) Math.sin(toRadians(angle)), -(float) Math.sin(toRadians(angle)),
		(float) Math.cos(toRadians(angle)), 0, 0), order);
	}
	public void shear(float shearX, float shearY, TransformOrder order)
	{
		// shearX is placed in m21, so x' = x + shearX*y, and shearY in m12, so y' = y + shearY*x.
		append(new AffineMatrix3(1, shearY, shearX, 1, 0, 0), order);
	}
	public void skew(float angleX, float angleY, TransformOrder order)
	{
		// Skew is a shear whose factors are the tangents of the angles, so angles near 90 degrees
		// give very large factors.
		append(new AffineMatrix3(1, (float) Math.tan(toRadians(angleY)), (float) Math.tan(toRadians(angleX)), 1, 0, 0), order);
	}
	public double toRadians(double degree)
	{
		return degree * Math.PI / 180;
	}
	private double toDegrees(double radian)
	{
		return radian * 180 / Math.PI;
	}
	/**
	 * Maps the rectangle's top-left, top-right and bottom-left corners onto destPnts[0], [1] and
	 * [2], so at least three points are needed. X coordinates give m11, m21 and dx; Y coordinates
	 * give m12, m22 and dy.
	 */
	public AffineMatrix3(FloatRect srcRect, FloatPoint destPnts[])
	{
		// One-element arrays act as out parameters for solveAffine; the starting values are
		// overwritten.
		float[] m11arr = {m11};
		float[] m21arr = {m21};
		float[] dxarr = {dx};
		solveAffine(srcRect.getX(), srcRect.getY(), srcRect.getX() + srcRect.getWidth(), srcRect.getY(), srcRect.getX(), srcRect.getY() + srcRect.getHeight(), destPnts[0].getX(), destPnts[1].getX(), destPnts[2].getX(), m11arr, m21arr, dxarr);
		
		m11 = m11arr[0];
		m21 = m21arr[0];
		dx = dxarr[0];

		float[] m12arr = {m12};
		float[] m22arr = {m22};
		float[] dyarr = {dy};
		solveAffine(srcRect.getX(), srcRect.getY(), srcRect.getX() + srcRect.getWidth(), srcRect.getY(), srcRect.getX(), srcRect.getY() + srcRect.getHeight(), destPnts[0].getY(), destPnts[1].getY(), destPnts[2].getY(), m12arr, m22arr, dyarr);
		
		this.m12 = m12arr[0];
		this.m22 = m22arr[0];
		this.dy = dyarr[0];
	}
	/**
	 * Same solution as the FloatRect constructor, applied to a Rect source.
	 */
	public AffineMatrix3(Rect srcRect, FloatPoint destPnts[])
	{
		float[] m11arr = {m11};
		float[] m21arr = {m21};
		float[] dxarr = {dx};
		solveAffine(srcRect.getX(), srcRect.getY(), srcRect.getX() + srcRect.getWidth(), srcRect.getY(), srcRect.getX(), srcRect.getY() + srcRect.getHeight(), destPnts[0].getX(), destPnts[1].getX(), destPnts[2].getX(), m11arr, m21arr, dxarr);
		
		m11 = m11arr[0];
		m21 = m21arr[0];
		dx = dxarr[0];

		float[] m12arr = {m12};
		float[] m22arr = {m22};
		float[] dyarr = {dy};
		solveAffine(srcRect.getX(), srcRect.getY(), srcRect.getX() + srcRect.getWidth(), srcRect.getY(), srcRect.getX(), srcRect.getY() + srcRect.getHeight(), destPnts[0].getY(), destPnts[1].getY(), destPnts[2].getY(), m12arr, m22arr, dyarr);
		
		this.m12 = m12arr[0];
		this.m22 = m22arr[0];
		this.dy = dyarr[0];
	}
	/**
	 * Uses Cramer's rule to solve a*xi + b*yi + c = pxi for three points, writing a, b and c to x,
	 * fs and fs1. The shared denominator is the determinant. Example: corners (0,0), (10,0),
	 * (0,10) give 100; with px = 0, 20, 0, a = 2 and b = 0. Collinear points give a zero
	 * determinant, and float division then yields infinities or NaN.
	 */
	private void solveAffine(float x1, float y1, float x2, float y2, float x3, float y3, float px1, float px2, float px3, float[] x, float[] fs, float[] fs1)
	{
		x[0] = (y1 * px3 - y1 * px2 - y2 * px3 + y2 * px1 + y3 * px2 - y3 * px1) / (x1 * y2 - x1 * y3 - x2 * y1 + x2 * y3 + x3 * y1 - x3 * y2);
		fs[0] = -(x1 * px3 - x1 * px2 - x2 * px3 + x2 * px1 + x3 * px2 - x3 * px1) / (x1 * y2 - x1 * y3 - x2 * y1 + x2 * y3 + x3 * y1 - x3 * y2);
		fs1[0] = (x1 * y2 * px3 - x1 * y3 * px2 - x2 * y1 * px3 + x2 * y3 * px1 + x3 * y1 * px2 - x3 * y2 * px1) / (x1 * y2 - x1 * y3 - x2 * y1 + x2 * y3 + x3 * y1 - x3 * y2);
	}

	private void solveAffineInt(int x1, int y1, int x2, int y2, int x3, int y3, int px1, int px2, int px3, int[] x, int[] fs, int[] fs1)
	{
		x[0] = (y1 * px3 - y1 * px2 - y2 * px3 + y2 * px1 + y3 * px2 - y3 * px1) / (x1 * y2 - x1 * y3 - x2 * y1 + x2 * y3 + x3 * y1 - x3 * y2);
		fs[0] = -(x1 * px3 - x1 * px2 - x2 * px3 + x2 * px1 + x3 * px2 - x3 * px1) / (x1 * y2 - x1 * y3 - x2 * y1 + x2 * y3 + x3 * y1 - x3 * y2);
		fs1[0] = (x1 * y2 * px3 - x1 * y3 * px2 - x2 * y1 * px3 + x2 * y3 * px1 + x3 * y1 * px2 - x3 * y2 * px1) / (x1 * y2 - x1 * y3 - x2 * y1 + x2 * y3 + x3 * y1 - x3 * y2);
	}
}
