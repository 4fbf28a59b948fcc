/*
 * A write-only stream that sends each write through a filter wrapped around an internal buffer.
 * Alongside each write it keeps a running checksum and a byte count over the bytes the caller
 * passed in, before any filtering. finishBuffer flushes the filter chain and then returns that
 * buffer, so it belongs after the last write. Capability, position and length queries go straight
 * to the wrapped stream.
 */
package com.spire.pdf.packages;

public class ChecksumOutputStream extends StreamBase {

	private StreamBase getStream() {
		return stream;
	}

	private void setStream(StreamBase value) {
		stream = value;
	}

	private ByteBuffer2 privateBuffer = new ByteBuffer2();

	private ByteBuffer2 getBuffer() {
		return privateBuffer;
	}

	private long privateChecksum;

	public long getChecksum() {
		return privateChecksum;
	}

	private void setChecksum(long value) {
		privateChecksum = value;
	}

	private long privateByteCount;

	public long getByteCount() {
		return privateByteCount;
	}

	private void setByteCount(long value) {
		privateByteCount = value;
	}

	@Override
	public boolean canWrite() {
		return getStream().canWrite();
	}

	@Override
	public boolean canRead() {
		return getStream().canRead();
	}

	@Override
	public boolean canSeek() {
		return getStream().canSeek();
	}

	@Override
	public boolean isOpen() {
		return getStream().isOpen();
	}

	@Override
	public long remaining() {
		return getStream().remaining();
	}

	@Override
	public long length() {
		return getStream().length();
	}

	@Override
	public void setLength(long value) {
		try {
			throw new Exception(MessageText.decode(""));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	@Override
	public long getPosition() {
		return getStream().getPosition();
	}

	@Override
	public void setPosition(long value) {
		try {
			throw new Exception(ResourceText.decode(""));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	@Override
	public void write(byte buffer[], int offset, int count) {
		getStream().write(buffer, offset, count);
		// The previous checksum seeds each update, so the value chains across writes. The field
		// starts at 0 because only write ever sets it.
		setChecksum(
				ChecksumCalculator.update(buffer, offset, count, getChecksum()));
		// This counts the bytes handed in, not what the filter emits. Writing 100 bytes adds 100
		// here whatever size they have after filtering.
		setByteCount(getByteCount() + count);
	}

	@Override
	public long seek(long offset, int origin) {
		try {
			throw new Exception(MessageText.decode(""));
		} catch (Exception e) {
			e.printStackTrace();
			return offset;
		}
	}

	@Override
	public int readBytes(byte buffer[], int offset, int count) {
		try {
			throw new Exception(ResourceText.decode(""));
		} catch (Exception e) {
			e.printStackTrace();
			return offset;
		}
	}

	@Override
	public void close() {
		getStream().close();
	}

	public StreamBase finishBuffer() {
		// The flush comes first so that bytes still held inside the filter are pushed toward the
		// buffer before the caller gets it.
		getStream().flush();
		return getBuffer();
	}

	/**
	 * Initializes a new instance of the ChecksumOutputStream class.
	 * 
	 * @param gc
	 *            The filter that wraps the internal buffer.
	 */
	public ChecksumOutputStream(StreamFilterBase gc) {
		// getBuffer already works here because the field initializer for privateBuffer runs before
		// the constructor body.
		setStream(gc.wrapOutput(getBuffer()));
	}

	/**
	 * This is the filter-wrapped stream that every delegating member uses. Only the constructors
	 * assign it.
	 */
	private StreamBase stream;

	/**
	 * Initializes a new instance of the ChecksumOutputStream class.
	 */
	private ChecksumOutputStream() {
		this.setStream(wrapWithFilter(getBuffer()));
	}

	private StreamBase wrapWithFilter(StreamBase sink) {
		// mode 0 compresses, at the default level
		return new DeflaterStream(sink, 0);
	}
}
