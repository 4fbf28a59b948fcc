/*
 * Inflates a zlib-wrapped deflate stream as a resumable state machine over a ZlibStream's input
 * buffer, and InflateBlocks decodes the deflate blocks. initialize sets the window size and resets
 * the state. inflate then parses the two header bytes, an optional preset-dictionary id, the
 * blocks and the big-endian checksum trailer, and returns whenever input runs out, so the next
 * call resumes in the stored mode. With wrapHeader false, the header and trailer are skipped.
 * Return codes follow zlib: 0 ok, 1 stream end, 2 dictionary needed, -2 stream error, -3 data
 * error, -5 no progress.
 */
package com.spire.pdf.packages;

public final class ZlibInflater3 {
	public ZlibStream stream;
	public int mode;
	public int windowBits;
	public InflateBlocks blocks;
	public long[] check;
	public long pendingValue;
	public int lastByte;
	public int stateFlag;
	private static final int MODE_HEAD = 0;
	private static final int MODE_DICT = 8;
	private static final int MODE_BLOCK = 1;
	private static final int FIXED_TABLE = 7;
	private static final int STORED_BLOCK = 2;
	private static final int CODE_LENGTHS = 4;
	private static final int LIT_CODES = 3;
	private static final int LEN_CODE_BITS = 9;
	private static final int DIST_BITS = 5;
	private static final int CODE_ORDER = 11;
	private static final int MAX_CODES = 10;
	private static final int MAX_LEN_BITS = 6;
	private static final int BITS_PER_WORD = 32;
	private static final int DEFAULT_WINDOW_BITS = 12;
	private static final int MAX_WINDOW_BITS = 13;
	private static final int MIN_WINDOW_BITS = 8;
	private static byte[] EMPTY_BYTES = {};
	private boolean wrapHeader;

	public ZlibInflater3() {
		wrapHeader = true;
		check = new long[1];
	}

	/**
	 * bits is the log2 of the window, so the InflateBlocks window is 1 << bits bytes; 15 gives
	 * 32768. This inflater is passed to InflateBlocks only when the header is wrapped.
	 */
	public int initialize(ZlibStream codec, int bits) {
		stream = codec;
		stream.description = null;
		this.blocks = null;
		if (bits < 8 || bits > 15) {
			end();

			try {
				throw new ZStreamException(MessageDecoder.decode(""));
			} catch(ZStreamException e) {
				e.printStackTrace();
			}
		}

		windowBits = bits;
		blocks = new InflateBlocks(codec, this.getWrapHeader() ? this : null, 1 << bits);
		resetStream();
		return 0;
	}

	public boolean getWrapHeader() {
		return wrapHeader;
	}

	public void setWrapHeader(boolean value) {
		wrapHeader = value;
	}

	/**
	 * Clears the stream's byte totals and returns to header parsing, or goes straight to block
	 * decoding when no header is wrapped.
	 */
	public int resetStream() {
		stream.totalOut = stream.totalIn = 0L;
		stream.description = null;
		mode = this.getWrapHeader() ? 0 : 7;
		blocks.reset(null);
		return 0;
	}

	public int syncBlocks(ZlibStream codec) {
		return blocks.syncPoint();
	}

	public int inflate(int flush) {
		if (stream.inputBuffer == null) {
			try {
				throw new ZStreamException(StreamWriter2.reverseXorChars(""));
			} catch(ZStreamException e) {
				e.printStackTrace();
			}
		}

		// Flush 4 is the finish request; with it, a call that consumed input but did not finish
		// reports -5 rather than 0. result starts at -5 so that a call consuming no byte reports
		// no progress.
		int ret = flush == 4 ? -5 : 0;
		int result = -5;

		while(true) {
			switch(mode) {
			case 0:
				// header: compression method and window size
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				lastByte = stream.inputBuffer[stream.inIndex++] & 255;
				// The low nibble of the first header byte must be 8 (deflate). Its high nibble
				// plus 8 is the stream's window bits, which may not exceed the configured
				// windowBits: 0x78 gives method 8 and window 7 + 8 = 15.
				if (((lastByte & 15) != 8)) {
					mode = 13;
					stream.description = StringFormatter.format(MessageDecoder.decode(""), lastByte);
					stateFlag = 5;
					break;
				}

				if (((lastByte >> 4) + 8 > windowBits)) {
					mode = 13;
					stream.description = StringFormatter.format(StreamWriter2.reverseXorChars(""), (lastByte >> 4) + 8);
					stateFlag = 5;
					break;
				}

				mode = 1;
			case 1:
				// header: flag byte with check bits and preset-dictionary flag
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				int b = stream.inputBuffer[stream.inIndex++] & 255;
				// The two header bytes, read as a 16-bit big-endian number, must be a multiple of
				// 31: 0x78 0x9C gives 30876 = 31 × 996. Bit 32 of the flag byte requests a preset
				// dictionary; 0x9C has it clear, so decoding goes straight to the blocks.
				if ((((lastByte << 8) + b) % 31 != 0)) {
					mode = 13;
					stream.description = "";
					stateFlag = 5;
					break;
				}

				if ((b & 32) == 0) {
					mode = 7;
					break;
				}

				mode = 2;
			case 2:
				// dictionary checksum, read big-endian over four states
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				// The masks keep each byte in its own position, so bytes 0x12 0x34 0x56 0x78
				// assemble to 0x12345678 over states 2 to 5.
				pendingValue = (long)((stream.inputBuffer[stream.inIndex++] & 255) << 24) & -16777216L;
				mode = 3;
			case 3:
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				pendingValue += (long)((stream.inputBuffer[stream.inIndex++] & 255) << 16) & 16711680L;
				mode = 4;
			case 4:
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				pendingValue += (long)((stream.inputBuffer[stream.inIndex++] & 255) << 8) & 65280L;
				mode = 5;
			case 5:
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				pendingValue += (long)stream.inputBuffer[stream.inIndex++] & 255L;
				stream.checksum = pendingValue;
				mode = 6;
				// Returns 2 so the caller supplies the dictionary through setDictionary, which
				// moves the mode on to 7; calling inflate again while still in state 6 gives a
				// stream error.
				return 2;
			case 6:
				mode = 13;
				stream.description = "";
				stateFlag = 0;
				return -2;
			case 7:
				// process returns 1 when the final block is done. A 0 is mapped to this call's
				// ok-or-no-progress value, and other codes are passed back unchanged.
				result = blocks.process(result);
				if (result == -3) {
					mode = 13;
					stateFlag = 0;
					break;
				}

				if (result == 0) {
					result = ret;
				}

				if (result != 1) {
					return result;
				}

				result = ret;
				// check is passed to the reset, and its first element is what the trailer is
				// compared against in state 11.
				blocks.reset(check);
				if (!this.getWrapHeader()) {
					mode = 12;
					break;
				}

				mode = 8;
			case 8:
				// trailing checksum of the data, read big-endian over four states
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				pendingValue = (long)((stream.inputBuffer[stream.inIndex++] & 255) << 24) & -16777216L;
				mode = 9;
			case 9:
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				pendingValue += (long)((stream.inputBuffer[stream.inIndex++] & 255) << 16) & 16711680L;
				mode = 10;
			case 10:
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				pendingValue += (long)((stream.inputBuffer[stream.inIndex++] & 255) << 8) & 65280L;
				mode = 11;
			case 11:
				if (stream.remainingInput == 0) {
					return result;
				}

				result = ret;
				--stream.remainingInput;
				++stream.totalIn;
				pendingValue += (long)stream.inputBuffer[stream.inIndex++] & 255L;
				// Both sides are cut to 32 bits, so the sign bits that the top byte's shift can
				// add to pendingValue do not affect the comparison.
				if ((int)check[0] != (int)pendingValue) {
					mode = 13;
					stream.description = "";
					stateFlag = 5;
					break;
				}

				mode = 12;
			// Mode 12 is terminal: every later inflate call returns 1.
			case 12:
				return 1;
			case 13:
				try {
					throw new ZStreamException(StringFormatter.format(MessageDecoder.decode(""), stream.description));
				} catch(ZStreamException e) {
					e.printStackTrace();
				}

				return -3;
			default:
				try {
					throw new ZStreamException(StreamWriter2.reverseXorChars(""));
				} catch(ZStreamException e) {
					e.printStackTrace();
				}

				return -2;
			}
		}
	}

	public int end() {
		if (blocks != null) {
			blocks.free();
		}

		blocks = null;
		return 0;
	}

	/**
	 * Valid only after inflate returned 2. The Adler-32 of the dictionary must equal the id read
	 * from the header, otherwise -3 is returned. A dictionary at least as long as the window keeps
	 * only its last (1 << windowBits) - 1 bytes: with 15 bits, a 40000-byte dictionary gives
	 * length 32767 starting at index 7233.
	 */
	public int setDictionary(byte[] dictionary) {
		int index = 0;
		int length = dictionary.length;
		if (mode != 6) {
			try {
				throw new ZStreamException(MessageDecoder.decode(""));
			} catch(ZStreamException e) {
				e.printStackTrace();
			}
		}

		if (Adler32Checksum.update(1L, dictionary, 0, dictionary.length) != stream.checksum) {
			return -3;
		} else {
			// Resets stream.checksum to the Adler-32 starting value.
			stream.checksum = Adler32Checksum.update(0L, null, 0, 0);
			if (length >= 1 << windowBits) {
				length = (1 << windowBits) - 1;
				index = dictionary.length - length;
			}

			blocks.setDictionary(dictionary, index, length);
			mode = 7;
			return 0;
		}
	}

	/**
	 * Puts the inflater into the error mode and scans forward for a restart point, consuming the
	 * scanned input. The match count is kept in stateFlag, so a scan split across calls resumes
	 * where it stopped.
	 */
	public int sync() {
		if (mode != 13) {
			mode = 13;
			stateFlag = 0;
		}

		int avi;
		if ((avi = stream.remainingInput) == 0) {
			return -5;
		} else {
			int inputIndex = stream.inIndex;

			int sync;
			// scan the input for the flush marker, keeping progress across calls
			for(sync = stateFlag; avi != 0 && sync < 4; --avi) {
				if (stream.inputBuffer[inputIndex] == EMPTY_BYTES[sync]) {
					++sync;
				} else if (stream.inputBuffer[inputIndex] != 0) {
					sync = 0;
				} else {
					sync = 4 - sync;
				}

				++inputIndex;
			}

			stream.totalIn += (long)(inputIndex - stream.inIndex);
			stream.inIndex = inputIndex;
			stream.remainingInput = avi;
			stateFlag = sync;
			if (sync != 4) {
				return -3;
			} else {
				// resetStream zeroes both totals, so they are saved before it and restored after
				// it; decoding then resumes at block level.
				long in = stream.totalIn;
				long out = stream.totalOut;
				this.resetStream();
				stream.totalIn = in;
				stream.totalOut = out;
				mode = 7;
				return 0;
			}
		}
	}

	/**
	 * Same as the no-argument constructor, except that header wrapping is taken from value.
	 */
	public ZlibInflater3(boolean value) {
		super();
		wrapHeader = true;
		check = new long[1];
		wrapHeader = value;
	}
}
