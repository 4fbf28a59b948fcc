/*
 * Keeps a record's location point in a fixed eight-byte form through BinaryCodec, for subclasses
 * that share that layout.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

public abstract class PdfInstruction extends BinaryRecord2 {
	public Point location;

	@Override
	public int getCapacity() {
		return 8;
	}

	@Override
	public int readBytes(byte[] dest, int offset) {
		BinaryCodec.writePointInt(dest, offset, this.location);
		// Returns the offset just past the eight bytes, so records can be laid out one after
		// another.
		return offset + 8;
	}

	@Override
	public void writeBytes(byte[] src, int offset, int length) throws ParseException4, IOException {
		this.location = BinaryCodec.readPointInt(src, offset);
	}
}
