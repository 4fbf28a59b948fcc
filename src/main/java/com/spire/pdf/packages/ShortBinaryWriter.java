/*
 * Adds 16-bit writes that put the high byte first on top of the StreamHandler byte writer.
 */
package com.spire.pdf.packages;

public class ShortBinaryWriter extends StreamHandler {

	public ShortBinaryWriter(StreamBase streamWriter) {
		super(streamWriter);
	}

	public ShortBinaryWriter(StreamBase streamWriter, boolean invert) {
		super(streamWriter, invert);
	}

	public void writeShort(int value) {
		checkNotDisposed();
		// For value 0x1234 the call passes 0x12 and then 0x34 to writeByte; bits above the low 16
		// are dropped.
		writeByte((byte) ((value & 0xffff) >> 8));
		writeByte((byte) (0xff & (value & 0xffff)));
	}
}
