package com.spire.pdf.packages;

public abstract class EntropyDecoder {
	public CodecState source;

	// Width of the int bit buffer.
	public static final int BUFFER_BITS = (int) Integer.SIZE;

	// Number of bits a fillBuffer call tops the buffer up to.
	public static final int FILL_LIMIT = BUFFER_BITS - 8 + 1;

	public boolean failed;

	public abstract boolean decodeMcu(CoefficientBlock[] blocks);

	public abstract void startPass();

	/*
	 * Extract N bits and advance the position.
	 */
	public static int extractBits(int nbits, int buffer, int[] getBits) {
		return (buffer >> (getBits[0] -= nbits)) & ((1 << nbits) - 1);
	}

	/*
	 * Consume bits from getBuffer.
	 */
	public static void consumeBits(int nbits, int[] getBits) {
		getBits[0] -= nbits;
	}

	/*
	 * Fill the bit buffer to have at least nbits bits.
	 */
	public static boolean ensureBits(ReaderState[] state, int nbits, int[] getBuffer, int[] getBits) {
		if (getBits[0] < nbits) {
			if (!fillBuffer(state, getBuffer[0], getBits[0], nbits))
				return false;
			
			getBuffer[0] = state[0].buffer;
			getBits[0] = state[0].bitsLeft;
		}
		return true;
	}

	/*
	 * Save the bit buffer state.
	 */
	public static void saveState(BitBufferState[] bitstate, int getBuffer, int getBits) {
		bitstate[0].buffer = getBuffer;
		bitstate[0].bits = getBits;
	}

	/*
	 * Restore current state of bit buffer from stack copy.
	 */
	public void restoreState(BitBufferState bitstate, int[] getBuffer, int[] getBits, ReaderState[] brState) {
		brState[0].decoder = source;
		getBuffer[0] = bitstate.buffer;
		getBits[0] = bitstate.bits;
	}

	/*
	 * Decode the next Huffman-coded symbol, using the lookahead table when possible.
	 */
	public static boolean decodeHuffman(int[] result, ReaderState[] state, HuffmanTable htbl, int[] getBuffer,
			int[] getBits) {
		int code = 0;
		boolean slowPath = false;

		if (getBits[0] < 8) {
			if (!fillBuffer(state, getBuffer[0], getBits[0], 0)) {
				result[0] = -1;
				return false;
			}
			getBuffer[0] = state[0].buffer;
			getBits[0] = state[0].bitsLeft;
			if (getBits[0] < 8) {
				code = 1;
				slowPath = true;
			}
		}

		if (!slowPath) {
			final int lookbits = peekBits(8, getBuffer[0], getBits[0]);
			code = htbl.lookupBits[lookbits];
			if (code != 0) {
				consumeBits(code, getBits);
				result[0] = (int)htbl.lookupValues[lookbits] & 0xFF;
				return true;
			}
			code = 9;
		}
		/* Fall back to bit-by-bit decoding */
		result[0] = decodeSymbol(state, getBuffer[0], getBits[0], htbl, code);
		if (result[0] < 0)
			return false;
		getBuffer[0] = state[0].buffer;
		getBits[0] = state[0].bitsLeft;
		return true;
	}

	private static int limits[] = {};
	private static int offsets[] = {};

	public static int adjustValue(int x, int s) {
		if (x < limits[s])
			x += offsets[s];
		return x;
	}

	public static int peekBits(int nbits, int buffer, int getBits) {
		return (buffer >> (getBits - nbits)) & ((1 << nbits) - 1);
	}

	/*
	 * Decode a symbol bit by bit, starting with minBits bits.
	 */
	public static int decodeSymbol(ReaderState state[], int getBuffer, int getBits, HuffmanTable dtbl, int minBits) {
		int l = minBits;

		int[] getBuffer_arr = { getBuffer };
		int[] getBits_arr = { getBits };
		boolean ensureResult = ensureBits(state, l, getBuffer_arr, getBits_arr);
		getBuffer = getBuffer_arr[0];
		getBits = getBits_arr[0];

		if (!ensureResult)
			return -1;

		getBits_arr[0] = getBits;
		int code = extractBits(l, getBuffer, getBits_arr);
		getBits = getBits_arr[0];

		/* Collect the rest of the code until it fits a code length */
		while (code > dtbl.maxCodes[l]) {
			code <<= 1;
			getBuffer_arr[0] = getBuffer;
			getBits_arr[0] = getBits;
			ensureResult = ensureBits(state, 1, getBuffer_arr, getBits_arr);
			getBuffer = getBuffer_arr[0];
			getBits = getBits_arr[0];

			if (!ensureResult)
				return -1;

			getBits_arr[0] = getBits;
			code |= extractBits(1, getBuffer, getBits_arr);
			l++;
			getBits = getBits_arr[0];
		}

		state[0].buffer = getBuffer;
		state[0].bitsLeft = getBits;

		if (l > 16) {
			state[0].decoder.emitWarning(Constants.ERR_BAD_CODE);
			return 0;
		}

		return (int)dtbl.values.getBuffer()[code + dtbl.valOffsets[l]] & 0xFF;
	}

	public static boolean fillBuffer(ReaderState[] state, int getBuffer, int getBits, int continuation) {
		boolean result;

		if (state[0].decoder.getSuspendState() != 0)
			result = true;

		else {
			result = false;

			for (; getBits < EntropyDecoder.FILL_LIMIT; getBits += 8) {
				int[] tmp = { 0 };
				state[0].decoder.source.readByte(tmp);
				int nextByte = tmp[0];

				/*
				 * 0xFF bytes must be handled specially. The compressed stream encodes FF values
				 * as FF 00. We may also run into markers. Repeated FF bytes are skipped.
				 */
				if (nextByte == 0xFF) {
					do {
						tmp[0] = nextByte;
						state[0].decoder.source.readByte(tmp);
						nextByte = tmp[0];
					} while (nextByte == 0xFF);

					if (nextByte == 0x00) {
						nextByte = 0xFF;
					} else {
						state[0].decoder.setMarker(nextByte);
						result = true;
						break;
					}
				}
				getBuffer = (getBuffer << 8) | nextByte;
			}
		}

		if (result) {
			/* If some bits are missing, fill with 0s and warn once. */
			if (continuation > getBits) {
				if (!state[0].decoder.getErrorState().failed) {
					state[0].decoder.emitWarning(Constants.ERR_FILL); 
					state[0].decoder.getErrorState().failed = true;
				}

				getBuffer <<= EntropyDecoder.FILL_LIMIT - getBits;
				getBits = EntropyDecoder.FILL_LIMIT;
			}
		}

		state[0].buffer = getBuffer;
		state[0].bitsLeft = getBits;
		return true;
	}

	/*
	 * Compute the derived values for a Huffman table. This routine also performs
	 * some validation checks on the table.
	 */

	public void buildHuffmanTable(boolean isDC, int tblno, HuffmanTable[] dtbl) {
		/* Note that huffsize[] and huffcode[] are filled in code-length order,
		 * paralleling the order of the symbols themselves in the table values.
		 */
		int p, i, l, lastp, si, code;

		char huffsize[] = new char[257];
		int huffcode[] = new int[257];

		/* Find the input Huffman table */
		if (tblno < 0 || tblno >= 4)
			source.reportError(Constants.ERR_BAD_TABLE.getCode(), tblno);

		HuffmanSpec table = isDC ? source.getDcTables()[tblno] : source.getAcTables()[tblno];

		if (table == null)
			source.reportError(Constants.ERR_BAD_TABLE.getCode(), tblno);

		if (dtbl[0] == null) {
			dtbl[0] = new HuffmanTable();
		}
		
		dtbl[0].values = table;

		p = 0;
		for (l = 1; l <= 16; l++) {
			i = (int)table.getCounts()[l] & 0xFF;
			if (i < 0 || p + i > 256) /* protect against table overrun */
				source.fail(Constants.ERR_BAD_HUFFMAN);
			while ((i--) != 0)
				huffsize[p++] = (char) l;
		}
		/* Terminate the size list. */
		huffsize[p] = 0;
		lastp = p;

		/* Generate the Huffman codes in code-length order. */

		code = 0;
		si = huffsize[0];
		p = 0;
		while (huffsize[p] != 0) {
			while (huffsize[p] == si) {
				huffcode[p++] = code;
				code++;
			}
			if (code >= (1 << si)) {
				source.fail(Constants.ERR_BAD_HUFFMAN);
			}
			code <<= 1;
			si++;
		}

		/* Compute the value offset and maximum code for each code length. */

		p = 0;
		for (l = 1; l <= 16; l++) {
			if (table.getCounts()[l] != 0) {
				dtbl[0].valOffsets[l] = p - huffcode[p];
				p += (int)table.getCounts()[l] & 0xFF;
				dtbl[0].maxCodes[l] = huffcode[p - 1]; /* maximum code of length l */
			} else {
				dtbl[0].maxCodes[l] = -1; /* -1 if no codes of this length */
			}
		}
		dtbl[0].maxCodes[17] = 0xFFFFF; /* protect against INVALID-code inputs in decodeSymbol */

		/* Compute lookahead tables to speed up decoding.
		 * First we set all the table entries to 0, indicating "too long";
		 * then we iterate through the Huffman codes that are short enough and
		 * fill in all the entries that correspond to bit sequences starting
		 * with that code.
		 */
		ArrayUtils3.clearInts(dtbl[0].lookupBits, 0, dtbl[0].lookupBits.length);

		p = 0;
		for (l = 1; l <= 8; l++) {
			for (i = 1; i <= ((int)table.getCounts()[l] & 0xFF); i++, p++) {
				/* l = current code's length, p = its index in huffcode[] & the table values. */
				/* Generate left-justified code followed by all possible bit sequences */
				int lookbits = huffcode[p] << (8 - l);
				int ctr = 1 << (8 - l);

				for (; ctr > 0; ctr--) {
					dtbl[0].lookupBits[lookbits] = l;
					dtbl[0].lookupValues[lookbits] = table.getBuffer()[p];
					lookbits++;
				}
			}
		}

		/* For DC tables, validate that the symbol values are at most 15. */
		if (isDC) {
			for (i = 0; i < lastp; i++) {
				int dc = (int)table.getBuffer()[i] & 0xFF;
				if (dc < 0 || dc > 15)
					source.fail(Constants.ERR_BAD_HUFFMAN);
			}
		}

	}


}
