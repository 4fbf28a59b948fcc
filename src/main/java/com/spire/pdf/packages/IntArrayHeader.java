package com.spire.pdf.packages;

/**
 * A PNG hIST chunk: the histogram of the palette, one 16-bit count for each palette entry.
 */
public class IntArrayHeader extends BaseHeader {
	private int[] values;

	public int[] getValues() {
		return values;
	}

	public void setValues(int[] values) {
		this.values = values;
	}

	@Override
	public byte[] toBytes() {
		// The chunk type takes 4 bytes, then each count takes 2, so 3 entries give 10 bytes; no
		// length or CRC is written here.
		byte[] ret = new byte[4 + values.length * 2];
		BinaryCodec2.writeUnsignedInt(0x68495354L, ret, 0);
		for (int i = 0; i < values.length; i++) {
			BinaryCodec2.writeUnsignedShort(values[i], ret, 4 + i * 2);
		}
		return ret;
	}
}
