/*
 * Wraps a record whose content is either a raw byte array or a ByteStream, and uses the array for
 * size and output whenever it is set. On transfer it builds a ColorSpaceState from the stream's
 * fields and queues it on the encoder before the base transfer runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class RawStreamObject extends AbstractDecoder {
	public ByteStream stream;
	public byte[] data;

	public RawStreamObject(ByteStream stream) {
		super();
		this.stream = stream;
	}

	public RawStreamObject() {
		super();
	}

	@Override
	public int getCapacity() {
		// The array takes priority; when it is null the stream must be set.
		return this.data != null ? this.data.length : this.stream.getSize();
	}

	@Override
	public void writeBytes(byte[] bytes, int start, int length)
			throws EncodingException, IOException {
		this.stream = new ByteStream();
		this.stream.readFrom(bytes, start);
	}

	@Override
	public int readBytes(byte[] bytes, int start) {
		if (this.data != null) {
			System.arraycopy(this.data, 0, bytes, start, this.data.length);
			// Returns the offset just past the copied bytes: start 10 with 6 bytes returns 16.
			return start + this.data.length;
		} else {
			return this.stream.writeTo(bytes, start);
		}

	}

	@Override
	public int getLength() {
		return 763;
	}

	@Override
	public void transferTo(EncoderStream encoder, EncodingContext context,
			int transferFlags) throws EncodingException {
		// CreateFontIndirect: the logical font goes to the first free slot of the object table
		int style = (this.stream.weight >= 600 ? java.awt.Font.BOLD : java.awt.Font.PLAIN)
				| (this.stream.italic ? java.awt.Font.ITALIC : java.awt.Font.PLAIN);
		// The absolute value of the height is used, so a negative height gives the same size as a
		// positive one.
		ColorSpaceState font = new ColorSpaceState(this.stream.name, style, Math.abs(this.stream.height));
		font.charset = this.stream.charSet;
		// The stored escapement is divided by 10, so 900 becomes 90.0.
		font.escapement = this.stream.escapement / 10.0f;
		font.underline = this.stream.underline;
		font.strikeOut = this.stream.strikeOut;
		encoder.addPendingEntry(font);
		super.transferTo(encoder, context, transferFlags);
	}
}
