/*
 * Converts four-byte pixels into three bytes each: Y, Cb, Cr. The constructor fills one 2048-entry
 * table with every weight multiplied by each byte value 0 to 255, in 16.16 fixed point. Rounding
 * and the chroma centre of 128 are folded into a single block. convert then adds three lookups per
 * output byte and shifts right by 16.
 */
package com.spire.pdf.packages;

public class YCbCrConverter extends BaseColorConverter {

	private static final int CBCR_OFFSET = 1 << 23;
	private static final int B_Y_OFFSET = 1 << 9;
	private static final int B_CR_OFFSET = (1 << 8) + (1 << 9) + (1 << 10);
	/**
	 * The table holds eight 256-entry blocks at offsets 0, 256, ..., 1792; the red Cr weight
	 * reuses the blue Cb block.
	 */
	private static final int TABLE_SIZE = 1 << 11;
	private static final int B_CB_OFFSET = (1 << 8) + (1 << 10);
	private static final int G_Y_OFFSET = 1 << 8;
	private static final int R_CB_OFFSET = (1 << 8) + (1 << 9);
	// shares its table entries with the blue Cb part
	private static final int R_CR_OFFSET = (1 << 8) + (1 << 10);
	private static final int G_CR_OFFSET = (1 << 9) + (1 << 10);
	private static final int R_Y_OFFSET = 0;
	private final int[] coefficients = new int[TABLE_SIZE];
	private static final int G_CB_OFFSET = 1 << 10;
	private static final int ONE_HALF = 1 << 15;
	private static final int SCALE_BITS = 16;

	public YCbCrConverter(int width, int height, int components,
			DataType inputType, Rect sourceColorSpace,
			DataType outputType, int outputBits) {
		super(width, height, components, inputType, sourceColorSpace.Clone(),
				outputType, outputBits);
		for (int i = 0; i <= 255; i++) {
			coefficients[i + R_Y_OFFSET] = toFixed(0.299) * i;
			coefficients[i + G_Y_OFFSET] = toFixed(0.587) * i;
			// Adding ONE_HALF to one term of Y makes the final shift round to nearest instead of
			// truncating.
			coefficients[i + B_Y_OFFSET] = toFixed(0.114) * i + ONE_HALF;
			coefficients[i + R_CB_OFFSET] = -toFixed(0.16874) * i;
			coefficients[i + G_CB_OFFSET] = -toFixed(0.33126) * i;
			// 128 << 16 centres Cb at 128, and ONE_HALF - 1 rounds. Through the shared block,
			// red's Cr term also brings in this offset.
			coefficients[i + B_CB_OFFSET] = toFixed(0.5) * i
					+ CBCR_OFFSET + ONE_HALF - 1;
			coefficients[i + G_CR_OFFSET] = -(toFixed(0.41869)) * i;
			coefficients[i + B_CR_OFFSET] = -(toFixed(0.08131)) * i;
		}
	}

	private static int toFixed(double value) {
		// Rounds to 16 fractional bits: 0.299 * 65536 = 19595.264, which becomes 19595.
		return (int) ((value * (1 << SCALE_BITS)) + 0.5);
	}

	@Override
	public void convert(byte[] input, int inputOffset, int inputByteCount,
			int columnCount, int rowCount, byte[] output, int outputOffset,
			int outputStride) {
		for (int row = 0; row < rowCount; row++) {
			// rowStride comes from the base class and is the input row pitch in bytes; output rows
			// use outputStride.
			int read = inputOffset + rowStride * row;
			int write = row * outputStride + outputOffset;
			for (int pel = 0; pel < columnCount; pel++) {
				// input pixels are four bytes: blue, green, red and one skipped byte
				byte b = input[read++];
				byte g = input[read++];
				byte r = input[read++];
				read++;
				// For white (255, 255, 255), the Y weights sum to 65536, giving (65536 * 255 +
				// 32768) >> 16 = 255. The Cb weights cancel to 0, leaving 128.
				output[write++] = (byte) ((coefficients[(r & 0xFF) + R_Y_OFFSET]
						+ coefficients[(g & 0xFF) + G_Y_OFFSET] + coefficients[(b & 0xFF)
						+ B_Y_OFFSET]) >> SCALE_BITS);
				output[write++] = (byte) ((coefficients[(r & 0xFF) + R_CB_OFFSET]
						+ coefficients[(g & 0xFF) + G_CB_OFFSET] + coefficients[(b & 0xFF)
						+ B_CB_OFFSET]) >> SCALE_BITS);
				output[write++] = (byte) ((coefficients[(r & 0xFF) + R_CR_OFFSET]
						+ coefficients[(g & 0xFF) + G_CR_OFFSET] + coefficients[(b & 0xFF)
						+ B_CR_OFFSET]) >> SCALE_BITS);
			}
		}
	}
}
