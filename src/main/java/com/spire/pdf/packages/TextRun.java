/*
 * Holds text encoded in a chosen charset with its position, and reads and writes it as a binary
 * record: y, x, byte length and a flag word as 16-bit values, an 8-byte rectangle when flag bit 2
 * or 4 is set, the text bytes padded to even length, then optional 16-bit indices. getSize, parse
 * and serialize all follow this one layout.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class TextRun extends ImageRegion {
	
	public TextRun() {}
	
	public TextRun(String text, Charset charset, Point point) {
		ByteBuffer buffer = charset.encode(text);
		data = new byte[buffer.remaining()];
		buffer.get(data);
		origin = point;
		label = text;
	}
	
	public int getSize() {
		// Example: two text bytes with flags 4 and no indices give 8 + 8 + 2 = 18 bytes; two
		// indices add 4 more.
		return 8 + ((count & 6) != 0 ? 8 : 0) + BinaryCodec.padToEven(data.length) + ((indices != null) ? indices.length * 2 : 0);
	}

	public TextRun(String text, Charset charset, Rectangle rectangle) {
		this(text, charset, rectangle, null);
	}

	public int parse(byte[] buffer, int offset, int maxOffset) throws EncodingException {
		int startOffset = offset;
		// x is read from offset + 2 and y from offset, matching serialize, which writes y first.
		origin = new Point(
			BinaryCodec.readShort(buffer, offset + 2),
			BinaryCodec.readShort(buffer, offset));
		offset += 4;
		
		short size = BinaryCodec.readShort(buffer, offset);
		offset += 2;
		
		count = BinaryCodec.readShort(buffer, offset);
		offset += 2;
		
		if ((count & 6) != 0) {
			bounds = BinaryCodec.readRectangleShort(buffer, offset);
			offset += 8;
		}
		
		data = copyBytes(buffer, offset, size);
		// Skips the padding byte: a 5-byte string advances the offset by 6.
		offset += (size + 1) / 2 * 2;
		
		// Indices are read only if at least two bytes remain before maxOffset, and never more than
		// size of them; with size 5 and 8 bytes left, 4 are read.
		if (offset < maxOffset - 1) {
			int n = Math.min(size, (maxOffset - offset) / 2);
			indices = new int[n];
			for (int i = 0; i < indices.length; i++) {
				indices[i] = BinaryCodec.readShort(buffer, offset);
				offset += 2;
			}
		}
		// Returns the bytes consumed, whereas serialize returns the end offset.
		return offset - startOffset;
	}
	
	public TextRun(String str, Charset charset, Rectangle rectangle, int[] array) {
		ByteBuffer buffer = charset.encode(str);
		data = new byte[buffer.remaining()];
		buffer.get(data);
		origin = rectangle.getLocation();
		bounds = rectangle;
		// Flag value 4 makes the rectangle part of the record.
		count = 4;
		label = str;
		// Indices are kept only when there is one per char of the text; otherwise indices is left
		// unset.
		if (array == null || str.toCharArray().length != array.length) return;
		indices = (int[]) array.clone();
	}
	public int serialize(byte[] destination, int offset) {
		int startOffset = offset;
		BinaryCodec.writeShort(destination, offset, (short) origin.y);
		offset += 2;
		
		BinaryCodec.writeShort(destination, offset, (short) origin.x);
		offset += 2;
		
		BinaryCodec.writeShort(destination, offset, (short) data.length);
		offset += 2;
		
		BinaryCodec.writeShort(destination, offset, (short) count);
		offset += 2;
		
		if ((count & 6) != 0) {
			BinaryCodec.writeRectangleShort(destination, offset, bounds);
			offset += 8;
		}
		// destination needs getSize() bytes of room from offset; the padding byte after an
		// odd-length string is skipped, not written, so it keeps whatever destination held.
		System.arraycopy(data, 0, destination, offset, data.length);
		offset += BinaryCodec.padToEven(data.length);
		
		if (indices != null)
			for (int i = 0; i < indices.length; i++) {
				BinaryCodec.writeShort(destination, offset, (short) indices[i]);
				offset += 2;
		}
		return offset;
	}
}
