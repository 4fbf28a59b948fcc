/*
 * Forwards stream operations to a wrapped StreamBase while keeping its own count of bytes written
 * but not yet consumed, plus a running total of bytes read.
 */
package com.spire.pdf.packages;

public class CountingStream extends StreamBase {

	private StreamBase delegate;
	private long remaining;
	private long bytesRead;

	@Override
	public boolean canSeek() {
		return this.delegate.canSeek();
	}

	@Override
	public boolean canWrite() {
		return this.delegate.canWrite();
	}

	@Override
	public void flush() {
		this.delegate.flush();
	}

	/**
	 * Subtracts before checking, so an overdraw leaves the counter negative when the exception is
	 * thrown: after writing 10 bytes, consume(4) leaves 6, and consume(7) then stores -1 and
	 * throws. A wrapped CountingStream is charged the same amount, so nested counters stay in
	 * step.
	 */
	public void consume(long length) {
		this.remaining -= length;
		if (this.remaining < 0) {
			throw new IllegalStateException();
		}

		if ((VariantConverter.castTo(this.delegate, CountingStream.class) != null)) {
			CountingStream base = (CountingStream) this.delegate;
			base.consume(length);
		}
	}

	@Override
	public long getPosition() {
		return this.delegate.getPosition();
	}

	@Override
	public boolean isOpen() {
		return this.delegate.isOpen();
	}

	@Override
	public long seek(long offset, int origin) {
		return this.delegate.seek(offset, origin);
	}

	public long getRemaining() {
		return this.remaining;
	}

	@Override
	public void setLength(long length) {
		this.delegate.setLength(length);
	}

	@Override
	public void write(byte[] buffer, int offset, int count) {
		this.delegate.write(buffer, offset, count);
		// The counter grows only after the delegate's write returns, so a write that throws leaves
		// it unchanged.
		this.remaining += count;
	}

	@Override
	public int readBytes(byte[] buffer, int offset, int count) {
		int outgoing = this.delegate.readBytes(buffer, offset, count);
		this.bytesRead += outgoing;
		return outgoing;
	}

	public CountingStream(StreamBase base) {
		this.delegate = base;

	}

	@Override
	public long remaining() {
		return this.delegate.remaining();
	}

	@Override
	public boolean canRead() {
		return this.delegate.canRead();
	}

	@Override
	public void setPosition(long delta) {
		this.delegate.seek(delta, 0);
	}
}
