/*
 * Reads a StreamHandler through a reusable 4096-byte chunk. Every read shares buffer, readPos and
 * available, and hasBytes refills the chunk once available hits zero. readByte returns a byte
 * stored by setPending before it scans the data.
 */
package com.spire.pdf.packages;

public class BufferedByteReader {
	private static final int CHUNK_SIZE = 4096;

	private final StreamHandler source;
	private byte lookahead;
	private byte[] chunk;
	private byte[] buffer;
	/**
	 * Bytes left in buffer after readPos; zero makes hasBytes refill.
	 */
	private int available;
	private int readPos;
	private boolean endOfStream;
	private byte peekByte;
	private int pendingByte;
	
	public boolean hasBytes() {
		if (this.available == 0) {
			if (!fill()) {
				return false;
			}
		}
		return true;
	}

	public BufferedByteReader(StreamHandler source) {
		this.source = source;
		this.lookahead = 0;
		this.peekByte = 0;
		this.chunk = new byte[CHUNK_SIZE];
	}
	
	public boolean isEndOfStream() {
		return endOfStream;
	}
	
	/**
	 * Reads big-endian: bytes 0x12 0x34 give 0x1234. If the second byte is unavailable, the first
	 * is still consumed.
	 */
	public boolean readShort(int[] output) {
		if (!hasBytes()) {
			output[0] = 0;
			return false;
		}
		this.available--;
		output[0] = ((this.buffer[this.readPos] & 0xFF) << 8);
		this.readPos++;
		if (!hasBytes()) {
			return false;
		}
		this.available--;
		output[0] += (this.buffer[this.readPos] & 0xFF);
		this.readPos++;
		return true;
	}

	/**
	 * Copies only what is already buffered, so it may return fewer than count.
	 */
	public int readInto(byte[] chunk, int count) {
		int min = count;
		if (count > this.available) {
			min = this.available;
		}
		System.arraycopy(this.buffer, this.readPos, chunk, 0, min);
		this.readPos += min;
		this.available -= min;
		return min;
	}

	public int getPending() {
		return this.pendingByte;
	}

	public boolean fill() {
		// The chunk array is reused, so each fill overwrites the previous bytes; a failed read
		// leaves the buffer state unchanged.
		int result = this.source.read(this.chunk, 0, 4096);
		if (result <= 0) {
			return false;
		}
		setBuffer(this.chunk, result);
		return true;
	}

	public boolean readUnsignedByte(int[] output) {
		if (!hasBytes()) {
			output[0] = 0;
			return false;
		}
		this.available--;
		output[0] = (this.buffer[this.readPos] & 0xFF);
		this.readPos++;
		return true;
	}

	public void setEndOfStream(boolean endOfStream) {
		this.endOfStream = endOfStream;
	}

	public void setPending(int pendingByte) {
		this.pendingByte = pendingByte;
	}

	public void reset() {
		this.source.rewind();
		this.available = 0;
		this.readPos = 0;
		setBuffer(null, 0);
	}

	public void skip(int count) {
		if (count > 0) {
			int skipped = count;
			// Each refill resets readPos. For example, skipping 10 with 4 available refills and
			// then advances 6.
			while (skipped > this.available) {
				skipped -= this.available;
				count = skipped;
				fill();
			}
		}
		this.readPos += count;
		this.available -= count;
	}

	private void setBuffer(byte[] buffer, int count) {
		this.buffer = buffer;
		this.available = count;
		this.readPos = 0;
	}

	/**
	 * Returns the pending byte if one is set, otherwise the first byte that
	 * follows a run of 0xFF bytes and is a defined ByteConstants value.
	 */
	public byte readByte() {
		// A nonzero pending byte is returned once and cleared.
		if (this.pendingByte != 0) {
			byte incomplete = (byte) this.pendingByte;
			this.pendingByte = 0;
			return incomplete;
		}
		if (!hasBytes()) {
			return -39;
		}
		int[] holder = new int[1];
		boolean eof = !readUnsignedByte(holder);
		int result = holder[0];
		if (eof) {
			return 1;
		}
		// Skips to the next 0xFF, then past the whole 0xFF run. For example, 0x12 0xFF 0xFF 0xC0
		// yields 0xC0 if ByteConstants defines it.
		while (result != 255) {
			holder[0] = result;
			eof = !readUnsignedByte(holder);
			result = holder[0];
			if (eof) {
				return 1;
			}
		}
		do {
				holder[0] = result;
				eof = !readUnsignedByte(holder);
				result = holder[0];
				if (eof) {
					return 1;
				}
		} while (result == 255);
		if (EnumBase.isDefined(VariantConverter.describeType(ByteConstants.class),
				VariantConverter.cloneIfCopyable(Byte.valueOf((byte) result)))) {
			return (byte) result;
		}
		return 1;
	}

}
