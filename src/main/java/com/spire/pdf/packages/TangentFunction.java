package com.spire.pdf.packages;

public class TangentFunction implements BinaryDoubleOperator {

	@Override
	public double tangentScale(double x, double y) {
		y = MathUtil.toRadians(y);
		return x * Math.tan(y);
	}
}
