package com.spire.pdf.packages;

public class SynchronizedStream extends DataStream {

	private DataStream stream;

	private Object lock;

	@Override
	public void seek(long position) {
		synchronized (lock) {
			this.stream.seek(position);
		}
	}

	public SynchronizedStream(DataStream stream) {
		this.stream = stream;
		this.lock = new Object();
	}

	@Override
	public int read(byte buffer[], int offset, int count) {
		int result;
		synchronized (lock) {
			result = stream.read(buffer, offset, count);
		}
		return result;
	}

	@Override
	public long readAt(long offset, int origin) {
		synchronized (lock) {
			return stream.readAt(offset, origin);
		}
	}
	
	@Override
	public void write(byte b) {
		synchronized (lock) {
			stream.write(b);
		}
	}

	@Override
	public boolean isReady() {
		synchronized (lock) {
			return stream.isReady();
		}
	}

	@Override
	public void setLimit(long limit) {
		synchronized (lock) {
			stream.setLimit(limit);
		}
	}

	@Override
	public int available() {
		synchronized (lock) {
			return stream.available();
		}
	}

	@Override
	public boolean isSeekable() {
		synchronized (lock) {
			return stream.isSeekable();
		}
	}

	@Override
	public long position() {
		synchronized (lock) {
			return stream.position();
		}
	}

	@Override
	public void flush() {
		synchronized (lock) {
			stream.flush();
		}
	}

	@Override
	public boolean hasMore() {
		synchronized (lock) {
			return stream.hasMore();
		}
	}

	@Override
	public long length() {
		synchronized (lock) {
			return stream.length();
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count) {
		synchronized (lock) {
			stream.write(buffer, offset, count);
		}
	}

}
