/*
 * Holds a float array as a render state of kind 4; setValue casts its argument to float[] and
 * stores that array reference.
 */
package com.spire.pdf.packages;

public class FloatArrayState extends RenderState2 {
	private float[] floats;

	public FloatArrayState() {
	}

	public void setFloats(float[] floats) {
		this.floats = floats;
	}

	@Override
	public void setValue(Object value) {
		this.floats = (float[]) value;
	}

	@Override
	public int getKind() {
		return 4;
	}

	public float[] getFloats() {
		return floats;
	}

	@Override
	public Object getValue() {
		return floats;
	}
}
