/*
 * Packs single bits, highest bit first, into bytes appended to a GrowableByteBuffer and counts the
 * bytes written. A finished 0xff byte is held back in pendingFull, and the next byte carries only
 * seven bits, so its top bit is always 0. writeBit and writeSymbols add bits, flushPending pads
 * and writes the partial byte, and takeByteCount flushes, returns the count and resets the writer
 * for the next run.
 */
package com.spire.pdf.packages;

public class BitWriter {

	private boolean endMarker = false;
	public static final int MARKER_SYMBOL = 0x2a;

	/**
	 * Position of the next bit to fill in currentByte, from 7 down to 0. It is 6 right after a
	 * held 0xff.
	 */
	public int bitPosition;
	public int byteCount;
	public GrowableByteBuffer output;
	public boolean pendingFull = false;
	public int currentByte;

	public BitWriter(GrowableByteBuffer out) {
		this.bitPosition = 7;
		this.byteCount = 0;
		this.output = out;
	}

	public void reset() {
		this.pendingFull = false;
		this.bitPosition = 7;
		this.currentByte = 0;
		this.byteCount = 0;
	}

	public void flushPending() {
		if (pendingFull) {
			// Bits were written after the held 0xff, so both bytes go out. currentByte is first
			// ORed with MARKER_SYMBOL shifted by 6 - bitPosition to fill its unused bits.
			if (bitPosition != 6) {
				output.append(0xff);
				byteCount += 1;
				pendingFull = false;
				currentByte |= BitOperations.shift(
						MARKER_SYMBOL, 6 - bitPosition);
				output.append(currentByte);
				byteCount += 1;
				bitPosition = 7;
				currentByte = 0;
			} else if (endMarker) {
				output.append(0xff);
				byteCount += 1;
				output.append(MARKER_SYMBOL);
				byteCount += 1;
				bitPosition = 7;
				currentByte = 0;
				pendingFull = false;
			}
		} else {
			if (bitPosition != 7) {
				currentByte |= BitOperations.shift(
						MARKER_SYMBOL, 6 - bitPosition);
				output.append(currentByte);
				byteCount += 1;
				bitPosition = 7;
				currentByte = 0;
			}
		}
	}

	public void setEndMarker(boolean endMarker) {
		this.endMarker = endMarker;
	}

	public int takeByteCount() {
		flushPending();
		int count = byteCount;
		reset();
		return count;
	}

	public void writeBit(int v) {
		currentByte |= (v & 0x01) << bitPosition--;
		// Example: eight 1 bits make 0xff, which is held back. Seven 0 bits then complete 0x00,
		// and 0xff and 0x00 are appended, raising byteCount by 2.
		if (bitPosition < 0) {
			// A 0xff byte is held back; the byte after it gets only seven bits
			if (currentByte == 0xff) {
				pendingFull = true;
				bitPosition = 6;
			} else {
				if (pendingFull) {
					output.append(0xff);
					byteCount += 1;
					pendingFull = false;
				}
				output.append(currentByte);
				byteCount += 1;
				bitPosition = 7;
			}
			currentByte = 0;
		}
	}

	/**
	 * Counts the bytes the next flush could add: the held 0xff and the byte after it, or one
	 * partial byte.
	 */
	public int estimateLength() {
		if (pendingFull)
			return byteCount + 2;
		return (bitPosition != 7 ? byteCount + 1 : byteCount);
	}

	/**
	 * Packs the first nsym entries the same way writeBit does, working in locals and storing them
	 * back at the end. The two methods must stay in step.
	 */
	public void writeSymbols(int[] symbuf, int nsym) {
		int w = currentByte;
		int bitsleft = bitPosition;

		for (int i = 0; i < nsym; i++) {
			w |= (symbuf[i] & 0x01) << bitsleft;
			bitsleft--;
			if (bitsleft < 0) {
				if (w == 0xff) {
					pendingFull = true;
					bitsleft = 6;
				} else {
					if (pendingFull) {
						output.append(0xff);
						byteCount += 1;
						pendingFull = false;
					}
					output.append(w);
					byteCount += 1;
					bitsleft = 7;
				}
				w = 0;
			}
		}

		currentByte = w;
		bitPosition = bitsleft;
	}
}
