package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

/**
 * The base of the gradient stop lists: the positions (0..1) of the stops along the gradient,
 * and the colour interpolation between two stops.
 */
public abstract class ShadingBase implements Cloneable {
	private float[] positions;

	public ShadingBase() {
	}

	public ShadingBase(int count) {
		this.positions = new float[count];
	}

	public float[] getPositions() {
		return positions;
	}

	public void setPositions(float[] value) {
		if (value == null) {
			throw new NullPointerException("value");
		}
		this.positions = value.clone();
	}

	/** The number of stops. */
	public int getCount() {
		return positions == null ? 0 : positions.length;
	}

	/** A memberwise copy of this object. */
	public Object copy() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A copy of the array, of the same element type. */
	public Object copyValues(Object values) {
		if (values == null) {
			return null;
		}
		int length = java.lang.reflect.Array.getLength(values);
		Object copy = java.lang.reflect.Array.newInstance(values.getClass().getComponentType(), length);
		System.arraycopy(values, 0, copy, 0, length);
		return copy;
	}

	/** The values of a Float[] (or a float[], copied) as a float[]. */
	public static float[] toPrimitiveArray(Object array) {
		if (array == null) {
			return null;
		}
		if (array instanceof float[]) {
			return ((float[]) array).clone();
		}
		Float[] values = (Float[]) array;
		float[] result = new float[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = values[i] == null ? 0f : values[i].floatValue();
		}
		return result;
	}

	/** The smallest difference in the array. */
	public static float minStep(float[] differences) {
		float min = Float.MAX_VALUE;
		for (float d : differences) {
			if (d < min) {
				min = d;
			}
		}
		return min;
	}

	/** The colour at the given position (0..1) between two colours, in the given colour space. */
	public static PdfRGBColor interpolate(double position, PdfRGBColor color1, PdfRGBColor color2, ColorSpaceType type) {
		float t = (float) position;
		switch (type) {
			case CMYK:
				return new PdfRGBColor(lerp(color1.getC(), color2.getC(), t), lerp(color1.getM(), color2.getM(), t),
						lerp(color1.getY(), color2.getY(), t), lerp(color1.getK(), color2.getK(), t));
			case GRAY:
				return new PdfRGBColor(lerp(color1.getGray(), color2.getGray(), t));
			default:
				return new PdfRGBColor(lerp(color1.getRed(), color2.getRed(), t), lerp(color1.getGreen(), color2.getGreen(), t),
						lerp(color1.getBlue(), color2.getBlue(), t));
		}
	}

	public static PdfRGBColor interpolateColor(double position, PdfRGBColor color1, PdfRGBColor color2, ColorSpaceType type) {
		return interpolate(position, color1, color2, type);
	}

	private static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}
}
