package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

/**
 * Base of the blends of a gradient brush: the positions (0 to 1 along the gradient) at which its
 * colours or factors are given. The arrays a blend is given must all have its count of entries;
 * the first array given sets the count when none was set.
 */
public abstract class ShadingBase implements Cloneable {

	/** Positions are compared in steps of a thousandth. */
	private static final float PRECISION = 1000f;

	private int count;
	private float[] positions;

	protected ShadingBase() {
	}

	protected ShadingBase(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public float[] getPositions() {
		return positions;
	}

	public void setPositions(float[] value) {
		// Throws on a null or empty array, and on a length other than the count once it is set;
		// the array itself is kept, not copied.
		positions = (float[]) copyValues(value);
	}

	/** A shallow copy of the blend. */
	public Object cloneObject() {
		try {
			// A shallow copy, so arrays such as positions are shared with the clone.
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Checks an array given to the blend: it must not be empty and must have the blend's count of
	 * entries (the first array sets the count).
	 */
	protected Object copyValues(Object array) {
		if (array == null) {
			throw new NullPointerException("array");
		}
		int length = java.lang.reflect.Array.getLength(array);
		if (length <= 0) {
			throw new IllegalArgumentException("The array can't be an empty array.");
		}
		// A count of 0 or less means unset, and the first array fixes it: 4 positions set the
		// count to 4.
		if (count <= 0) {
			count = length;
		} else if (length != count) {
			throw new IllegalArgumentException("The array should agree with the count of the blend.");
		}
		return array;
	}

	/** The float values of a Float[] array (nulls read as 0). */
	protected static Object toPrimitiveArray(Object array) {
		Float[] boxed = (Float[]) array;
		float[] result = new float[boxed.length];
		for (int i = 0; i < boxed.length; i++) {
			result[i] = boxed[i] == null ? 0f : boxed[i].floatValue();
		}
		return result;
	}

	/**
	 * The largest step that divides every one of the differences (each from 0 to 1), to a
	 * thousandth: the sampling step that meets every position.
	 */
	protected static float minStep(float[] values) {
		if (values == null) {
			throw new NullPointerException("values");
		}
		if (values.length < 1) {
			throw new IllegalArgumentException("values");
		}
		// Every value must lie in 0 to 1, or gcd throws.
		float result = values[0];
		for (int i = 1; i < values.length; i++) {
			result = gcd(values[i], result);
			// A thousandth is the smallest step there can be, so no later value can lower it.
			if (result == 1f / PRECISION) {
				break;
			}
		}
		return result;
	}

	private static float gcd(float u, float v) {
		if (u < 0 || u > 1) {
			throw new IllegalArgumentException("u");
		}
		if (v < 0 || v > 1) {
			throw new IllegalArgumentException("v");
		}
		// Values are scaled to whole thousandths and truncated, and anything below a thousandth
		// counts as one. For example, 0.25 and 0.1 give 250 and 100, whose gcd is 50, a step of
		// 0.05.
		int iu = (int) Math.max(1, u * PRECISION);
		int iv = (int) Math.max(1, v * PRECISION);
		return gcd(iu, iv) / PRECISION;
	}

	private static int gcd(int u, int v) {
		while (v != 0) {
			int t = u % v;
			u = v;
			v = t;
		}
		return u;
	}

	/** The colour a fraction t of the way from color0 to color1, in the given colour space. */
	public static PdfRGBColor interpolate(float t, PdfRGBColor color0, PdfRGBColor color1, ColorSpaceType colorSpace) {
		return interpolateColor(t, color0, color1, colorSpace);
	}

	/** The colour a fraction t of the way from color0 to color1, in the given colour space. */
	public static PdfRGBColor interpolateColor(float t, PdfRGBColor color0, PdfRGBColor color1, ColorSpaceType colorSpace) {
		switch (colorSpace) {
		case RGB:
			return new PdfRGBColor(
					interpolateByte(t, color0.getR(), color1.getR()),
					interpolateByte(t, color0.getG(), color1.getG()),
					interpolateByte(t, color0.getB(), color1.getB()));
		case GRAY:
			return new PdfRGBColor(interpolate(t, color0.getGray(), color1.getGray()));
		case CMYK:
			return new PdfRGBColor(
					interpolate(t, color0.getC(), color1.getC()),
					interpolate(t, color0.getM(), color1.getM()),
					interpolate(t, color0.getY(), color1.getY()),
					interpolate(t, color0.getK(), color1.getK()));
		default:
			throw new IllegalArgumentException("colorSpace " + colorSpace);
		}
	}

	private static float interpolate(float t, float v0, float v1) {
		// At either end the endpoint is returned exactly, without rounding from the product.
		if (t == 0) {
			return v0;
		}
		if (t == 1) {
			return v1;
		}
		return v0 + (v1 - v0) * t;
	}

	private static byte interpolateByte(float t, byte v0, byte v1) {
		// Bytes are read unsigned (0 to 255) so that values above 127 blend correctly. For
		// example, t 0.5 from 0 to 255 gives 127.5, which rounds to 128.
		return (byte) Math.round(interpolate(t, v0 & 0xff, v1 & 0xff));
	}
}
