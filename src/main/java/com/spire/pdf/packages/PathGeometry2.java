/*
 * Declares a geometry value that can be copied, assigned from another, reset, translated and
 * combined through multiplyBy. It maps points and vectors forward and in inverse, and exposes its
 * float elements, scale, angle, size and the wrapped matrix.
 */
package com.spire.pdf.packages;

public interface PathGeometry2 extends Drawable {

	PathGeometry2 copy();

	void insertAt(PathGeometry2 arg0, int arg1);

	float getX();

	float getY();

	void assign(PathGeometry2 arg0);

	void setTransform(float arg0, float arg1, float arg2, float arg3,
			float arg4, float arg5);

	void reset();

	float[] getElements();

	void multiplyBy(PathGeometry2 type);

	float getScale();

	float getWidth();

	void inverseTransformPoints(float arg0, float arg1, float[] arg2,
			float[] arg3);

	void transformPoints(float arg0, float arg1, float[] arg2, float[] arg3);

	float getAngle();

	void transformVectors(float arg0, float arg1, float[] arg2, float[] arg3);

	float getHeight();

	void translate(float arg0, float arg1);

	/** The matrix the geometry wraps. */
	Object getMatrix();
}
