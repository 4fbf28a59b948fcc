/*
 * Decodes a chunked byte stream piece by piece. Each chunk is a size line ended by CR LF, then a
 * body that is copied into a queued PdfChunk, then a CR LF. A zero size switches to reading
 * trailing lines, which go to the handler one at a time. Input can arrive through feed split
 * anywhere, because state, the flags, buffer and the counters carry a half-read line, body or
 * break into the next call. Decoded bytes are then pulled out with read, which drains the queued
 * chunks in arrival order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class CMapParser {
	public PdfStreamHandler handler;
	private int totalBytes;
	private int expectedLength;
	private int bytesRead;
	private TextBuilder buffer;
	private boolean sawCarriageReturn;
	private boolean sawSpace;
	/**
	 * Progress through the CR LF CR LF that ends the trailing lines, from 0 to 4, kept between
	 * feeds.
	 */
	private int lineState;
	/**
	 * Decoder phase: 0 size line, 1 chunk body, 2 CR LF after the body, 3 trailing lines.
	 */
	private int state;
	private ArrayList chunks;

	public CMapParser(PdfStreamHandler handler) {
		this.handler = handler;
		buffer = new TextBuilder();
		chunks = new ArrayList();
		expectedLength = -1;
		totalBytes = 0;
	}

	public CMapParser(byte[] buf, int offset, int length, PdfStreamHandler handler) {
		this(handler);
		feed(buf, offset, length);
	}

	public int getTotalBytes() {
		return totalBytes;
	}

	public int getRemaining() {
		return expectedLength - bytesRead;
	}

	public boolean hasData() {
		boolean flag;
		flag = true;
		if (bytesRead == expectedLength && expectedLength == 0 && state == 0)
			flag = false;
		return flag;
	}

	public void reset() {
		expectedLength = -1;
		bytesRead = 0;
		totalBytes = 0;
		chunks.clear();
	}

	/**
	 * The third argument is an end index, not a count: decoding runs while the offset is below it,
	 * so nothing happens when off is already at or past it.
	 */
	public void feed(byte[] buf, int off, int length) {
		if (off < length) {
			int[] offset = new int[] { off };
			processInput(buf, offset, length);
			off = offset[0];
		}
	}

	/**
	 * On entry bytesRead[0] is the count of new bytes at off, and those are decoded first. Then
	 * read writes decoded bytes back over the same buffer from off, and the count written replaces
	 * bytesRead[0].
	 */
	public void feedAndRead(byte[] buf, int off, int length, int[] bytesRead) {
		if (off + bytesRead[0] > 0)
			feed(buf, off, off + bytesRead[0]);
		bytesRead[0] = read(buf, off, length);
	}

	public int read(byte[] buf, int offset, int length) {
		return drainChunks(buf, offset, length);
	}

	/**
	 * Copies from each unfinished chunk in turn until length bytes are written, and nulls a chunk
	 * drained by an earlier call when it reaches it. Example: with chunks of 5 and 3 bytes and
	 * length 6, it copies 5 then 1 and returns 6; the next call nulls the first chunk and copies
	 * the last 2.
	 */
	private int drainChunks(byte[] buf, int offset, int length) {
		int size = chunks.size();
		int total = 0;
		for (int index = 0; index < size; index++) {
			PdfChunk chunk = (PdfChunk) chunks.get_Item(index);
			if (chunk != null) {
				if (chunk.position == ArrayUtil.wrap(chunk.data).length()) {
					// fully consumed chunks are released
					chunks.set_Item(index, null);
				} else if ((total += chunk.copyTo(buf, offset + total, length - total)) == length) {
					return total;
				}
			}
		}
		return total;
	}

	public boolean isIncomplete() {
		int size = chunks.size();
		for (int index = 0; index < size; index++) {
			PdfChunk chunk = (PdfChunk) chunks.get_Item(index);
			if (chunk != null && chunk.data != null && ArrayUtil.wrap(chunk.data).length() > 0
					&& chunk.position < ArrayUtil.wrap(chunk.data).length()) {
				if (state != 1)
					return true;
				return false;
			}
		}
		return false;
	}

	/**
	 * Runs the phases in order on the shared offset. A phase that returns its own number needs
	 * more input, so decoding stops and resumes in that phase on the next feed; input left over
	 * recurses into another round.
	 */
	private void processInput(byte[] buf, int[] offset, int length) {
		if (state == 0) {
			state = parseLength(buf, offset, length);
			if (state == 0) {
				return;
			}
			buffer.setLength(0);
			sawCarriageReturn = false;
			sawSpace = false;
		}
		if (state == 1 && offset[0] < length) {
			state = copyChunk(buf, offset, length);
			if (state == 1) {
				return;
			}
		}
		if (state == 2 && offset[0] < length) {
			state = consumeCrlf(buf, offset, length);
			if (state == 2) {
				return;
			}
			sawCarriageReturn = false;
		}
		if (state == 3 && offset[0] < length) {
			state = readLine(buf, offset, length);
			if (state == 3) {
				return;
			}
			buffer.setLength(0);
			sawCarriageReturn = false;
			sawSpace = false;
		}
		if (offset[0] < length) {
			processInput(buf, offset, length);
		}
	}

	/**
	 * Each call restarts the counters, but buffer and sawCarriageReturn keep a size line split
	 * across feeds, since they are cleared only when this phase ends.
	 */
	private int parseLength(byte[] buf, int[] offset, int length) {
		bytesRead = 0;
		expectedLength = 0;

		char ch = '\0';
		while (offset[0] < length) {
			ch = VariantConverter.toChar(Byte.valueOf(buf[offset[0]++]), 6);
			if (ch == '\r') {
				if (sawCarriageReturn)
					error(ParseErrorMessages.getMessage(""));
				sawCarriageReturn = true;
				continue;
			}
			if (sawCarriageReturn && ch == '\n') {
				break;
			}
			// Text after a space never reaches buffer, and stripParams later cuts at ';'.
			if (ch == ' ')
				sawSpace = true;
			if (!sawSpace) {
				buffer.appendChar(ch);
			}
			if (buffer.length() > 20)
				error(ByteUtils2.transformString(""));
		}

		if (sawCarriageReturn && ch == '\n') {
			bytesRead = 0;
			try {
				// 515: hexadecimal number with optional surrounding white space
				expectedLength = NumberParser.parseInt(stripParams(buffer.toString()), 515);
			} catch (RuntimeException localRuntimeException) {
				error(ParseErrorMessages.getMessage(""));
			}
			// A zero size has no body; lineState 2 counts the size line's CR LF as the first half
			// of the blank line that ends the trailing lines.
			if (expectedLength == 0) {
				lineState = 2;
				return 3;
			}
			return 1;
		}
		if (offset[0] < length) {
			error(ParseErrorMessages.getMessage(""));
		}
		try {
			if (buffer.length() > 0)
				expectedLength = NumberParser.parseInt(stripParams(buffer.toString()), 515);
		} catch (RuntimeException localRuntimeException) {
			error(ByteUtils2.transformString(""));
		}
		return 0;
	}

	/**
	 * Returns the text up to the first ';', or all of it when there is none; for example "1a;x=y"
	 * gives "1a".
	 */
	public static String stripParams(String text) {
		int paramIndex;
		if ((paramIndex = StringUtil2.indexOfChar(text, ';')) == -1) {
			return text;
		}
		return StringUtil2.substringCount(text, 0, paramIndex);
	}

	/**
	 * A CR as the last input byte returns 2, and sawCarriageReturn lets the next feed go straight
	 * to the LF check.
	 */
	private int consumeCrlf(byte[] buf, int[] offset, int length) {
		if (!(sawCarriageReturn)) {
			if (VariantConverter.toChar(Byte.valueOf(buf[offset[0]++]),
					6) != '\r') {
				error(ParseErrorMessages.getMessage(""));
			}
			sawCarriageReturn = true;
			if (offset[0] == length) {
				return 2;
			}
		}
		if ((sawCarriageReturn)
				&& (VariantConverter
						.toChar(Byte.valueOf(buf[offset[0]++]), 6) != '\n')) {
			error(ByteUtils2.transformString(""));
		}
		return 0;
	}

	private int copyChunk(byte[] buf, int[] offset, int length) {
		if (expectedLength == 0) {
			return 2;
		}
		int chunkLength;
		// Takes the smaller of the bytes left in the input and in the chunk: with expected 10,
		// read 4 and 8 available it takes 6, which completes the chunk and moves to phase 2.
		if ((chunkLength = length - offset[0]) + bytesRead > expectedLength) {
			chunkLength = expectedLength - bytesRead;
		}
		final byte[] copy = new byte[chunkLength];
		ArrayUtil.copy(ArrayUtil.wrap(buf), offset[0], ArrayUtil.wrap(copy), 0,
				chunkLength);
		chunks.addItem(new PdfChunk(copy));
		offset[0] += chunkLength;
		bytesRead += chunkLength;
		totalBytes += chunkLength;
		if (bytesRead == expectedLength) {
			return 2;
		}
		return 1;
	}

	private int readLine(byte[] buf, int[] offset, int length) {
		int state = lineState;
		String nl = ByteUtils2.transformString("");
		// With no trailing lines, an immediate CR LF ends the stream. If the CR is the last input
		// byte, the offset is stepped back so the loop below records it in state.
		if ((lineState == 2)
				&& (VariantConverter.toChar(Byte.valueOf(buf[offset[0]]),
						6) == '\r') && (buffer.length() == 0)) {
			offset[0]++;
			if ((offset[0] < length)
					&& (VariantConverter.toChar(
							Byte.valueOf(buf[offset[0]]), 6) == '\n')) {
				offset[0]++;
				return 0;
			}
			offset[0]--;
		}
		// state counts CR, LF, CR, LF in sequence; any other byte after a partial break appends a
		// prefix of nl sized by the break bytes seen and starts the count over.
		while ((offset[0] < length) && (state < 4)) {
			char ch = VariantConverter.toChar(buf[offset[0]++], 6);
			if (((state == 0) || (state == 2)) && (ch == '\r')) {
				state++;
			} else if (((state == 1) || (state == 3)) && (ch == '\n')) {
				state++;
			} else if (state > 0) {
				buffer.append2(StringUtil2.substringCount(nl, 0,
						(buffer.length() == 0 ? state - 2 : state)));
				state = 0;
				if (buffer.length() > 4196)
					error(ParseErrorMessages.getMessage(""));
			}
		}
		if (state < 4) {
			lineState = state;
			if (offset[0] < length)
				error(ByteUtils2.transformString(""));
			return 3;
		}
		// Lines reach the handler in order until the first empty line.
		StringLineReader lineReader = new StringLineReader(buffer.toString());
		String line;
		while (((line = lineReader.readLine()) != null) && (!"".equals(line))) {
			handler.processLine(line);
		}
		return 0;
	}

	public static void error(String message) {
		throw new PdfErrorException(message, null, 11, null);
	}

	// Copied chunk body, handed out piecewise by read()
	private static class PdfChunk {
		public int position;
		public byte[] data;

		PdfChunk(byte[] data) {
			this.data = data;
		}

		/**
		 * Copies the smaller of length and the bytes left after position, then advances it: with 5
		 * bytes, position 3 and length 4 it copies 2.
		 */
		public int copyTo(byte[] buf, int offset, int length) {
			int chunkLength = length > ArrayUtil.wrap(data).length()
					- position ? ArrayUtil.wrap(data).length() - position
					: length;
			ArrayUtil.copy(ArrayUtil.wrap(data), position,
					ArrayUtil.wrap(buf), offset, chunkLength);
			position += chunkLength;
			return chunkLength;
		}
	}
}
