package com.spire.pdf.packages;

public class ShortBinaryWriter extends StreamHandler {

	public ShortBinaryWriter(SeekableStream streamWriter) {
		super(streamWriter);
	}

	public ShortBinaryWriter(SeekableStream streamWriter, boolean invert) {
		super(streamWriter, invert);
	}

	public void writeShort(int value) {
		flushPending();
		writeByte((byte) ((value & 0xffff) >> 8));
		writeByte((byte) (0xff & (value & 0xffff)));
	}
}
