/*
 * Inflates zlib-wrapped or raw deflate input as a resumable state machine kept in state. inflate
 * reads the two header bytes and an optional dictionary checksum, passes block data to the
 * SlidingWindow, then reads and compares a trailing checksum. Every byte step returns when availIn
 * is zero and resumes there on the next call. initialize must run first; setDictionary resumes
 * after a dictionary request, and sync restarts at block data.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataRow;

final public class InflaterState {
	private static final int MIN_WINDOW_BITS = 8;
	private static final int PRESET_DICT = 32;
	private static byte[] emptyBytes = {};

	public int mode; // sync marker progress

	public int windowBits; // log2(window size) (8..15)

	public SlidingWindow window;

	public ZStream input;

	// Whether a zlib header and trailing checksum are expected
	private boolean headerExpected = true;

	public long checksum; // checksum read from the input
	public long expectedChecksum; // checksum of the inflated data

	public int code; // header method byte

	/**
	 * Values 0 and 1 read the header, 2 to 5 the dictionary checksum, 6 waits for a dictionary, 7
	 * inflates blocks, 8 to 11 read the trailer, 12 is finished, and 13 makes inflate throw.
	 */
	private int state; // current inflate state

	public InflaterState() {
	}

	public int inflate(int flush) {
		if (input.nextIn == null) {
			throw new InvalidValueException(MessageDecoder.decode(""));
		}

		// Stays -5 when this call consumes no byte; any consumed byte sets it to 0.
		int r = -5;
		while (true) {
			switch (state) {
				case 0: // header method byte
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					code = (input.nextIn[input.nextInIndex++]) & 0xff;
					if ((code & 0xf) != 8) {
						state = 13;
						input.msg = StringHelper.formatObjects(DataRow.scrambleText(""), code);
						mode = 5;
						continue;
					}

					// The high nibble is window bits minus 8; for 0x78 the method nibble is 8 and
					// 7 + 8 = 15, which passes only if initialize got 15.
					if ((code >> 4) + 8 > windowBits) {
						state = 13;
						input.msg = StringHelper.formatObjects(MessageDecoder.decode(""), (code >> 4) + 8);
						mode = 5;
						continue;
					}

					state = 1;
				case 1: // header flag byte
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					int b = (input.nextIn[input.nextInIndex++]) & 0xff;
					// Both header bytes read as one big-endian number must be a multiple of 31:
					// 0x78 then 0x9C gives 30876 = 31 x 996, and 0x9C has the PRESET_DICT bit
					// clear, so decoding moves to block data.
					if ((((code << 8) + b) % 31) != 0) {
						state = 13;
						input.msg = "";
						mode = 5;
						continue;
					}

					if ((b & PRESET_DICT) == 0) {
						state = 7;
					} else {
						state = 2;
					}
					continue;
				case 2: // dictionary checksum, four bytes
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					// Cases fall through, so the four bytes build a big-endian value in one call
					// when input suffices, or across several calls when it runs out.
					checksum = ((int) (input.nextIn[input.nextInIndex++] & 0xff) << 24) & 0xff000000L;
					state = 3;
				case 3:
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					checksum += ((input.nextIn[input.nextInIndex++] & 0xff) << 16) & 0xff0000L;
					state = 4;
				case 4:
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					checksum += ((input.nextIn[input.nextInIndex++] & 0xff) << 8) & 0xff00L;
					state = 5;
				case 5:
					if (input.availIn == 0) {
						return r;
					}

					r = 0;

					input.availIn--;
					input.totalIn++;
					checksum += (input.nextIn[input.nextInIndex++] & 0xffL);
					input.adler = checksum;

					state = 6;
					// Returns 2 with the dictionary checksum in input.adler; the caller must call
					// setDictionary, since inflate fails here with -2.
					return 2;
				case 6: // waiting for a dictionary
					state = 13;
					input.msg = "";
					mode = 0;
					return -2;
				case 7: // compressed blocks
					r = window.process(r);
					// -3 from the window marks bad data; continue reaches state 13, which throws.
					if (r == -3) {
						state = 13;
						mode = 0;
						continue;
					}

					if (r == 0) {
						r = 0;
					}

					if (r != 1) {
						return r;
					}

					r = 0;
					expectedChecksum = window.getChecksum();
					// Raw data has no trailer, so finishing the blocks ends the stream.
					if (!isHeaderExpected()) {
						state = 12;
						return 1;
					}

					state = 8;
				case 8: // trailing checksum, four bytes
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					checksum = ((int) (input.nextIn[input.nextInIndex++] & 0xff) << 24) & 0xff000000L;
					state = 9;
				case 9:
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					checksum += ((input.nextIn[input.nextInIndex++] & 0xff) << 16) & 0xff0000L;
					state = 10;
				case 10:
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					checksum += ((input.nextIn[input.nextInIndex++] & 0xff) << 8) & 0xff00L;
					state = 11;
				case 11:
					if (input.availIn == 0) {
						return r;
					}

					r = 0;
					input.availIn--;
					input.totalIn++;
					checksum += (input.nextIn[input.nextInIndex++] & 0xffL);
					if (expectedChecksum != checksum) {
						state = 13;
						input.msg = "";
						mode = 5;
						continue;
					}

					state = 12;
				case 12: // done
					return 1;
				case 13: // bad data
					throw new InvalidValueException(StringHelper.formatObjects(DataRow.scrambleText(""), input.msg));
				default:
					throw new InvalidValueException(MessageDecoder.decode(""));
			}
		}

	}

	public int initialize(ZStream input, int w) {
		this.input = input;
		this.input.msg = null;
		window = null;

		// window size must be 8..15 bits
		if (w < MIN_WINDOW_BITS || w > 15) {
			end();
			throw new InvalidValueException(DataRow.scrambleText(""));
		}
		windowBits = w;
		// The window holds 1 << w bytes, 32768 for w = 15, and receives this instance only when a
		// header is expected.
		window = new SlidingWindow(input, isHeaderExpected() ? this : null, 1 << w);

		// reset state
		reset();
		return 0;

	}


	public int setDictionary(byte[] dictionary) {
		int index = 0;
		int length = dictionary.length;
		if (state != 6) {
			throw new InvalidValueException(MessageDecoder.decode(""));
		}

		// The dictionary's Adler-32, started from 1, must match the checksum read from the header;
		// a mismatch returns -3 and stays in state 6.
		long adler1 = Adler32Checksum.update(1L, dictionary, 0, dictionary.length);

		if (adler1 != input.adler) {
			return -3;
		}

		input.adler = Adler32Checksum.update(0L, null, 0, 0);

		// Only the last window size minus one bytes are kept: windowBits 15 and a 40000-byte
		// dictionary give length 32767 from index 7233.
		if (length >= (1 << windowBits)) {
			length = (1 << windowBits) - 1;
			index = dictionary.length - length;
		}
		window.setInput(dictionary, index, length);
		state = 7;
		return 0;
	}

	public int syncStream(ZStream input) {
		return window.flush();
	}


	/**
	 * Sets whether a zlib header and trailing checksum are expected.
	 *
	 * @param headerExpected {@code true} to read and check the zlib header
	 * and trailing checksum, {@code false} to inflate raw data
	 */
	public void setHeaderExpected(boolean headerExpected) {
		// initialize and reset read this to pick the window argument and start state, so it takes
		// effect from the next such call.
		this.headerExpected = headerExpected;
	}

	public boolean isHeaderExpected() {
		return headerExpected;
	}

	public int end() {
		if (window != null) {
			window.release();
		}
		window = null;
		return 0;
	}

	public int reset() {
		input.totalIn = input.totalOut = 0;
		input.msg = null;
		state = isHeaderExpected() ? 0 : 7;
		window.getChecksum();
		return 0;
	}

	public int sync() {

		if (state != 13) {
			state = 13;
			mode = 0;
		}

		// mode holds the matched count, so a match split across buffers continues next call;
		// totalIn grows by every byte scanned.
		int len = input.availIn;

		if (len == 0) {
			return -5;
		}

		int p = input.nextInIndex;
		int m = mode;
		while (len != 0 && m < 4) {
			if (input.nextIn[p] == emptyBytes[m]) {
				m++;
			} else if (input.nextIn[p] != 0) {
				m = 0;
			} else {
				m = 4 - m;
			}
			p++;
			len--;
		}

		input.totalIn += p - input.nextInIndex;
		input.nextInIndex = p;
		input.availIn = len;
		mode = m;
		if (m != 4) {
			return -3;
		}

		// reset zeroes both totals, so they are saved and restored around it.
		long in = input.totalIn;
		long out = input.totalOut;
		reset();
		input.totalIn = in;
		input.totalOut = out;

		state = 7;
		return 0;
	}

	public InflaterState(boolean headerExpected) {
		this.headerExpected = headerExpected;
	}
}
