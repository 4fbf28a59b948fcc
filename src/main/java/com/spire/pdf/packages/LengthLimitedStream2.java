/*
 * Wraps another stream and copies every byte read from or written to it into a counting buffer.
 * The count in that buffer is the position. An optional length caps the total bytes read. Seeking,
 * setting the position and changing the length always throw.
 */
package com.spire.pdf.packages;

public class LengthLimitedStream2 extends StreamBase {
	/**
	 * -99 marks "no limit". The public constructors that take a length reject negatives, so a
	 * caller cannot pass this sentinel in.
	 */
	private static final long NO_LENGTH = -99L;
	private long length = -99L;

	private boolean closeUnderlying;
	private final StreamBase underlying;
	private final ByteCountingBuffer buffer;

	@Override
	public void close() {
		super.close();

		if (!this.closeUnderlying) {
			this.underlying.close();
		}
	}

	/**
	 * Gives the fixed limit when one is set; otherwise gives the underlying stream's length.
	 */
	@Override
	public long remaining() {
		return this.length == -99 ? this.underlying.getLength() : this.length;
	}

	@Override
	public void flush() {
		this.underlying.flush();
	}

	/**
	 * Zero or negative counts are not recorded, but they are still forwarded to the underlying
	 * stream.
	 */
	@Override
	public void write(byte[] b, int offset, int count) {
		if (count > 0) {
			this.buffer.write(b, offset, count);
		}
		this.underlying.write(b, offset, count);
	}

	@Override
	public long seek(long offset, int origin) {
		throw new NotSupportedException2();
	}

	public long getBufferedCount() {
		return this.buffer.getCount();
	}

	private LengthLimitedStream2(boolean closeUnderlying, long length,
			StreamBase underlying) {
		this.underlying = underlying;
		this.buffer = new ByteCountingBuffer();
		this.length = length;
		this.closeUnderlying = closeUnderlying;
	}

	public LengthLimitedStream2(StreamBase underlying, boolean closeUnderlying) {
		this(closeUnderlying, -99L, underlying);
	}

	@Override
	public boolean isOpen() {
		return this.underlying.canRead();
	}

	/**
	 * The fields are assigned before the check, yet the exception still prevents the instance from
	 * being used.
	 */
	public LengthLimitedStream2(StreamBase underlying, long length) {
		this(true, length, underlying);

		if (length < 0L) {
			throw new ArgumentException2("length");
		}
	}

	@Override
	public boolean canSeek() {
		return this.underlying.canSeek();
	}

	@Override
	public boolean canWrite() {
		return this.underlying.canWrite();
	}

	@Override
	public void setPosition(long offset) {
		throw new NotSupportedException2();
	}

	public LengthLimitedStream2(StreamBase underlying, long length,
			boolean closeUnderlying) {
		this(closeUnderlying, length, underlying);

		if (length < 0L)
			throw new ArgumentException2("length");
	}

	public LengthLimitedStream2(StreamBase underlying) {
		this(true, -99L, underlying);
	}

	public boolean isCloseUnderlying() {
		return this.closeUnderlying;
	}

	/**
	 * Counts bytes read and written together, because both paths feed the same buffer.
	 */
	@Override
	public long getPosition() {
		return this.buffer.getCount();
	}

	/**
	 * With length 10, seven bytes already counted and a request for 5, only 3 are asked of the
	 * underlying stream. Once 10 is reached, the method returns 0 without reading.
	 */
	@Override
	public int readBytes(byte[] buffer, int offset, int count) {
		int maxToRead = count;

		if (this.length != -99) {
			if (this.buffer.getCount() >= this.length) {
				return 0;
			}

			long remain = this.length - this.buffer.getCount();

			if (remain < count) {
				maxToRead = (int) remain;
			}
		}
		int bytesRead = this.underlying.read(buffer, offset, maxToRead);
		if (bytesRead > 0) {
			this.buffer.write(buffer, offset, bytesRead);
		}
		return bytesRead;
	}

	public int getBufferedSize() {
		return this.buffer.size();
	}

	@Override
	public void setLength(long readLimit) {
		throw new NotSupportedException2();
	}

	public void setCloseUnderlying(boolean value) {
		this.closeUnderlying = value;
	}
}
