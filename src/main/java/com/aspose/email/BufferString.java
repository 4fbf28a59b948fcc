/*
 * Reads a text string that follows the base record's data, then restores both cursor arrays to the
 * values the caller passed in.
 */
package com.aspose.email;

class BufferString extends BinaryRecord {
	private String text;

	public BufferString() {
	}

	public BufferString(byte[] data, int[] limits, int[] maxPos) {
		super(data, limits, maxPos);
		int original = limits[0];
		int oldMax = maxPos[0];
		limits[0] -= super.getDataLength();
		maxPos[0] += super.getDataLength();
		text = DnsNameCodec.readCharString(data, limits);
		// Restoring both cursors means reading the text does not move the caller's position.
		limits[0] = original;
		maxPos[0] = oldMax;
	}
}
