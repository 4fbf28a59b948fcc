/*
 * Converts packed RGB pixels into three bytes each, a luma value and two chroma values, using
 * integer table lookups. The constructor precomputes each coefficient times each channel value
 * from 0 to 255 in 16-bit fixed point. encodeBlocks sums three table entries per component and
 * shifts the sum right by 16.
 */
package com.spire.pdf.packages;

public class RgbToYccConverter extends ImageConverterBase {
	private final int[] lookupTable;

	public RgbToYccConverter(CipherHandler nextHandler) {
		delegate = nextHandler;
		settings = DataType.ofThreeBytes();
		// eight 256-entry tables of fixed-point coefficient products
		lookupTable = new int[tableSize];
		for (int i = 0; i <= 255; i++) {
			lookupTable[i + redToYOffset] = scaleCoefficient(0.299) * i;
			lookupTable[i + greenToYOffset] = scaleCoefficient(0.587) * i;
			lookupTable[i + blueToYOffset] = (scaleCoefficient(0.114) * i)
					+ roundingBias;
			lookupTable[i + redToCbOffset] = (0 - scaleCoefficient(0.16874)) * i;
			lookupTable[i + greenToCbOffset] = (0 - scaleCoefficient(0.33126))
					* i;
			// The -1 keeps the top value in range: a pure blue pixel sums to 16777215, which
			// shifts to Cb 255 rather than 256.
			lookupTable[i + cbBlueOffset] = (scaleCoefficient(0.5) * i)
					+ centerOffset + roundingBias - 1;
			lookupTable[i + redToCrOffset] = (0 - scaleCoefficient(0.41869)) * i;
			lookupTable[i + blueToCrOffset] = (0 - scaleCoefficient(0.08131)) * i;
		}
	}

	private static int scaleCoefficient(double coefficient) {
		// Rounds a coefficient to 16-bit fixed point: 0.299 becomes 19595 and 0.5 becomes 32768.
		return (int) ((coefficient * (1L << shiftBits)) + 0.5);
	}

	@Override
	public void encodeBlocks(int[] pixels, byte[] output) {
		// Each pixel yields three bytes, so output must be exactly three times as long as pixels.
		if ((pixels.length * 3) != output.length) {
			throw new IllegalArgumentException(
					EncodedBlock.decode(""));
		}
		for (int sourceIndex = 0, target = 0; sourceIndex < pixels.length; sourceIndex++, target += 3) {
			// Only the low 24 bits of a pixel are read, as red, green and blue from high to low; a
			// white pixel gives Y 255, Cb 128 and Cr 128.
			byte red = (byte) ((pixels[sourceIndex] >> 16) & 0xFF);
			byte green = (byte) ((pixels[sourceIndex] >> 8) & 0xFF);
			byte blue = (byte) (pixels[sourceIndex] & 0xFF);
			output[target] = (byte) (((lookupTable[(red & 0xFF)
					+ redToYOffset]
					+ lookupTable[(green & 0xFF) + greenToYOffset] + lookupTable[(blue & 0xFF)
					+ blueToYOffset]) >> shiftBits));
			output[target + 1] = (byte) (((lookupTable[(red & 0xFF)
					+ redToCbOffset]
					+ lookupTable[(green & 0xFF) + greenToCbOffset] + lookupTable[(blue & 0xFF)
					+ cbBlueOffset]) >> shiftBits));
			// Cr reuses the 0.5-plus-offset section for red, with green and blue taken from the
			// sections holding -0.41869 and -0.08131.
			output[target + 2] = (byte) (((lookupTable[(red & 0xFF)
					+ cbBlueOffset]
					+ lookupTable[(green & 0xFF) + redToCrOffset] + lookupTable[(blue & 0xFF)
					+ blueToCrOffset]) >> shiftBits));
		}
	}

	private static final int shiftBits = 16;

	private static final int roundingBias = 1 << (shiftBits - 1);

	private static final int centerOffset = 128 << shiftBits;
	private static final int redToYOffset = 0 * 256;
	private static final int greenToYOffset = 1 * 256;
	private static final int blueToYOffset = 2 * 256;
	private static final int redToCbOffset = 3 * 256;
	private static final int greenToCbOffset = 4 * 256;
	private static final int cbBlueOffset = 5 * 256;
	private static final int redToCrOffset = 6 * 256;
	private static final int blueToCrOffset = 7 * 256;
	private static final int tableSize = 8 * 256;
}
