package com.spire.pdf.packages;

public class LabColorConverter {
	private static float[] m__WHITE_POINT = new float[] { 0.9642f, 1f, 0.8249f };

	private static float inverseLabF(float t) {
		if (t > 0.20689303448275861) {
			return (t * t * t);
		} else if (t > 0.13793103448275862) {
			return (float) ((t - 0.13793103448275862) / 7.787037037037037);
		} else {
			return 0;
		}
	}

	/**
	 * Converts a Lab color to XYZ.
	 * 
	 * @param colorValues
	 */
	public static void labToXyz(float[] colorValues) {
		float L = colorValues[0];
		float a = colorValues[1];
		float b = colorValues[2];
		float y = (L + 16) / 116f;
		float x = y + (a / 500f);
		float z = y - (b / 200f);
		colorValues[0] = m__WHITE_POINT[0] * inverseLabF(x);
		colorValues[1] = m__WHITE_POINT[1] * inverseLabF(y);
		colorValues[2] = m__WHITE_POINT[2] * inverseLabF(z);
	}

	/**
	 * Converts XYZ color to Lab.
	 * 
	 * @param colorValues
	 */
	public static void xyzToLab(float[] colorValues) {
		float fx = labF(colorValues[0] / m__WHITE_POINT[0]);
		float fy = labF(colorValues[1] / m__WHITE_POINT[1]);
		float fz = labF(colorValues[2] / m__WHITE_POINT[2]);
		float L = (116 * fy) - 16;
		float a = 500 * (fx - fy);
		float b = 200 * (fy - fz);
		colorValues[0] = L;
		colorValues[1] = a;
		colorValues[2] = b;
	}

	private static float labF(float t) {
		if (t > 0.008856) {
			return (float) (MathExtensions.power(t, 0.3333333333333333));
		} else {
			return (float) ((7.787037037037037 * t) + 0.13793103448275862);
		}
	}

	/**
	 * Converts an encoded XYZ color to Lab and scales it down to the 8-bit range.
	 * 
	 * @param colorValues
	 * @param clampResults
	 */
	public static void labToRgbTransform(float[] colorValues, boolean clampResults) {
		xyzToLabPipeline(colorValues, clampResults);
		scaleDown16Bit(colorValues, clampResults);
	}

	/**
	 * De-normalize Lab values to natural range.
	 * 
	 * @param colorValues
	 */
	public static void denormalizeLab(float[] colorValues) {
		colorValues[0] = colorValues[0] * 100f;
		colorValues[1] = (colorValues[1] * 255f) - 128f;
		colorValues[2] = (colorValues[2] * 255f) - 128f;
	}

	/**
	 * Adjusts the values from 8-bit scale to 16-bit scale
	 * 
	 * @param colorValues  The input values (in range 0-1)
	 * @param clampResults if set to true, clamp the results
	 */
	public static void scaleUp16Bit(float[] colorValues, boolean clampResults) {
		colorValues[0] = (0xffff * colorValues[0]) / (0xff00);
		colorValues[1] = (0xffff * colorValues[1]) / (0xff00);
		colorValues[2] = (0xffff * colorValues[2]) / (0xff00);
		// Clamp values
		if (clampResults) {
			NumberUtils.clampAll(colorValues);
		}
	}

	public static void applyRgbScaling(float[] result, PathSegment referenceColorSpace) {
		if ((referenceColorSpace.getSpaceId() == 0x4c616220L)) {
			if (referenceColorSpace.hasAlpha()) {
				scaleUp16Bit(result, true);
			}
		}
	}

	/**
	 * Scale value from 16 bit value to 15 bit value
	 * 
	 * @param value
	 * @return 15 bit representation of input
	 */
	public static float scaleTo15Bit(float value) {
		return (value * 32768f) / 0xffff;
	}

	/**
	 * Normalize Lab values that lie between 0 and N to 0 to 1 range.
	 * 
	 * @param colorValues
	 */
	public static void normalizeLab(float[] colorValues) {
		colorValues[0] = colorValues[0] / ((float) (100f));
		colorValues[1] = (colorValues[1] + 128f) / ((float) (255f));
		colorValues[2] = (colorValues[2] + 128f) / ((float) (255f));
	}

	public static void expandFromFifteenBit(float[] colorValues) {
		for (int i = 0; i < 3; i++) {
			colorValues[i] = scaleFrom15Bit(colorValues[i]);
		}
	}

	/**
	 * Compresses 16 bit floating point components to 15 bits.
	 * 
	 * @param colorValues
	 */
	public static void compressToFifteenBit(float[] colorValues) {
		for (int i = 0; i < 3; i++) {
			colorValues[i] = scaleTo15Bit(colorValues[i]);
		}
	}

	/**
	 * Converts Lab colors to 15-bit encoded XYZ.
	 * 
	 * @param colorValues
	 * @param clamp
	 */
	public static void labToXyzEncoded(float[] colorValues, boolean clamp) {
		denormalizeLab(colorValues);
		labToXyz(colorValues);
		compressToFifteenBit(colorValues);
		if (clamp) {
			NumberUtils.clampAll(colorValues);
		}
	}

	/**
	 * Adjusts the values from 16-bit scale to 8-bit scale
	 * 
	 * @param colorValues  0-1 range
	 * @param clampResults
	 */
	public static void scaleDown16Bit(float[] colorValues, boolean clampResults) {
		colorValues[0] = (0xff00 * colorValues[0]) / 0xffff;
		colorValues[1] = (0xff00 * colorValues[1]) / 0xffff;
		colorValues[2] = (0xff00 * colorValues[2]) / 0xffff;
	}

	/**
	 * Scale value from 15 bit value to 16 bit value
	 * 
	 * @param value
	 * @return 16 bit representation of input
	 */
	public static float scaleFrom15Bit(float value) {
		return (0xffff * value) / 32768f;
	}

	/**
	 * Converts XYZ colors to Lab.
	 * 
	 * @param colors
	 * @param clamp
	 */
	public static void xyzToLabPipeline(float[] colors, boolean clamp) {
		if (clamp) {
			NumberUtils.clampAll(colors);
		}
		expandFromFifteenBit(colors);
		xyzToLab(colors);
		normalizeLab(colors);
		if (clamp) {
			NumberUtils.clampAll(colors);
		}
	}

	/**
	 * Scales a Lab color up to the 16-bit range and converts it to encoded XYZ.
	 * 
	 * @param colors
	 * @param clamp  if set to true, clamp the components
	 */
	public static void encodeLab(float[] colors, boolean clamp) {
		scaleUp16Bit(colors, clamp);
		labToXyzEncoded(colors, clamp);
	}

	/**
	 * Converts color values from one encoding scheme to another.
	 * 
	 * @param floats
	 * @param sourceColor can be null
	 * @param targetColor
	 */
	public static void convertColor(float[] floats, PathSegment sourceColor, PathSegment targetColor) {
		int target = (int) (targetColor.getIntent());
		int source = 0x3f3f3f3f;
		if (sourceColor != null) {
			source = (int) sourceColor.getSpaceId();
		}
		boolean clamp = true;
		boolean targetHasAlpha = targetColor.hasAlpha();
		boolean sourceHasAlpha = false;
		if (sourceColor != null) {
			sourceHasAlpha = sourceColor.hasAlpha();
		}
		switch (target) {
		case 0x4c616220: // Lab
			switch (source) {
			case 0x4c616220: // Lab
				if (sourceHasAlpha && !targetHasAlpha) {
					scaleUp16Bit(floats, clamp);
				} else if (!sourceHasAlpha && targetHasAlpha) {
					scaleDown16Bit(floats, clamp);
				}
				break;
			case 0x58595a20: // XYZ
				if (targetHasAlpha) {
					labToRgbTransform(floats, clamp);
				} else {
					xyzToLabPipeline(floats, clamp); // to Lab
				}
				break;
			default:
				if (targetHasAlpha) {
					scaleDown16Bit(floats, clamp);
				}
				break;
			}
			break;
		case 0x58595a20: // XYZ
			switch (source) {
			case 0x4c616220: // Lab
				if (sourceHasAlpha) {
					encodeLab(floats, clamp);
				} else {
					labToXyzEncoded(floats, clamp); // to XYZ
				}
				break;
			}
			break;
		}
	}
}
