/*
 * Stream backed by a TextBuilder with its own read/write position. Writes turn bytes into text
 * through the default EncodingProvider and splice that text in at the position. Reads return the
 * low 8 bits of each stored char, one per byte. Seeking past the end is allowed, and a later write
 * pads the gap.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

final class GrowableMemoryStream extends StreamUtils {
	public GrowableMemoryStream() {
		this(16);
	}

	/**
	 * A negative initial size is rejected; zero is accepted.
	 */
	public GrowableMemoryStream(final int initBufferSize) {
		if (initBufferSize < 0)
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));

		buffer = new TextBuilder(initBufferSize);
	}

	private final EncodingProvider pool = EncodingProvider.getDefault();
	private final TextBuilder buffer;
	private int position;

	@Override
	public String toString() {
		return buffer.toString();

	}

	@Override
	public boolean canRead() {
		// Reports false once the position reaches or passes the end, so it tells whether any data
		// is left rather than whether reading is supported.
		if (this.getPosition() >= this.getLength())
			return false;
		return true;
	}

	@Override
	public boolean canSeek() {

		return true;
	}

	@Override
	public boolean canWrite() {

		return true;
	}

	@Override
	public long getLength() {

		return buffer.getLength();
	}

	@Override
	public long getPosition() {

		return position;
	}

	@Override
	public void setPosition(long value) {
		// The upper bound is the builder's capacity, not its length, so the position may be set
		// past the current end of the data.
		if (value < 0 || value > buffer.getCapacity())
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));

		this.position = (int) value;
	}

	@Override
	public int read(final byte[] buffer, final int offset, final int count) {
		if (buffer == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));

		if (offset < 0)
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));

		if (count < 0) {
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
		}

		if ((buffer.length - offset) < count) {
			throw new ArgumentException(MessageDecoder.decode(new byte[]{}));
		}

		// At or past the end nothing is copied: for example, with length 5 and position 3, a
		// request for 4 bytes copies 2 and returns 2.
		if (position >= this.getLength())
			return 0;

		int count_read;

		for (count_read = 0; count_read < count; count_read++) {
			if (position >= this.getLength())
				return count_read;

			// Casting a char to byte keeps only its low 8 bits.
			buffer[offset + count_read] = (byte) this.buffer.charAt(position);

			this.setPosition(this.getPosition() + 1);
		}

		return count_read;
	}

	@Override
	public long seek(final long offset, final int origin) {

		switch (origin) {


			case 0: {
				this.setPosition(offset);
				break;
			}

			// Origins 1 (current) and 2 (end) set the field directly, without the range check that
			// setPosition applies; any other origin leaves the position unchanged.
			case 1: {
				this.position += (int) offset;
				break;
			}

			case 2: {
				this.position = buffer.getLength() + (int) offset;
				break;
			}

			default: {
				break;
			}
		}

		return this.getPosition();
	}

	@Override
	public void setLength(long value) {
		if (value < 0 || value > buffer.getCapacity())
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
		buffer.setLength((int) value);
	}

	@Override
	public void flush() {
	}

	@Override
	public void write(final byte[] buffer, final int offset, final int count) {
		if (buffer == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));

		if (offset < 0) {
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
		}

		if (count < 0)
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));

		if ((buffer.length - offset) < count) {
			throw new ArgumentException(MessageDecoder.decode(new byte[]{}));
		}


		// write at the position: overwrite what stands there, then extend; a gap left by a seek
		// past the end reads as zeros
		String text = pool.getString(buffer, offset, count);
		// Extends the length to the position first, so that a position beyond the end can still be
		// used as an insert point.
		this.buffer.setLength(Math.max(this.buffer.getLength(), this.position));
		// Removes at most as many chars as are inserted, stopping at the end of the data: "abcdef"
		// with position 2 and text "XY" drops "cd" and gives "abXYef".
		this.buffer.remove(this.position, Math.min(text.length(), this.buffer.getLength() - this.position));
		this.buffer.insert(this.position, text);

		this.position += count;
	}
}
