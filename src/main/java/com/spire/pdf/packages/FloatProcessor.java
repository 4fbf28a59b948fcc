/*
 * Contract for a float transform that exposes its matrix and component count.
 */
package com.spire.pdf.packages;

public interface FloatProcessor
{
	float[] transform(float[] floatRef);

	ColorModel3 getMatrix();

	int getComponentCount();
}
