package com.spire.pdf.packages;

public class CountingStream extends StreamBase {

	private StreamBase delegate;
	private long remaining;
	private long bytesRead;

	@Override
	public boolean isEof() {
		return this.delegate.isEof();
	}

	@Override
	public void rewind() {
		this.delegate.rewind();
	}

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
	public void truncate(long length) {
		this.delegate.truncate(length);
	}

	@Override
	public void pushBytes(byte[] buffer, int offset, int count) {
		this.delegate.pushBytes(buffer, offset, count);
		this.remaining += count;
	}

	@Override
	public int read(byte[] buffer, int offset, int count) {
		int outgoing = this.delegate.read(buffer, offset, count);
		this.bytesRead += outgoing;
		return outgoing;
	}

	public CountingStream(StreamBase base) {
		this.delegate = base;

	}

	@Override
	public long length() {
		return this.delegate.length();
	}

	@Override
	public boolean canRead() {
		return this.delegate.canRead();
	}

	@Override
	public void skipBytes(long delta) {
		this.delegate.seek(delta, 0);
	}
}
