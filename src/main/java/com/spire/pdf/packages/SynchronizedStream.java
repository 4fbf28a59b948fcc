/*
 * Wraps a StreamBase and runs each overridden call on it inside a block synchronized on one
 * private lock, so callers sharing this wrapper reach the inner stream one call at a time.
 */
package com.spire.pdf.packages;

public class SynchronizedStream extends StreamBase {

	private StreamBase stream;

	/**
	 * Created per wrapper, so two wrappers around the same stream do not exclude each other, and
	 * neither do direct calls on the inner stream.
	 */
	private Object lock;

	@Override
	public void setPosition(long position) {
		synchronized (lock) {
			this.stream.setPosition(position);
		}
	}

	public SynchronizedStream(StreamBase stream) {
		this.stream = stream;
		this.lock = new Object();
	}

	@Override
	public int readBytes(byte buffer[], int offset, int count) {
		int result;
		synchronized (lock) {
			result = stream.readBytes(buffer, offset, count);
		}
		return result;
	}

	/**
	 * Locking is per call: a seek followed by readBytes can be interleaved with another thread's
	 * calls made between them.
	 */
	@Override
	public long seek(long offset, int origin) {
		synchronized (lock) {
			return stream.seek(offset, origin);
		}
	}
	
	@Override
	public void write(byte b) {
		synchronized (lock) {
			stream.write(b);
		}
	}

	@Override
	public boolean isOpen() {
		synchronized (lock) {
			return stream.isOpen();
		}
	}

	@Override
	public void setLength(long limit) {
		synchronized (lock) {
			stream.setLength(limit);
		}
	}

	@Override
	public int available() {
		synchronized (lock) {
			return stream.available();
		}
	}

	@Override
	public boolean canSeek() {
		synchronized (lock) {
			return stream.canSeek();
		}
	}

	@Override
	public long getPosition() {
		synchronized (lock) {
			return stream.getPosition();
		}
	}

	@Override
	public void flush() {
		synchronized (lock) {
			stream.flush();
		}
	}

	@Override
	public boolean canWrite() {
		synchronized (lock) {
			return stream.canWrite();
		}
	}

	@Override
	public long remaining() {
		synchronized (lock) {
			return stream.remaining();
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count) {
		synchronized (lock) {
			stream.write(buffer, offset, count);
		}
	}

}
