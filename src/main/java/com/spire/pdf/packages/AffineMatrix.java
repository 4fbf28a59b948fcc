/*
 * Wraps an AffineMatrix2 behind the PathGeometry2 interface. Each getter and setter reads or
 * writes one slot of the six-element array from getElements, and setTransform and multiplyBy
 * replace the whole AffineMatrix2. The slots are ordered scaleX, shearY, shearX, scaleY,
 * translateX, translateY, matching the constructor arguments. The generic getters map them as getX
 * 0, getY 1, getWidth 2, getAngle 3, getScale 4 and getHeight 5.
 */
package com.spire.pdf.packages;

public class AffineMatrix implements PathGeometry2 {
	/**
	 * Every constructor sets this except the AffineMatrix2 one, which stores whatever it is given;
	 * of the methods, only dispose checks it for null.
	 */
	private AffineMatrix2 matrix;

	@Override
	public void reset() {
		matrix.setIdentity();
	}

	public void setTranslateY(float value) {
		matrix.getElements()[5] = value;
	}

	@Override
	public PathGeometry2 copy() {
		// The copy gets a fresh AffineMatrix2 built from the six float values, so setters called
		// on the copy leave this matrix untouched.
		AffineMatrix result = new AffineMatrix();
		result.setTransform(matrix.getElements()[0], matrix.getElements()[1],
				matrix.getElements()[2], matrix.getElements()[3],
				matrix.getElements()[4], matrix.getElements()[5]);
		return result;
	}

	@Override
	public void translate(float tx, float ty) {
		matrix.translate(tx, ty);
	}

	public void setScaleX(float value) {
		matrix.getElements()[0] = value;
	}

	@Override
	public float getScale() {
		return matrix.getElements()[4];
	}

	@Override
	public Object getMatrix() {
		return matrix;
	}

	@Override
	public void inverseTransformPoints(float x, float y, float[] outX,
			float[] outY) {
		// Uses only the 2x2 part and leaves out slots 4 and 5: with slots 1,0,0,1,5,5 the point
		// (2,3) stays (2,3).
		outX[0] = matrix.getElements()[0] * x + matrix.getElements()[2] * y;
		outY[0] = matrix.getElements()[1] * x + matrix.getElements()[3] * y;
	}

	@Override
	public void multiplyBy(PathGeometry2 initialMatrix) {
		// Replaces the wrapped matrix with a new one holding the source's six slots in index order
		// 0 to 5.
		this.setTransform(initialMatrix.getX(), initialMatrix.getY(),
				initialMatrix.getWidth(), initialMatrix.getAngle(),
				initialMatrix.getScale(), initialMatrix.getHeight());
	}

	public void setShearY(float value) {
		matrix.getElements()[1] = value;
	}

	public void setNative(Object value) {
		matrix = (AffineMatrix2) value;
	}

	@Override
	public void transformVectors(float x, float y, float[] outX, float[] outY) {
		// Applies the full affine map: with slots 2,0,0,3,10,20 the point (1,1) becomes (12,23).
		outX[0] = matrix.getElements()[0] * x + matrix.getElements()[2] * y
				+ matrix.getElements()[4];
		outY[0] = matrix.getElements()[1] * x + matrix.getElements()[3] * y
				+ matrix.getElements()[5];
	}

	@Override
	public void setTransform(float scaleX, float shearY, float shearX,
			float scaleY, float translateX, float translateY) {
		matrix = new AffineMatrix2(scaleX, shearY, shearX, scaleY, translateX,
				translateY);
	}

	@Override
	public float getWidth() {
		return matrix.getElements()[2];
	}

	@Override
	public float getX() {
		return matrix.getElements()[0];
	}

	public AffineMatrix(float scaleX, float shearY, float shearX, float scaleY,
			float translateX, float translateY) {
		matrix = new AffineMatrix2(scaleX, shearY, shearX, scaleY, translateX,
				translateY);
	}

	public void setScaleY(float value) {
		matrix.getElements()[3] = value;
	}

	public void dispose() {
		if (matrix != null) {
			this.matrix.dispose();
		}
	}

	@Override
	public float getAngle() {
		return matrix.getElements()[3];
	}

	public AffineMatrix(AffineMatrix2 matrix) {
		this.matrix = matrix;
	}

	@Override
	public void assign(PathGeometry2 source) {
		// source.getMatrix must return an AffineMatrix2, or the cast throws ClassCastException;
		// the same holds for insertAt.
		this.matrix.assign((AffineMatrix2) source.getMatrix());
	}

	public void setTranslateX(float value) {
		matrix.getElements()[4] = value;
	}

	public void setShearX(float value) {
		matrix.getElements()[2] = value;
	}

	@Override
	public float[] getElements() {
		return matrix.getElements();
	}

	@Override
	public String toString() {

		return StringHelper.formatObjects(StringFormat.pattern(""), getX(), getY(),
				getWidth(), getAngle(), getScale(), getHeight());
	}

	@Override
	public float getHeight() {
		return matrix.getElements()[5];
	}

	public AffineMatrix() {
		matrix = new AffineMatrix2();
	}

	@Override
	public void insertAt(PathGeometry2 source, int order) {
		this.matrix
				.insertAt((AffineMatrix2) source.getMatrix(), order);
	}

	// Maps the point back through the inverse of the linear 2x2 part.
	@Override
	public void transformPoints(float x, float y, float[] outX, float[] outY) {
		// The divisor is the determinant of the 2x2 part: with slots 2,0,0,4 the point (6,8)
		// becomes (3,2), and a zero determinant gives infinite or NaN results from float division.
		outX[0] = (getAngle() * x - getWidth() * y)
				/ (getX() * getAngle() - getWidth() * getY());
		outY[0] = (getX() * y - getY() * x)
				/ (getX() * getAngle() - getWidth() * getY());
	}

	@Override
	public float getY() {
		return matrix.getElements()[1];
	}
}
