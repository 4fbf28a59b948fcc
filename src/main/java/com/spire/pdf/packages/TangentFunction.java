/*
 * Multiplies x by the tangent of y after GeometryUtil.toRadians converts y.
 */
package com.spire.pdf.packages;

public class TangentFunction implements BinaryDoubleOperator {

	@Override
	public double apply(double x, double y) {
		y = GeometryUtil.toRadians(y);
		return x * Math.tan(y);
	}
}
