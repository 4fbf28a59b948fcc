/*
 * Adapts a MacEngine to the OutputStream interface, so every write goes straight to the wrapped
 * buffer and toByteArray pulls out what it holds.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class ByteBufferOutputStream extends OutputStream {

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		buffer.write(b, off, len);

	}

	@Override
	public void write(int b) throws IOException {
		buffer.writeByte((byte) b);

	}

	public MacEngine buffer;

	public byte[] toByteArray() {

		// The array is sized from available(), so it holds exactly the bytes the buffer reports;
		// an empty buffer gives a zero-length array.
		byte[] result = new byte[buffer.available()];
		buffer.read(result, 0);
		return result;
	}

	public ByteBufferOutputStream(MacEngine buffer) {
		this.buffer = buffer;
	}

}
