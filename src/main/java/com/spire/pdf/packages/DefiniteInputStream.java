package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream which takes only the specified number of bytes from a source stream.
 */
public class DefiniteInputStream extends ControlledInputStream {
	private static final byte[] EMPTY = {};

	private final int expectedLength;
	private int remaining;

	public DefiniteInputStream(InputStream inputStream, int limit) {
		super(inputStream, limit);

		// Checked after the super constructor, which has already received the negative limit.
		if (limit < 0) {
			throw new IllegalArgumentException(Messages.decodeMessage(""));
		}

		this.expectedLength = limit;
		this.remaining = limit;

		if (limit == 0) {
			// nothing to read: mark the stream finished right away
			setFlushable(true);
		}
	}

	@Override
	public int getRemaining() {
		return remaining;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		// Once the limit is reached, -1 comes back without touching the source.
		if (remaining == 0) {
			return -1;
		}

		// Never asks for more than is left, so bytes past the limit stay in the source.
		int maxAvailable = Math.min(len, remaining);
		int readCount = inner.read(b, off, maxAvailable);
		// A source that ends before the limit is an error, not end of stream; the message carries
		// the expected length and what was left.
		if (readCount < 0) {
			throw new EOFException(
					ClassRegistry.decodeString("")
							+ expectedLength
							+ Messages.decodeMessage("")
							+ remaining);
		}

		remaining -= readCount;
		if (remaining == 0) {
			// all bytes consumed: mark the stream finished
			setFlushable(true);
		}

		return readCount;
	}

	@Override
	public int read() throws IOException {
		if (remaining == 0) {
			return -1;
		}

		int readByte = inner.read();
		if (readByte < 0) {
			throw new EOFException(
					ClassRegistry.decodeString("")
							+ expectedLength
							+ Messages.decodeMessage("")
							+ remaining);
		}

		--remaining;
		if (remaining == 0) {
			// all bytes consumed: mark the stream finished
			setFlushable(true);
		}

		return readByte;
	}

	public byte[] readRemaining() throws IOException {
		if (remaining == 0) {
			return EMPTY;
		}

		// Allocates everything left in one array.
		byte[] data = new byte[remaining];
		// A short source leaves remaining above zero, so the EOFException reports the bytes still
		// missing.
		remaining -= StreamReader2.readFully(inner, data);
		if (remaining != 0) {
			throw new EOFException(
					ClassRegistry.decodeString("")
							+ expectedLength
							+ Messages.decodeMessage("")
							+ remaining);
		}

		// all bytes consumed: mark the stream finished
		setFlushable(true);

		return data;
	}

}
