/*
 * Builds a 256-entry table that turns each packed byte of palette indexes into gray RGB triples,
 * for fast per-byte decoding.
 */
package com.spire.pdf.packages;

public class GrayscaleConverter2 extends BitPackedDecoder {

	public GrayscaleConverter2(int width, int height, int bpp, DataType type,
			Rect colorTable, DataType lineOrder, int transparencyMask,
			Palette palette) {
		super(width, height, bpp, type, colorTable.Clone(), lineOrder,
				transparencyMask, palette);
	}

	// Builds a lookup of gray triples for every possible packed byte value.
	@Override
	public byte[][] buildLookupTables(int[] srcData) {
		byte[][] grayData = new byte[256][];
		// Each pixel writes three bytes, so rows need bytesPerBlock to be at least 3. A smaller
		// value overruns the row.
		int len = this.bytesPerBlock * this.pixelsPerByte;
		int c = 0;
		int c2 = c;
		while (c2 < 256) {
			grayData[(c++)] = new byte[len];
			int g = 0;
			int i2 = 0;
			int j = i2;
			while (j < this.pixelsPerByte) {
				// Shift binds looser than subtraction and tighter than the mask. With 2 bits per
				// pixel, mask 3 and byte 0xB4, pixels 0 to 3 read indexes 2, 3, 1 and 0.
				int pixel = srcData[(c2 >> 8
						- (i2 + 1) * this.bitsPerPixel & this.bitDepthMask)];
				byte blue = (byte) (pixel >> 16 & 0xff);

				byte green = (byte) (pixel >> 8 & 0xff);

				byte red = (byte) (pixel & 0xff);
				// Weights the palette entry's bits 16–23 by 0.2126, bits 8–15 by 0.7152 and bits
				// 0–7 by 0.0722. The sum stays within 0–255, and the same gray fills all three
				// bytes.
				byte gray = (byte) (0.2126D * (blue & 0xff) + 0.7152D * (green & 0xff) + 0.0722D
						* (red & 0xff));
				grayData[c2][(g++)] = gray;
				grayData[c2][(g++)] = gray;
				grayData[c2][(g++)] = gray;

				j = ++i2;
			}
			c2++;
		}
		return grayData;
	}
}
