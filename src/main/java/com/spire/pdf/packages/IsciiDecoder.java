/*
 * Decodes a byte stream into chars, one script at a time: bytes up to 0x9F pass through unchanged,
 * and higher bytes are looked up in a table chosen by a mode value. decodeChunk drives the work.
 * It gives each byte to decodeSingle, which either returns a final char or asks for the byte to be
 * held in buffer. A held byte is then offered with the next byte to decodePair, whose two-byte
 * table can turn both into one char. A held 0xEF followed by a listed mode byte changes the active
 * mode kept in lead, and buffer, bufferLength and lead carry over between calls until flushDecoder
 * clears them.
 */
package com.spire.pdf.packages;

/**
 * Instances keep mutable, unsynchronized state between calls, so one instance decodes one stream
 * at a time. Start a new stream with flushDecoder or with a new instance.
 */
public   class IsciiDecoder extends AbstractCodec 
{
	/**
	 * Bytes held back between iterations and between calls. After a mode switch, indexes 0 and 1
	 * hold 0xEF and the mode byte, and the last held slot is a byte waiting for a possible pair
	 * partner. The paths in decodeChunk keep bufferLength between 0 and 3, below the five slots.
	 */
	private byte[] buffer = new byte[5];
	/**
	 * An odd value means the last held byte is still waiting for a partner. An even value means
	 * nothing is pending: 0 is empty, and 2 is a completed switch prefix with no byte waiting.
	 */
	private int bufferLength = 0;
	/**
	 * Mode chosen by the last switch sequence, or 0 to mean defaultMode; decodeSingle and
	 * decodePair both map 0 to the default. Only the switch branch in decodeChunk and flushDecoder
	 * change it.
	 */
	private int lead = 0;
	/**
	 * Mode used whenever lead is 0. It is also the byte that, after a held 0xEF, returns the
	 * decoder to the default by clearing all state. It is set only in the constructor.
	 */
	private byte defaultMode;

	/**
	 * Decodes into the caller's array starting at charIndex and returns the number of chars
	 * written. flush is false, so a byte held at the end stays in buffer for the next call instead
	 * of being emitted.
	 */
	@Override
	public int convertToChars(byte[] bytes, int index, int count, char[] chars, int charIndex)
	{
		return decodeChunk(bytes, index, count, chars, charIndex, false);
	}

	private byte getDefaultMode()
	{
		return defaultMode;
	}

	/**
	 * Gets the count by running the full decode into a scratch array of count chars. It therefore
	 * moves buffer, bufferLength and lead exactly as converting the same bytes would, and a
	 * conversion that follows starts from that changed state.
	 */
	@Override
	public int convertBytesChecked(byte[] bytes, int index, int count, boolean flush)
	{
		int charsUsed = 0;
		if (bytes == null)
		{
			// A null array is rejected before any decoder state is touched.
			throw new NullArgumentException("bytes");
		}
		// index may equal bytes.length; together with a count of 0 that describes an empty range,
		// and the loop then does nothing.
		if ((index < 0) || (index > bytes.length))
		{
			throw new ArgumentOutOfRangeException2("index");
		}
		// count is checked against the bytes left after index. The check is written as a
		// subtraction, which cannot overflow because index was already bounded by bytes.length.
		if ((count < 0) || (count > (bytes.length - index)))
		{
			throw new ArgumentOutOfRangeException2(ParseContext.message(""));
		}
		// Scratch output only: its contents are dropped and only the returned count is kept.
		char[] chars = new char[count];
		charsUsed = decodeChunk(bytes, index, count, chars, 0, flush);
		if (flush)
		{
			if (bufferLength > 0)
			{
				charsUsed++;
			}
			flushDecoder();
		}
		return charsUsed;
	}

	/**
	 * Counts without flushing. A byte still waiting for a partner at the end is neither counted
	 * nor dropped; it stays in buffer for the next call.
	 */
	@Override
	public int convertBytes(byte[] bytes, int index, int count)
	{
		return convertBytesChecked(bytes, index, count, false);
	}

	/**
	 * Joins a held byte and the byte after it into one 16-bit key, with the first argument in the
	 * upper eight bits, and looks the key up in the pair table of the mode (fontType 0 means
	 * defaultMode). On a hit it writes the combined char to chars[0] and returns true. On a miss
	 * in a listed mode it writes '?' and returns false. A mode with no case here, 68 included,
	 * returns false and leaves chars[0] untouched. decodeChunk ignores chars[0] when the result is
	 * false.
	 */
	private boolean decodePair(byte lowByte, byte highByte, byte fontType, char[] chars)
	{
		boolean decoded = false;
		// Example: held 0xA1 and current 0xE9 give (0xA1 << 8) | 0xE9 = 0xA1E9. The & 255 masks
		// undo Java's sign extension of bytes; without them 0xA1 would widen to a negative int and
		// no case would match.
		int b2b1 = (int)((lowByte & 255) << 8) | (highByte & 255);
		if (fontType == 0)
		{
			// lead stays 0 until a switch sequence sets it, so this mapping is what makes plain
			// input use the constructor's mode.
			fontType = getDefaultMode();
		}
		// Every mode this switch knows is below 0x80, so masking does not change which table is
		// chosen for them.
		switch (fontType & 255)
		{
			// Mode 66 has the widest set of pairs. Most keys end in 0xE9, but 0xF0B8 and 0xF0BF
			// start with 0xF0. That is why decodeSingle also holds 0xF0 back in this mode.
			case 66:
					switch (b2b1)
					{
						case 0xA1E9:
							chars[0] = (char)0x0950;
							decoded = true;
							break;
						case 0xA6E9:
							chars[0] = (char)0x090C;
							decoded = true;
							break;
						case 0xA7E9:
							chars[0] = (char)0x0961;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x0960;
							decoded = true;
							break;
						case 0xB3E9:
							chars[0] = (char)0x0958;
							decoded = true;
							break;
						case 0xB4E9:
							chars[0] = (char)0x0959;
							decoded = true;
							break;
						case 0xB5E9:
							chars[0] = (char)0x095A;
							decoded = true;
							break;
						case 0xBAE9:
							chars[0] = (char)0x095B;
							decoded = true;
							break;
						case 0xBFE9:
							chars[0] = (char)0x095C;
							decoded = true;
							break;
						case 0xC0E9:
							chars[0] = (char)0x095D;
							decoded = true;
							break;
						case 0xC9E9:
							chars[0] = (char)0x095E;
							decoded = true;
							break;
						case 0xDBE9:
							chars[0] = (char)0x0962;
							decoded = true;
							break;
						case 0xDCE9:
							chars[0] = (char)0x0963;
							decoded = true;
							break;
						case 0xDFE9:
							chars[0] = (char)0x0944;
							decoded = true;
							break;
						case 0xEAE9:
							chars[0] = (char)0x093D;
							decoded = true;
							break;
						// Example: held 0xF0 followed by 0xB8 becomes one char, 0x0952. Both bytes
						// are consumed and neither is emitted on its own.
						case 0xF0B8:
							chars[0] = (char)0x0952;
							decoded = true;
							break;
						case 0xF0BF:
							chars[0] = (char)0x0970;
							decoded = true;
							break;
						// A held byte whose pair is not listed lands here. decodeChunk throws away
						// this '?' and emits the held byte's standalone reading instead, then
						// decodes the current byte by itself.
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// Every key in this mode ends in 0xE9, so a held byte can combine only with a
			// following 0xE9. Any other current byte falls to default.
			case 67:
					switch (b2b1)
					{
						case 0xA6E9:
							chars[0] = (char)0x098C;
							decoded = true;
							break;
						case 0xA7E9:
							chars[0] = (char)0x09E1;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x09E0;
							decoded = true;
							break;
						case 0xBFE9:
							chars[0] = (char)0x09DC;
							decoded = true;
							break;
						case 0xC0E9:
							chars[0] = (char)0x09DD;
							decoded = true;
							break;
						case 0xDBE9:
							chars[0] = (char)0x09E2;
							decoded = true;
							break;
						case 0xDCE9:
							chars[0] = (char)0x09E3;
							decoded = true;
							break;
						case 0xDFE9:
							chars[0] = (char)0x09C4;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// Only four pairs exist for this mode. A byte such as 0xB3, which decodeSingle also
			// holds in mode 69, never combines and is later emitted with its standalone reading.
			case 69:
					switch (b2b1)
					{
						case 0xA6E9:
							chars[0] = (char)0x0C0C;
							decoded = true;
							break;
						case 0xA7E9:
							chars[0] = (char)0x0C61;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x0C60;
							decoded = true;
							break;
						case 0xDFE9:
							chars[0] = (char)0x0C44;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// Keys and results match those of mode 67. lead never becomes 70, because
			// decodeChunk's switch list leaves 70 out, so this table is reached only when 70 is
			// the default mode.
			case 70:
					switch (b2b1)
					{
						case 0xA6E9:
							chars[0] = (char)0x098C;
							decoded = true;
							break;
						case 0xA7E9:
							chars[0] = (char)0x09E1;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x09E0;
							decoded = true;
							break;
						case 0xBFE9:
							chars[0] = (char)0x09DC;
							decoded = true;
							break;
						case 0xC0E9:
							chars[0] = (char)0x09DD;
							decoded = true;
							break;
						case 0xDBE9:
							chars[0] = (char)0x09E2;
							decoded = true;
							break;
						case 0xDCE9:
							chars[0] = (char)0x09E3;
							decoded = true;
							break;
						case 0xDFE9:
							chars[0] = (char)0x09C4;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// Besides the 0xE9 pairs, 0xEAE9 is a hit here. That works because decodeSingle holds
			// 0xEA back in mode 71 instead of emitting it.
			case 71:
					switch (b2b1)
					{
						case 0xA6E9:
							chars[0] = (char)0x0C0C;
							decoded = true;
							break;
						case 0xA7E9:
							chars[0] = (char)0x0C61;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x0C60;
							decoded = true;
							break;
						case 0xBFE9:
							chars[0] = (char)0x0B5C;
							decoded = true;
							break;
						case 0xC0E9:
							chars[0] = (char)0x0B5D;
							decoded = true;
							break;
						case 0xEAE9:
							chars[0] = (char)0x0B3D;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// 0xC9E9 is listed for this mode, and decodeSingle holds 0xC9 in mode 72, so the pair
			// can form. 0xBF and 0xC0 are held too but have no pair here.
			case 72:
					switch (b2b1)
					{
						case 0xA6E9:
							chars[0] = (char)0x0C8C;
							decoded = true;
							break;
						case 0xA7E9:
							chars[0] = (char)0x0CE1;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x0CE0;
							decoded = true;
							break;
						case 0xC9E9:
							chars[0] = (char)0x0CDE;
							decoded = true;
							break;
						case 0xDFE9:
							chars[0] = (char)0x0CC4;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// Three pairs only. Other bytes that decodeSingle holds in mode 73, such as 0xB3 or
			// 0xDF, are always emitted alone once the next byte arrives.
			case 73:
					switch (b2b1)
					{
						case 0xA6E9:
							chars[0] = (char)0x0D0C;
							decoded = true;
							break;
						case 0xA7E9:
							chars[0] = (char)0x0D61;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x0D60;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// 0xEAE9 combines here, and decodeSingle holds 0xEA in mode 74 to match. 0xA6 and 0xA7
			// are held too but have no pair in this table, so they come out alone.
			case 74:
					switch (b2b1)
					{
						case 0xA1E9:
							chars[0] = (char)0x0AD0;
							decoded = true;
							break;
						case 0xAAE9:
							chars[0] = (char)0x0AE0;
							decoded = true;
							break;
						case 0xDFE9:
							chars[0] = (char)0x0AC4;
							decoded = true;
							break;
						case 0xEAE9:
							chars[0] = (char)0x0ABD;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			// No key begins with 0xA6, 0xA7 or 0xF0, although decodeSingle holds each of them in
			// mode 75. Those bytes always resolve through the miss path in decodeChunk.
			case 75:
					switch (b2b1)
					{
						case 0xB4E9:
							chars[0] = (char)0x0A59;
							decoded = true;
							break;
						case 0xB5E9:
							chars[0] = (char)0x0A5A;
							decoded = true;
							break;
						case 0xBAE9:
							chars[0] = (char)0x0A5B;
							decoded = true;
							break;
						case 0xC0E9:
							chars[0] = (char)0x0A5C;
							decoded = true;
							break;
						case 0xC9E9:
							chars[0] = (char)0x0A5E;
							decoded = true;
							break;
						default:
							chars[0] = (char)'?';
							break;
					}
				break;
			default:
				break;
		}
		return decoded;
	}

	/**
	 * A defaultMode with no table in decodeSingle makes every byte above 0x9F decode to '?'.
	 * Because 0xEF is then never held, no switch sequence can leave that mode either.
	 */
	public IsciiDecoder(byte defaultMode)
	{
		this.defaultMode = defaultMode;
	}

    /**
     * Core loop behind the other conversion methods. Each input byte is first offered to any held
     * content; if that does not consume it, the byte is decoded alone or held. Writes start at
     * chars[charIndex] with no capacity check, so an array that is too small raises
     * ArrayIndexOutOfBoundsException. The result is the number of chars written, not an end index.
     */
    @Override
    public int decodeChunk(byte[] bytes, int index, int count, char[] chars, int charIndex, boolean flush)
    {
        // Every check runs before the loop, so a rejected call leaves buffer, bufferLength and
        // lead as they were.
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (chars == null)
        {
            throw new NullArgumentException(StringUtils2.normalize(""));
        }
        if ((index < 0) || (index > bytes.length))
        {
            throw new ArgumentOutOfRangeException2(ParseContext.message(""));
        }
        if ((count < 0) || ((index + count) > bytes.length))
        {
            throw new ArgumentOutOfRangeException2(StringUtils2.normalize(""));
        }
        // charIndex may equal chars.length. That works only if the call writes nothing, since any
        // write would then fall outside the array.
        if (charIndex < 0 || charIndex > chars.length)
        {
            throw new ArgumentOutOfRangeException2(ParseContext.message(""));
        }
        // Keeps the last result of decodeSingle across iterations of this call. When a held byte's
        // pair misses, or the stream is flushed, it still holds that byte's standalone reading,
        // and that reading is what gets emitted.
        char[] singleChar = new char[1];
        // An absolute index into chars that moves forward with each write; the return value
        // subtracts charIndex back out.
        int charCount = charIndex;
        boolean standAlone = true;
        // count serves as the loop counter and index moves with it, so both parameters are used up
        // by the end.
        while (count-- > 0)
        {
            byte b = bytes[index++];
            // Each byte starts out as standalone. The held-content branch below clears this flag
            // when it consumes the byte.
            standAlone = true;
            if (bufferLength > 0)
            {
                // Held content may claim this byte, so it is not decoded alone unless a branch
                // below says so.
                standAlone = false;
                // Odd lengths mean the last held byte is waiting. A length of 1 is a byte held in
                // the current mode; 3 is a byte held after the switch prefix at indexes 0 and 1.
                if ((bufferLength == 1) || (bufferLength == 3))
                {	// try to combine the buffered byte with this one
                    // A held 0xEF acts as a prefix: the current byte chooses what comes next
                    // instead of being paired.
                    if ((int)(buffer[bufferLength - 1] & 255) == 239) //0xef
                    {
                        // Checked before the mode list, so naming the default mode resets the
                        // decoder rather than storing that mode in lead.
                        if (b == getDefaultMode())
                        {	// back to the default mode: consume the byte
                            // This clears lead and all held bytes. standAlone stays false, so the
                            // mode byte itself yields no char.
                            flushDecoder();
                        }
                        else if ((b & 255) == 66 || (b & 255) ==67 || (b & 255) == 75 || (b & 255)==74 || (b & 255)==71 || (b & 255)==68
                            || (b & 255)==69 || (b & 255)==72 || (b & 255)==73)
                        {	// switch to another script mode
                            // The modes accepted are 66 through 75 except 70. The new mode applies
                            // to decodeSingle and decodePair from the next byte on.
                            lead = b & 255;
                            standAlone = false;
                            // The buffer is rebuilt as prefix plus mode byte, with bufferLength 2.
                            // Example with default 66: the bytes 0xEF 0x43 0xB3 hold 0xEF, then
                            // 0x43 sets lead to 67, then 0xB3 is decoded under 67 and held there,
                            // making bufferLength 3.
                            buffer = new byte[5];
                            buffer[0] = (byte)0xef;
                            buffer[1] = b;

                            bufferLength = 2;
                        }
                        else
                        {
                            // Any other byte after the prefix yields one '?', and standAlone then
                            // sends that byte to decodeSingle below. lead keeps its previous
                            // value.
                            chars[charCount++] = (char) '?';
                            standAlone = true;
                            bufferLength = 0;
                            buffer = new byte[5];
                        }
                    }
                    else
                    {
                        // A fresh one-char array, so a miss in decodePair cannot overwrite
                        // singleChar, which the miss path below still needs.
                        char[] chs = new char[1];
                        // Example in mode 66: held 0xA1 then 0xE9 gives key 0xA1E9 and one char,
                        // 0x0950. The 0xE9 is consumed and is not decoded alone.
                        if (decodePair(
                            buffer[bufferLength - 1],
                            (byte)b,
                            (byte)lead, //see if theres a default mode
                            chs) == true)
                        {
                            chars[charCount++] = chs[0];

                            // Dropping the held byte brings bufferLength back to 0 or 2. A
                            // completed switch prefix therefore survives, and later bytes stay in
                            // the switched mode. The freed slot is zeroed.
                            bufferLength--;
                            buffer[bufferLength] = 0;
                            standAlone = false;
                        }
                        else
                        {
                            // Miss: emit the held byte's standalone reading, then let the current
                            // byte be decoded alone. Example in mode 66: held 0xA1 then 0x41 emits
                            // 0x0901 and then 'A'.
                            chars[charCount++] = singleChar[0];
                            bufferLength--;
                            buffer[bufferLength] = 0;
                            standAlone = true;
                        }
                    }
                }
                else if ((bufferLength == 2) || (bufferLength == 0))
                {
                    // Length 2 is a switch prefix with nothing waiting, so the byte is decoded
                    // alone under the switched lead.
                    standAlone = true;
                }
            }
            if (standAlone)
            {
                // decodeSingle returns false for bytes that may start a pair and for 0xEF, and
                // those are held for the next byte rather than emitted. Example in mode 66: 0xA2
                // gives 0x0902 at once, while 0xA1 is held.
                if (decodeSingle(b,(byte)lead,
                                singleChar) == true)
                {
                    chars[charCount++] = singleChar[0];
                }
                else
                {
                    // The held byte's standalone reading stays in singleChar for the miss and
                    // flush paths.
                    buffer[bufferLength++] = b;
                }
            }
        }
        // On flush, any held content is turned into one char and then all state is cleared, so
        // nothing is carried into a later call.
        if (flush)
        {
            if (bufferLength > 0)
            {
                // Any held content, even a bare switch prefix at length 2, emits singleChar[0],
                // the last value decodeSingle wrote during this call.
                chars[charCount++] = singleChar[0];
            }
            flushDecoder();
        }
        // Number of chars written by this call alone; charIndex is not counted.
        return charCount - charIndex;
    }



	/**
	 * Returns the decoder to its starting state: an empty buffer and lead 0, so the default mode
	 * applies again. Any held byte is dropped here without output; decodeChunk emits it before
	 * calling this when flushing.
	 */
	@Override
	public   void flushDecoder()
	{
		buffer = new byte[5];
		bufferLength = 0;
		lead = 0;
	}

	/**
	 * Decodes one byte under a mode (0 means defaultMode) into chars[0]. It returns true when the
	 * char is final. It returns false when the byte must be held, because it may pair with the
	 * next byte or, for 0xEF, may start a mode switch; chars[0] then carries the byte's own
	 * reading in case no pair forms. Bytes a table does not list give '?' with true.
	 */
	private boolean decodeSingle(byte b, byte fontType, char[] chars)
	{
		boolean decoded = true;

		int b2 = b & 255;
		// Bytes 0x00 to 0x9F are the same in every mode. They become the char with the same value
		// before any mode lookup; for example 0x41 becomes 'A'.
		if (b2 <= 0x9f) //0x9f
		{
			chars[0] = (char)b2;
			return decoded;
		}
		// Same mapping as in decodePair, so the two methods always use one mode for a given lead.
		if (fontType == 0)
		{
			fontType = getDefaultMode();
        }
		switch (fontType & 255)
		{
		// In this table, false marks exactly the bytes that begin a pair in decodePair's mode 66
		// table, plus 0xEF.
		case 66: //it's a devanari font
			{
				switch (b2)
				{
				// Held even though it has a standalone value. Followed by 0xE9 it pairs to 0x0950;
				// otherwise decodeChunk emits this 0x0901.
				case 0xA1: //0x1
					chars[0] = (char)0x0901;
					decoded = false;
					break;
				case 0xA2: //0x2
					chars[0] = (char)0x0902;
					break;
				case 0xA3: //0x3
					chars[0] = (char)0x0903;
					break;
				case 0xA4: //0x5
					chars[0] = (char)0x0905;
					break;
				case 0xA5: //0x6
					chars[0] = (char)0x0906;
					break;
				case 0xA6: //0x7
					chars[0] = (char)0x0907;
					decoded = false;
					break;
				case 0xA7: //0x8
					chars[0] = (char)0x0908;
					decoded = false;
					break;
				case 0xA8: //0x9
					chars[0] = (char)0x0909;
					break;
				case 0xA9: //0xa
					chars[0] = (char)0x090a;
					break;
				case 0xAA: //0xb
					chars[0] = (char)0x090b;
					decoded = false;
					break;
				case 0xAB: //0xe
					chars[0] = (char)0x090e;
					break;
				case 0xAC:
					chars[0] = (char)0x090f;
					break;
				case 0xAD: //0x10
					chars[0] = (char)0x0910;
					break;
				// The results do not follow the byte order: 0xAE maps below the results for 0xAC
				// and 0xAD. A fixed offset could not replace this table.
				case 0xAE:
					chars[0] = (char)0x090d;
					break;
				case 0xAF:
					chars[0] = (char)0x0912;
					break;
				case 0xB0: //0x13
					chars[0] = (char)0x0913;
					break;
				case 0xB1: //0x14
					chars[0] = (char)0x0914;
					break;
				case 0xB2:
					chars[0] = (char)0x0911;
					break;
				case 0xB3: //0x15
					chars[0] = (char)0x0915;
					decoded = false;
					break;
				case 0xB4: //0x16
					chars[0] = (char)0x0916;
					decoded = false;
					break;
				case 0xB5: //0x17
					chars[0] = 0x0917;
					decoded = false;
					break;
				case 0xB6: //0x18
					chars[0] = (char)0x0918;
					break;
				case 0xB7: //0x19
					chars[0] = (char)0x0919;
					break;
				case 0xB8: //0x1a
					chars[0] = (char)0x091a;
					break;
				case 0xB9: //0x1b
					chars[0] = (char)0x091b;
					break;
				case 0xBA: //0x1c
					chars[0] = (char)0x091c;
					decoded = false;
					break;
				case 0xBB: //0x1d
					chars[0] = (char)0x091d;
					break;
				case 0xBC: //0x1e
					chars[0] = (char)0x091e;
					break;
				case 0xBD: //0x1f
					chars[0] = (char)0x091f;
					break;
				case 0xBE: //0x20
					chars[0] = (char)0x0920;
					break;
				case 0xBF: //0x21
					chars[0] = (char)0x0921;
					decoded = false;
					break;
				case 0xC0: //0x22
					chars[0] = (char)0x0922;
					decoded = false;
					break;
				case 0xC1: //0x23
					chars[0] = (char)0x0923;
					break;
				case 0xC2: //0x24
					chars[0] = (char)0x0924;
					break;
				case 0xC3: //0x25
					chars[0] = (char)0x0925;
					break;
				case 0xC4: //0x26
					chars[0] = (char)0x0926;
					break;
				case 0xC5: //0x27
					chars[0] = (char)0x0927;
					break;
				case 0xC6: //0x28
					chars[0] = (char)0x0928;
					break;
				case 0xC7: //0x29
					chars[0] = (char)0x0929;
					break;
				case 0xC8: //0x2a
					chars[0] = (char)0x092a;
					break;
				case 0xC9: //0x2b
					chars[0] = (char)0x092b;
					decoded = false;
					break;
				case 0xCA: //0x2c
					chars[0] = (char)0x092c;
					break;
				case 0xCB: //0x2d
					chars[0] = (char)0x092d;
					break;
				case 0xCC: //0x2e
					chars[0] = (char)0x092e;
					break;
				case 0xCD: //0x2f
					chars[0] = (char)0x092f;
					break;
				case 0xCE:
					chars[0] = (char)0x095f;
					break;
				case 0xCF: //0x30
					chars[0] = (char)0x0930;
					break;
				case 0xD0: //0x31
					chars[0] = (char)0x0931;
					break;
				case 0xD1: //0x32
					chars[0] = (char)0x0932;
					break;
				case 0xD2: //0x33
					chars[0] = (char)0x0933;
					break;
				case 0xD3: //0x34
					chars[0] = (char)0x0934;
					break;
				case 0xD4: //0x35
					chars[0] = (char)0x0935;
					break;
				case 0xD5: //0x36
					chars[0] = (char)0x0936;
					break;
				case 0xD6: //0x37
					chars[0] = (char)0x0937;
					break;
				case 0xD7: //0x38
					chars[0] = (char)0x0938;
					break;
				case 0xD8: //0x39
					chars[0] = (char)0x0939;
					break;
				case 0xDA: //0x3E
					chars[0] = (char)0x093e;
					break;
				case 0xDB: //0x3F
					chars[0] = (char)0x093f;
					decoded = false;
					break;
				case 0xDC: //0x40
					chars[0] = (char)0x0940;
					decoded = false;
					break;
				case 0xDD: //0x41
					chars[0] = (char)0x0941;
					break;
				case 0xDE: //0x42
					chars[0] = (char)0x0942;
					break;
				case 0xDF: //0x43
					chars[0] = (char)0x0943;
					decoded = false;
					break;
				case 0xE0:
					chars[0] = (char)0x0946;
					break;
				case 0xE1: //0x47
					chars[0] = (char)0x0947;
					break;
				case 0xE2: //0x48
					chars[0] = (char)0x0948;
					break;
				case 0xE3:
					chars[0] = (char)0x0945;
					break;
				case 0xE4: //0x4a
					chars[0] = (char)0x094a;
					break;
				case 0xE5:
					chars[0] = (char)0x094b;
					break;
				case 0xE6:
					chars[0] = (char)0x094c;
					break;
				case 0xE7: //0x49
					chars[0] = (char)0x0949;
					break;
				case 0xE8: //0x4d
					chars[0] = (char)0x094d;
					break;
				// After a held pair-starter, 0xE9 is consumed by decodePair and never reaches this
				// case. It decodes alone only when nothing is held or when the pair misses, as
				// after a held 0xF0.
				case 0xE9: //0x3c
					chars[0] = (char)0x093c;
					break;
				// Alone this gives 0x0964, but the byte is held first so that decodePair can try
				// 0xEAE9.
				case 0xEA:
					chars[0] = (char)0x0964;
					decoded = false;
					break;
				// Held rather than emitted so that decodeChunk can read the next byte as a mode.
				// If the prefix turns out invalid, decodeChunk writes its own '?' and this value
				// goes unused.
				case 0xEF:
					chars[0] = (char)'?';
					decoded = false;
					break;
				// Held only to see whether 0xB8 or 0xBF follows. If neither does, this '?' is what
				// decodeChunk emits for the byte.
				case 0xF0:
					chars[0] = (char)'?';
					decoded = false;
					break;
				// 0xF1 through 0xFA map to ten consecutive values starting at 0x0966.
				case 0xF1: //0x00
					chars[0] = (char)0x0966;
					break;
				case 0xF2: //0x01
					chars[0] = (char)0x0967;
					break;
				case 0xF3: //0x02
					chars[0] = (char)0x0968;
					break;
				case 0xF4: //0x03
					chars[0] = (char)0x0969;
					break;
				case 0xF5: //0x04
					chars[0] = (char)0x096a;
					break;
				case 0xF6: //0x05
					chars[0] = (char)0x096b;
					break;
				case 0xF7: //0x06
					chars[0] = (char)0x096c;
					break;
				case 0xF8: //0x07
					chars[0] = (char)0x096d;
					break;
				case 0xF9: //0x08
					chars[0] = (char)0x096e;
					break;
				case 0xFA: //0x09
					chars[0] = (char)0x096f;
					break;
				// Unlisted bytes, such as 0xD9, 0xEB to 0xEE and 0xFB upward, become '?' and
				// return true, so they are emitted rather than held.
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// Several bytes share one result here; for example 0xAB and 0xAC both give 0x098f, so the
		// output cannot be mapped back to unique bytes. 0xA1, 0xB3, 0xB4, 0xB5, 0xBA, 0xC9 and
		// 0xF0 are held although decodePair has no mode 67 pair starting with them, so each comes
		// out alone once the next byte is seen.
		case 67: //Bengali
			{
				switch (b2)
				{
					//MUL chars
				case 0xA1:
					chars[0] = (char)0x0981;
					decoded = false;
					break;
				case 0xA2:
					chars[0] = (char)0x0982;
					break;
				case 0xA3:
					chars[0] = (char)0x0983;
					break;
				case 0xA4:
					chars[0] = (char)0x0985;
					break;
				case 0xA5:
					chars[0] = (char)0x0986;
					break;
				case 0xA6:
					chars[0] = (char)0x0987;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0988;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0989;
					break;
				case 0xA9:
					chars[0] = (char)0x098a;
					break;
				case 0xAA:
					chars[0] = (char)0x098b;
					decoded = false;
					break;
				case 0xAB:
					chars[0] = (char)0x098f;
					break;
				case 0xAC: 
					chars[0] = (char)0x098f;
					break;
				case 0xAD:
					chars[0] = (char)0x0990;
					break;
				case 0xAE:
					chars[0] = (char)0x0990;
					break;
				case 0xAF:
					chars[0] = (char)0x0993;
					break;	
				case 0xB0:
					chars[0] = (char)0x0993;
					break;					
				case 0xB1:
					chars[0] = (char)0x0994;
					break;	
				case 0xB2:
					chars[0] = (char)0x0994;
					break;
				case 0xB3:
					chars[0] = (char)0x0995;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0996;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0997;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0998;
					break;
				case 0xB7:
					chars[0] = (char)0x0999;
					break;
				case 0xB8:
					chars[0] = (char)0x099a;
					break;
				case 0xB9:
					chars[0] = (char)0x099b;
					break;
				case 0xBA:
					chars[0] = (char)0x099c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x099d;
					break;
				case 0xBC:
					chars[0] = (char)0x099e;
					break;
				case 0xBD:
					chars[0] = (char)0x099f;
					break;
				case 0xBE:
					chars[0] = (char)0x09a0;
					break;
				case 0xBF:
					chars[0] = (char)0x09a1;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x09a2;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x09a3;
					break;
				case 0xC2:
					chars[0] = (char)0x09a4;
					break;
				case 0xC3:
					chars[0] = (char)0x09a5;
					break;
				case 0xC4:
					chars[0] = (char)0x09a6;
					break;
				case 0xC5:
					chars[0] = (char)0x09a7;
					break;
				case 0xC6:
					chars[0] = (char)0x09a8;
					break;
				case 0xC7:
					chars[0] = (char)0x09a8;
					break;
				case 0xC8:
					chars[0] = (char)0x09aa;
					break;
				case 0xC9:
					chars[0] = (char)0x09ab;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x09ac;
					break;
				case 0xCB:
					chars[0] = (char)0x09ad;
					break;
				case 0xCC:
					chars[0] = (char)0x09ae;
					break;
				case 0xCD:
					chars[0] = (char)0x09af;
					break;
				case 0xCE:
					chars[0] = (char)0x09df;
					break;
				case 0xCF:
					chars[0] = (char)0x09b0;
					break;
				case 0xD0:
					chars[0] = (char)0x09b0;
					break;
				case 0xD1:
					chars[0] = (char)0x09b2;
					break;
				case 0xD2:
					chars[0] = (char)0x09b2;
					break;
				case 0xD3:
					chars[0] = (char)0x09b2;
					break;
				case 0xD4:
					chars[0] = (char)0x09ac;
					break;
				case 0xD5:
					chars[0] = (char)0x09b6;
					break;
				case 0xD6:
					chars[0] = (char)0x09b7;
					break;
				case 0xD7:
					chars[0] = (char)0x09b8;
					break;
				case 0xD8:
					chars[0] = (char)0x09b9;
					break;	
				case 0xDA:
					chars[0] = (char)0x09be;
					break;
				case 0xDB:
					chars[0] = (char)0x09bf;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x09c0;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x09c1;
					break;
				case 0xDE: 
					chars[0] = (char)0x09c2;
					break;
				case 0xDF: 
					chars[0] = (char)0x09c3;
					decoded = false;
					break;
				case 0xE0: 
					chars[0] = (char)0x09c7;
					break;
				case 0xE1: 
					chars[0] = (char)0x09c7;
					break;
				case 0xE2: 
					chars[0] = (char)0x09c8;
					break;	
				case 0xE3: 
					chars[0] = (char)0x09c8;
					break;
				case 0xE4: 
					chars[0] = (char)0x09cb;
					break;
				case 0xE5: 
					chars[0] = (char)0x09cb;
					break;
				case 0xE6: 
					chars[0] = (char)0x09cc;
					break;
				case 0xE7: 
					chars[0] = (char)0x09cc;
					break;
				case 0xE8: 
					chars[0] = (char)0x09cd;
					break;
				case 0xE9: 
					chars[0] = (char)0x09bc;
					break;
				// 0xEA gives '.' and is final in this mode, unlike mode 66, where it is held for a
				// pair.
				case 0xEA: 
					chars[0] = (char)0x002e;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF0: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x09e6;
					break;
				case 0xF2: 
					chars[0] = (char)0x09e7;
					break;
				case 0xF3: 
					chars[0] = (char)0x09e8;
					break;
				case 0xF4: 
					chars[0] = (char)0x09e9;
					break;
				case 0xF5: 
					chars[0] = (char)0x09ea;
					break;
				case 0xF6: 
					chars[0] = (char)0x09eb;
					break;
				case 0xF7: 
					chars[0] = (char)0x09ec;
					break;
				case 0xF8: 
					chars[0] = (char)0x09ed;
					break;
				case 0xF9: 
					chars[0] = (char)0x09ee;
					break;
				case 0xFA: 
					chars[0] = (char)0x09ef;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// Mode 68 holds back only 0xEF, and decodePair has no mode 68 table, so every other listed
		// byte decodes at once. 0xA1, 0xAA, 0xD9, 0xDF, 0xE9 and 0xF0 have no case and give '?'.
		case 68: //Tamil
			{
				switch (b2)
				{
				case 0xA2:
					chars[0] = (char)0x0b82;
					break;
				case 0xA3:
					chars[0] = (char)0x0b83;
					break;
				case 0xA4:
					chars[0] = (char)0x0b85;
					break;
				case 0xA5:
					chars[0] = (char)0x0b86;
					break;
				case 0xA6:
					chars[0] = (char)0x0b87;
					break;
				case 0xA7:
					chars[0] = (char)0x0b88;
					break;
				case 0xA8:
					chars[0] = (char)0x0b89;
					break;
				case 0xA9:
					chars[0] = (char)0x0b8a;
					break;
				case 0xAB:
					chars[0] = (char)0x0b8f;
					break;
				case 0xAC:
					chars[0] = (char)0x0b8f;
					break;
				case 0xAD:
					chars[0] = (char)0x0b90;
					break;
				case 0xAE:
					chars[0] = (char)0x0b90;
					break;
				case 0xAF:
					chars[0] = (char)0x0b92;
					break;
				case 0xB0:
					chars[0] = (char)0x0b93;
					break;
				case 0xB1:
					chars[0] = (char)0x0b94;
					break;
				case 0xB2:
					chars[0] = (char)0x0b94;
					break;
				case 0xB3:
					chars[0] = (char)0x0b95;
					break;
				case 0xB4:
					chars[0] = (char)0x0b95;
					break;
				case 0xB5:
					chars[0] = (char)0x0b95;
					break;
				case 0xB6:
					chars[0] = (char)0x0b95;
					break;
				case 0xB7:
					chars[0] = (char)0x0b99;
					break;
				case 0xB8:
					chars[0] = (char)0x0b9a;
					break;
				case 0xB9:
					chars[0] = (char)0x0b9a;
					break;
				case 0xBA:
					chars[0] = (char)0x0b9c;
					break;
				case 0xBB:
					chars[0] = (char)0x0b9c;
					break;
				case 0xBC:
					chars[0] = (char)0x0b9e;
					break;
				case 0xBD:
					chars[0] = (char)0x0b9f;
					break;
				case 0xBE:
					chars[0] = (char)0x0b9f;
					break;
				case 0xBF:
					chars[0] = (char)0x0b9f;
					break;
				case 0xC0:
					chars[0] = (char)0x0b9f;
					break;
				case 0xC1:
					chars[0] = (char)0x0ba3;
					break;
				case 0xC2:
					chars[0] = (char)0x0ba4;
					break;
				case 0xC3:
					chars[0] = (char)0x0ba4;
					break;
				case 0xC4:
					chars[0] = (char)0x0ba4;
					break;
				case 0xC5:
					chars[0] = (char)0x0ba4;
					break;
				case 0xC6:
					chars[0] = (char)0x0ba8;
					break;
				case 0xC7:
					chars[0] = (char)0x0ba9;
					break;
				case 0xC8:
					chars[0] = (char)0x0baa;
					break;
				case 0xC9:
					chars[0] = (char)0x0baa;
					break;
				case 0xCA:
					chars[0] = (char)0x0baa;
					break;
				case 0xCB:
					chars[0] = (char)0x0baa;
					break;
				case 0xCC:
					chars[0] = (char)0x0bae;
					break;
				case 0xCD:
					chars[0] = (char)0x0baf;
					break;
				case 0xCE:
					chars[0] = (char)0x0baf;
					break;
				case 0xCF:
					chars[0] = (char)0x0bb0;
					break;
				case 0xD0:
					chars[0] = (char)0x0bb1;
					break;
				case 0xD1:
					chars[0] = (char)0x0bb2;
					break;
				case 0xD2:
					chars[0] = (char)0x0bb3;
					break;
				case 0xD3:
					chars[0] = (char)0x0bb4;
					break;
				case 0xD4:
					chars[0] = (char)0x0bb5;
					break;
				case 0xD5:
					chars[0] = (char)0x0bb7;
					break;
				case 0xD6:
					chars[0] = (char)0x0bb7;
					break;
				case 0xD7:
					chars[0] = (char)0x0bb8;
					break;
				case 0xD8:
					chars[0] = (char)0x0bb9;
					break;
				case 0xDA:
					chars[0] = (char)0x0bbe;
					break;
				case 0xDB:
					chars[0] = (char)0x0bbf;
					break;
				case 0xDC:
					chars[0] = (char)0x0bc0;
					break;
				case 0xDD:
					chars[0] = (char)0x0bc1;
					break;
				case 0xDE:
					chars[0] = (char)0x0bc2;
					break;
				case 0xE0:
					chars[0] = (char)0x0bc6;
					break;
				case 0xE1:
					chars[0] = (char)0x0bc7;
					break;
				case 0xE2:
					chars[0] = (char)0x0bc8;
					break;
				case 0xE3:
					chars[0] = (char)0x0bc8;
					break;
				case 0xE4:
					chars[0] = (char)0x0bca;
					break;
				case 0xE5:
					chars[0] = (char)0x0bcb;
					break;
				case 0xE6:
					chars[0] = (char)0x0bcc;
					break;
				case 0xE7:
					chars[0] = (char)0x0bcc;
					break;
				case 0xE8:
					chars[0] = (char)0x0bcd;
					break;
				case 0xEA:
					chars[0] = (char)0x002e;
					break;
				case 0xEF:
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				// Unlike the other tables, this one maps 0xF1 to the ASCII digit '0', while 0xF2
				// to 0xFA map to consecutive values starting at 0x0be7.
				case 0xF1:
					chars[0] = '0';
					break;
				case 0xF2:
					chars[0] = (char)0x0be7;
					break;
				case 0xF3:
					chars[0] = (char)0x0be8;
					break;
				case 0xF4:
					chars[0] = (char)0x0be9;
					break;
				case 0xF5:
					chars[0] = (char)0x0bea;
					break;
				case 0xF6:
					chars[0] = (char)0x0beb;
					break;
				case 0xF7:
					chars[0] = (char)0x0bec;
					break;
				case 0xF8:
					chars[0] = (char)0x0bed;
					break;
				case 0xF9:
					chars[0] = (char)0x0bee;
					break;
				case 0xFA:
					chars[0] = (char)0x0bef;
					break;
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// Same entries as mode 67. Since lead never takes 70, this table is used only when 70 is
		// the default mode.
		case 70: //Bengali
			{
				switch (b2)
				{
					//MUL chars
				case 0xA1:
					chars[0] = (char)0x0981;
					decoded = false;
					break;
				case 0xA2:
					chars[0] = (char)0x0982;
					break;
				case 0xA3:
					chars[0] = (char)0x0983;
					break;
				case 0xA4:
					chars[0] = (char)0x0985;
					break;
				case 0xA5:
					chars[0] = (char)0x0986;
					break;
				case 0xA6:
					chars[0] = (char)0x0987;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0988;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0989;
					break;
				case 0xA9:
					chars[0] = (char)0x098a;
					break;
				case 0xAA:
					chars[0] = (char)0x098b;
					decoded = false;
					break;
				case 0xAB:
					chars[0] = (char)0x098f;
					break;
				case 0xAC: 
					chars[0] = (char)0x098f;
					break;
				case 0xAD:
					chars[0] = (char)0x0990;
					break;
				case 0xAE:
					chars[0] = (char)0x0990;
					break;
				case 0xAF:
					chars[0] = (char)0x0993;
					break;	
				case 0xB0:
					chars[0] = (char)0x0993;
					break;					
				case 0xB1:
					chars[0] = (char)0x0994;
					break;	
				case 0xB2:
					chars[0] = (char)0x0994;
					break;
				case 0xB3:
					chars[0] = (char)0x0995;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0996;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0997;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0998;
					break;
				case 0xB7:
					chars[0] = (char)0x0999;
					break;
				case 0xB8:
					chars[0] = (char)0x099a;
					break;
				case 0xB9:
					chars[0] = (char)0x099b;
					break;
				case 0xBA:
					chars[0] = (char)0x099c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x099d;
					break;
				case 0xBC:
					chars[0] = (char)0x099e;
					break;
				case 0xBD:
					chars[0] = (char)0x099f;
					break;
				case 0xBE:
					chars[0] = (char)0x09a0;
					break;
				case 0xBF:
					chars[0] = (char)0x09a1;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x09a2;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x09a3;
					break;
				case 0xC2:
					chars[0] = (char)0x09a4;
					break;
				case 0xC3:
					chars[0] = (char)0x09a5;
					break;
				case 0xC4:
					chars[0] = (char)0x09a6;
					break;
				case 0xC5:
					chars[0] = (char)0x09a7;
					break;
				case 0xC6:
					chars[0] = (char)0x09a8;
					break;
				case 0xC7:
					chars[0] = (char)0x09a8;
					break;
				case 0xC8:
					chars[0] = (char)0x09aa;
					break;
				case 0xC9:
					chars[0] = (char)0x09ab;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x09ac;
					break;
				case 0xCB:
					chars[0] = (char)0x09ad;
					break;
				case 0xCC:
					chars[0] = (char)0x09ae;
					break;
				case 0xCD:
					chars[0] = (char)0x09af;
					break;
				case 0xCE:
					chars[0] = (char)0x09df;
					break;
				case 0xCF:
					chars[0] = (char)0x09b0;
					break;
				case 0xD0:
					chars[0] = (char)0x09b0;
					break;
				case 0xD1:
					chars[0] = (char)0x09b2;
					break;
				case 0xD2:
					chars[0] = (char)0x09b2;
					break;
				case 0xD3:
					chars[0] = (char)0x09b2;
					break;
				case 0xD4:
					chars[0] = (char)0x09ac;
					break;
				case 0xD5:
					chars[0] = (char)0x09b6;
					break;
				case 0xD6:
					chars[0] = (char)0x09b7;
					break;
				case 0xD7:
					chars[0] = (char)0x09b8;
					break;
				case 0xD8:
					chars[0] = (char)0x09b9;
					break;	
				case 0xDA:
					chars[0] = (char)0x09be;
					break;
				case 0xDB:
					chars[0] = (char)0x09bf;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x09c0;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x09c1;
					break;
				case 0xDE: 
					chars[0] = (char)0x09c2;
					break;
				case 0xDF: 
					chars[0] = (char)0x09c3;
					decoded = false;
					break;
				case 0xE0: 
					chars[0] = (char)0x09c7;
					break;
				case 0xE1: 
					chars[0] = (char)0x09c7;
					break;
				case 0xE2: 
					chars[0] = (char)0x09c8;
					break;	
				case 0xE3: 
					chars[0] = (char)0x09c8;
					break;
				case 0xE4: 
					chars[0] = (char)0x09cb;
					break;
				case 0xE5: 
					chars[0] = (char)0x09cb;
					break;
				case 0xE6: 
					chars[0] = (char)0x09cc;
					break;
				case 0xE7: 
					chars[0] = (char)0x09cc;
					break;
				case 0xE8: 
					chars[0] = (char)0x09cd;
					break;
				case 0xE9: 
					chars[0] = (char)0x09bc;
					break;
				case 0xEA: 
					chars[0] = (char)0x002e;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF0: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x09e6;
					break;
				case 0xF2: 
					chars[0] = (char)0x09e7;
					break;
				case 0xF3: 
					chars[0] = (char)0x09e8;
					break;
				case 0xF4: 
					chars[0] = (char)0x09e9;
					break;
				case 0xF5: 
					chars[0] = (char)0x09ea;
					break;
				case 0xF6: 
					chars[0] = (char)0x09eb;
					break;
				case 0xF7: 
					chars[0] = (char)0x09ec;
					break;
				case 0xF8: 
					chars[0] = (char)0x09ed;
					break;
				case 0xF9: 
					chars[0] = (char)0x09ee;
					break;
				case 0xFA: 
					chars[0] = (char)0x09ef;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// 0xE9 has no case here, so alone it gives '?'. After a held 0xA6, 0xA7, 0xAA or 0xDF it
		// is absorbed by decodePair instead. 0xF0 also has no case and gives '?' at once.
		case 69: //Telegu
			{
				switch (b2)
				{
					//MUL chars
				case 0xA1:
					chars[0] = (char)0x0c01;
					decoded = false;
					break;
				case 0xA2:
					chars[0] = (char)0x0c02;
					break;
				case 0xA3:
					chars[0] = (char)0x0c03;
					break;
				case 0xA4:
					chars[0] = (char)0x0c05;
					break;
				case 0xA5:
					chars[0] = (char)0x0c06;
					break;
				case 0xA6:
					chars[0] = (char)0x0c07;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0c08;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0c09;
					break;
				case 0xA9:
					chars[0] = (char)0x0c0a;
					break;
				case 0xAA:
					chars[0] = (char)0x0c0b;
					decoded = false;
					break;
				case 0xAB:
					chars[0] = (char)0x0c0e;
					break;
				case 0xAC: 
					chars[0] = (char)0x0c0f;
					break;
				case 0xAD:
					chars[0] = (char)0x0c10;
					break;
				case 0xAE:
					chars[0] = (char)0x0c10;
					break;
				case 0xAF:
					chars[0] = (char)0x0c12;
					break;	
				case 0xB0:
					chars[0] = (char)0x0c13;
					break;					
				case 0xB1:
					chars[0] = (char)0x0c14;
					break;	
				case 0xB2:
					chars[0] = (char)0x0c14;
					break;
				case 0xB3:
					chars[0] = (char)0x0c15;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0c16;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0c17;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0c18;
					break;
				case 0xB7:
					chars[0] = (char)0x0c19;
					break;
				case 0xB8:
					chars[0] = (char)0x0c1a;
					break;
				case 0xB9:
					chars[0] = (char)0x0c1b;
					break;
				case 0xBA:
					chars[0] = (char)0x0c1c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x0c1d;
					break;
				case 0xBC:
					chars[0] = (char)0x0c1e;
					break;
				case 0xBD:
					chars[0] = (char)0x0c1f;
					break;
				case 0xBE:
					chars[0] = (char)0x0c20;
					break;
				case 0xBF:
					chars[0] = (char)0x0c21;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x0c22;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x0c23;
					break;
				case 0xC2:
					chars[0] = (char)0x0c24;
					break;
				case 0xC3:
					chars[0] = (char)0x0c25;
					break;
				case 0xC4:
					chars[0] = (char)0x0c26;
					break;
				case 0xC5:
					chars[0] = (char)0x0c27;
					break;
				case 0xC6:
					chars[0] = (char)0x0c28;
					break;
				case 0xC7:
					chars[0] = (char)0x0c28;
					break;
				case 0xC8:
					chars[0] = (char)0x0c2a;
					break;
				case 0xC9:
					chars[0] = (char)0x0c2b;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x0c2c;
					break;
				case 0xCB:
					chars[0] = (char)0x0c2d;
					break;
				case 0xCC:
					chars[0] = (char)0x0c2e;
					break;
				case 0xCD:
					chars[0] = (char)0x0c2f;
					break;
				case 0xCE:
					chars[0] = (char)0x0c2f;
					break;
				case 0xCF:
					chars[0] = (char)0x0c30;
					break;
				case 0xD0:
					chars[0] = (char)0x0c31;
					break;
				case 0xD1:
					chars[0] = (char)0x0c32;
					break;
				case 0xD2:
					chars[0] = (char)0x0c33;
					break;
				case 0xD3:
					chars[0] = (char)0x0c33;
					break;
				case 0xD4:
					chars[0] = (char)0x0c35;
					break;
				case 0xD5:
					chars[0] = (char)0x0c36;
					break;
				case 0xD6:
					chars[0] = (char)0x0c37;
					break;
				case 0xD7:
					chars[0] = (char)0x0c38;
					break;
				case 0xD8:
					chars[0] = (char)0x0c39;
					break;	
				case 0xDA:
					chars[0] = (char)0x0c3e;
					break;
				case 0xDB:
					chars[0] = (char)0x0c3f;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x0c40;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x0c41;
					break;
				case 0xDE: 
					chars[0] = (char)0x0c42;
					break;
				case 0xDF: 
					chars[0] = (char)0x0c43;
					decoded = false;
					break;
				case 0xE0: 
					chars[0] = (char)0x0c46;
					break;
				case 0xE1: 
					chars[0] = (char)0x0c47;
					break;
				case 0xE2: 
					chars[0] = (char)0x0c48;
					break;	
				case 0xE3: 
					chars[0] = (char)0x0c48;
					break;
				case 0xE4: 
					chars[0] = (char)0x0c4a;
					break;
				case 0xE5: 
					chars[0] = (char)0x0c4b;
					break;
				case 0xE6: 
					chars[0] = (char)0x0c4c;
					break;
				case 0xE7: 
					chars[0] = (char)0x0c4c;
					break;
				case 0xE8: 
					chars[0] = (char)0x0c4d;
					break;
				case 0xEA: 
					chars[0] = (char)0x002e;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x0c66;
					break;
				case 0xF2: 
					chars[0] = (char)0x0c67;
					break;
				case 0xF3: 
					chars[0] = (char)0x0c68;
					break;
				case 0xF4: 
					chars[0] = (char)0x0c69;
					break;
				case 0xF5: 
					chars[0] = (char)0x0c6a;
					break;
				case 0xF6: 
					chars[0] = (char)0x0c6b;
					break;
				case 0xF7: 
					chars[0] = (char)0x0c6c;
					break;
				case 0xF8: 
					chars[0] = (char)0x0c6d;
					break;
				case 0xF9: 
					chars[0] = (char)0x0c6e;
					break;
				case 0xFA: 
					chars[0] = (char)0x0c6f;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// 0xEA is held in this mode because decodePair pairs 0xEAE9; alone it yields '.'. 0xF0 has
		// no case and gives '?' without being held.
		case 71: //Oriya
			{
				switch (b2)
				{
					//MUL chars
				case 0xA1:
					chars[0] = (char)0x0b01;
					decoded = false;
					break;
				case 0xA2:
					chars[0] = (char)0x0b02;
					break;
				case 0xA3:
					chars[0] = (char)0x0b03;
					break;
				case 0xA4:
					chars[0] = (char)0x0b05;
					break;
				case 0xA5:
					chars[0] = (char)0x0b06;
					break;
				case 0xA6:
					chars[0] = (char)0x0b07;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0b08;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0b09;
					break;
				case 0xA9:
					chars[0] = (char)0x0b0a;
					break;
				case 0xAA:
					chars[0] = (char)0x0b0b;
					decoded = false;
					break;
				case 0xAB:
					chars[0] = (char)0x0b0f;
					break;
				case 0xAC: 
					chars[0] = (char)0x0b0f;
					break;
				case 0xAD:
					chars[0] = (char)0x0b10;
					break;
				case 0xAE:
					chars[0] = (char)0x0b10;
					break;
				case 0xAF:
					chars[0] = (char)0x0b10;
					break;	
				case 0xB0:
					chars[0] = (char)0x0b13;
					break;					
				case 0xB1:
					chars[0] = (char)0x0b14;
					break;	
				case 0xB2:
					chars[0] = (char)0x0b14;
					break;
				case 0xB3:
					chars[0] = (char)0x0b15;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0b16;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0b17;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0b18;
					break;
				case 0xB7:
					chars[0] = (char)0x0b19;
					break;
				case 0xB8:
					chars[0] = (char)0x0b1a;
					break;
				case 0xB9:
					chars[0] = (char)0x0b1b;
					break;
				case 0xBA:
					chars[0] = (char)0x0b1c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x0b1d;
					break;
				case 0xBC:
					chars[0] = (char)0x0b1e;
					break;
				case 0xBD:
					chars[0] = (char)0x0b1f;
					break;
				case 0xBE:
					chars[0] = (char)0x0b20;
					break;
				case 0xBF:
					chars[0] = (char)0x0b21;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x0b22;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x0b23;
					break;
				case 0xC2:
					chars[0] = (char)0x0b24;
					break;
				case 0xC3:
					chars[0] = (char)0x0b25;
					break;
				case 0xC4:
					chars[0] = (char)0x0b26;
					break;
				case 0xC5:
					chars[0] = (char)0x0b27;
					break;
				case 0xC6:
					chars[0] = (char)0x0b28;
					break;
				case 0xC7:
					chars[0] = (char)0x0b28;
					break;
				case 0xC8:
					chars[0] = (char)0x0b2a;
					break;
				case 0xC9:
					chars[0] = (char)0x0b2b;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x0b2c;
					break;
				case 0xCB:
					chars[0] = (char)0x0b2d;
					break;
				case 0xCC:
					chars[0] = (char)0x0b2e;
					break;
				case 0xCD:
					chars[0] = (char)0x0b2f;
					break;
				case 0xCE:
					chars[0] = (char)0x0b5f;
					break;
				case 0xCF:
					chars[0] = (char)0x0b30;
					break;
				case 0xD0:
					chars[0] = (char)0x0b30;
					break;
				case 0xD1:
					chars[0] = (char)0x0b32;
					break;
				case 0xD2:
					chars[0] = (char)0x0b33;
					break;
				case 0xD3:
					chars[0] = (char)0x0b33;
					break;
				case 0xD4:
					chars[0] = (char)0x0b2c;
					break;
				case 0xD5:
					chars[0] = (char)0x0b36;
					break;
				case 0xD6:
					chars[0] = (char)0x0b37;
					break;
				case 0xD7:
					chars[0] = (char)0x0b38;
					break;
				case 0xD8:
					chars[0] = (char)0x0b39;
					break;	
				case 0xDA:
					chars[0] = (char)0x0b3e;
					break;
				case 0xDB:
					chars[0] = (char)0x0b3f;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x0b40;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x0b41;
					break;
				case 0xDE: 
					chars[0] = (char)0x0b42;
					break;
				case 0xDF: 
					chars[0] = (char)0x0b43;
					decoded = false;
					break;
				case 0xE0: 
					chars[0] = (char)0x0b47;
					break;
				case 0xE1: 
					chars[0] = (char)0x0b47;
					break;
				case 0xE2: 
					chars[0] = (char)0x0b48;
					break;	
				case 0xE3: 
					chars[0] = (char)0x0b48;
					break;
				case 0xE4: 
					chars[0] = (char)0x0b4b;
					break;
				case 0xE5: 
					chars[0] = (char)0x0b4b;
					break;
				case 0xE6: 
					chars[0] = (char)0x0b4c;
					break;
				case 0xE7: 
					chars[0] = (char)0x0b4c;
					break;
				case 0xE8: 
					chars[0] = (char)0x0b4d;
					break;
				case 0xE9: 
					chars[0] = (char)0x0b3c;
					break;
				// Held so that a following 0xE9 can form the pair; if the pair misses, decodeChunk
				// emits this '.'.
				case 0xEA: 
					chars[0] = (char)0x002e;
					decoded = false;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x0b66;
					break;
				case 0xF2: 
					chars[0] = (char)0x0b67;
					break;
				case 0xF3: 
					chars[0] = (char)0x0b68;
					break;
				case 0xF4: 
					chars[0] = (char)0x0b69;
					break;
				case 0xF5: 
					chars[0] = (char)0x0b6a;
					break;
				case 0xF6: 
					chars[0] = (char)0x0b6b;
					break;
				case 0xF7: 
					chars[0] = (char)0x0b6c;
					break;
				case 0xF8: 
					chars[0] = (char)0x0b6d;
					break;
				case 0xF9: 
					chars[0] = (char)0x0b6e;
					break;
				case 0xFA: 
					chars[0] = (char)0x0b6f;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// 0xA1 and 0xE9 have no case, so 0xA1 gives '?' at once instead of being held. The held
		// bytes 0xA6, 0xA7, 0xAA, 0xC9 and 0xDF can pair with 0xE9 in decodePair.
		case 72: //Kannada
			{
				switch (b2)
				{
					//MUL chars
				case 0xA2:
					chars[0] = (char)0x0c82;
					break;
				case 0xA3:
					chars[0] = (char)0x0c83;
					break;
				case 0xA4:
					chars[0] = (char)0x0c85;
					break;
				case 0xA5:
					chars[0] = (char)0x0c86;
					break;
				case 0xA6:
					chars[0] = (char)0x0c87;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0c88;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0c89;
					break;
				case 0xA9:
					chars[0] = (char)0x0c8a;
					break;
				case 0xAA:
					chars[0] = (char)0x0c8b;
					decoded = false;
					break;
				case 0xAB:
					chars[0] = (char)0x0c8e;
					break;
				case 0xAC: 
					chars[0] = (char)0x0c8f;
					break;
				case 0xAD:
					chars[0] = (char)0x0c90;
					break;
				case 0xAE:
					chars[0] = (char)0x0c90;
					break;
				case 0xAF:
					chars[0] = (char)0x0c92;
					break;	
				case 0xB0:
					chars[0] = (char)0x0c93;
					break;					
				case 0xB1:
					chars[0] = (char)0x0c94;
					break;	
				case 0xB2:
					chars[0] = (char)0x0c94;
					break;
				case 0xB3:
					chars[0] = (char)0x0c95;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0c96;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0c97;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0c98;
					break;
				case 0xB7:
					chars[0] = (char)0x0c99;
					break;
				case 0xB8:
					chars[0] = (char)0x0c9a;
					break;
				case 0xB9:
					chars[0] = (char)0x0c9b;
					break;
				case 0xBA:
					chars[0] = (char)0x0c9c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x0c9d;
					break;
				case 0xBC:
					chars[0] = (char)0x0c9e;
					break;
				case 0xBD:
					chars[0] = (char)0x0c9f;
					break;
				case 0xBE:
					chars[0] = (char)0x0ca0;
					break;
				case 0xBF:
					chars[0] = (char)0x0ca1;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x0ca2;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x0ca3;
					break;
				case 0xC2:
					chars[0] = (char)0x0ca4;
					break;
				case 0xC3:
					chars[0] = (char)0x0ca5;
					break;
				case 0xC4:
					chars[0] = (char)0x0ca6;
					break;
				case 0xC5:
					chars[0] = (char)0x0ca7;
					break;
				case 0xC6:
					chars[0] = (char)0x0ca8;
					break;
				case 0xC7:
					chars[0] = (char)0x0ca8;
					break;
				case 0xC8:
					chars[0] = (char)0x0caa;
					break;
				case 0xC9:
					chars[0] = (char)0x0cab;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x0cac;
					break;
				case 0xCB:
					chars[0] = (char)0x0cad;
					break;
				case 0xCC:
					chars[0] = (char)0x0cae;
					break;
				case 0xCD:
					chars[0] = (char)0x0caf;
					break;
				case 0xCE:
					chars[0] = (char)0x0caf;
					break;
				case 0xCF:
					chars[0] = (char)0x0cb0;
					break;
				case 0xD0:
					chars[0] = (char)0x0cb1;
					break;
				case 0xD1:
					chars[0] = (char)0x0cb2;
					break;
				case 0xD2:
					chars[0] = (char)0x0cb3;
					break;
				case 0xD3:
					chars[0] = (char)0x0cb3;
					break;
				case 0xD4:
					chars[0] = (char)0x0cb5;
					break;
				case 0xD5:
					chars[0] = (char)0x0cb6;
					break;
				case 0xD6:
					chars[0] = (char)0x0cb7;
					break;
				case 0xD7:
					chars[0] = (char)0x0cb8;
					break;
				case 0xD8:
					chars[0] = (char)0x0cb9;
					break;	
				case 0xDA:
					chars[0] = (char)0x0cbe;
					break;
				case 0xDB:
					chars[0] = (char)0x0cbf;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x0cc0;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x0cc1;
					break;
				case 0xDE: 
					chars[0] = (char)0x0cc2;
					break;
				case 0xDF: 
					chars[0] = (char)0x0cc3;
					decoded = false;
					break;
				case 0xE0: 
					chars[0] = (char)0x0cc6;
					break;
				case 0xE1: 
					chars[0] = (char)0x0cc7;
					break;
				case 0xE2: 
					chars[0] = (char)0x0cc8;
					break;	
				case 0xE3: 
					chars[0] = (char)0x0cc8;
					break;
				case 0xE4: 
					chars[0] = (char)0x0cca;
					break;
				case 0xE5: 
					chars[0] = (char)0x0ccb;
					break;
				case 0xE6: 
					chars[0] = (char)0x0ccc;
					break;
				case 0xE7: 
					chars[0] = (char)0x0ccc;
					break;
				case 0xE8: 
					chars[0] = (char)0x0ccd;
					break;
				case 0xEA: 
					chars[0] = (char)0x002e;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x0ce6;
					break;
				case 0xF2: 
					chars[0] = (char)0x0ce7;
					break;
				case 0xF3: 
					chars[0] = (char)0x0ce8;
					break;
				case 0xF4: 
					chars[0] = (char)0x0ce9;
					break;
				case 0xF5: 
					chars[0] = (char)0x0cea;
					break;
				case 0xF6: 
					chars[0] = (char)0x0ceb;
					break;
				case 0xF7: 
					chars[0] = (char)0x0cec;
					break;
				case 0xF8: 
					chars[0] = (char)0x0ced;
					break;
				case 0xF9: 
					chars[0] = (char)0x0cee;
					break;
				case 0xFA: 
					chars[0] = (char)0x0cef;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// Starts at 0xA2 and has no case for 0xE9 or 0xF0. Of the bytes held here, only 0xA6, 0xA7
		// and 0xAA have pairs in decodePair.
		case 73: //Malayalam
			{
				switch (b2)
				{
					//MUL chars
				case 0xA2:
					chars[0] = (char)0x0d02;
					break;
				case 0xA3:
					chars[0] = (char)0x0d03;
					break;
				case 0xA4:
					chars[0] = (char)0x0d05;
					break;
				case 0xA5:
					chars[0] = (char)0x0d06;
					break;
				case 0xA6:
					chars[0] = (char)0x0d07;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0d08;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0d09;
					break;
				case 0xA9:
					chars[0] = (char)0x0d0a;
					break;
				case 0xAA:
					chars[0] = (char)0x0d0b;
					decoded = false;
					break;
				case 0xAB:
					chars[0] = (char)0x0d0e;
					break;
				case 0xAC: 
					chars[0] = (char)0x0d0f;
					break;
				case 0xAD:
					chars[0] = (char)0x0d10;
					break;
				case 0xAE:
					chars[0] = (char)0x0d10;
					break;
				case 0xAF:
					chars[0] = (char)0x0d12;
					break;	
				case 0xB0:
					chars[0] = (char)0x0d13;
					break;					
				case 0xB1:
					chars[0] = (char)0x0d14;
					break;	
				case 0xB2:
					chars[0] = (char)0x0d14;
					break;
				case 0xB3:
					chars[0] = (char)0x0d15;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0d16;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0d17;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0d18;
					break;
				case 0xB7:
					chars[0] = (char)0x0d19;
					break;
				case 0xB8:
					chars[0] = (char)0x0d1a;
					break;
				case 0xB9:
					chars[0] = (char)0x0d1b;
					break;
				case 0xBA:
					chars[0] = (char)0x0d1c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x0d1d;
					break;
				case 0xBC:
					chars[0] = (char)0x0d1e;
					break;
				case 0xBD:
					chars[0] = (char)0x0d1f;
					break;
				case 0xBE:
					chars[0] = (char)0x0d20;
					break;
				case 0xBF:
					chars[0] = (char)0x0d21;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x0d22;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x0d23;
					break;
				case 0xC2:
					chars[0] = (char)0x0d24;
					break;
				case 0xC3:
					chars[0] = (char)0x0d25;
					break;
				case 0xC4:
					chars[0] = (char)0x0d26;
					break;
				case 0xC5:
					chars[0] = (char)0x0d27;
					break;
				case 0xC6:
					chars[0] = (char)0x0d28;
					break;
				case 0xC7:
					chars[0] = (char)0x0d28;
					break;
				case 0xC8:
					chars[0] = (char)0x0d2a;
					break;
				case 0xC9:
					chars[0] = (char)0x0d2b;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x0d2c;
					break;
				case 0xCB:
					chars[0] = (char)0x0d2d;
					break;
				case 0xCC:
					chars[0] = (char)0x0d2e;
					break;
				case 0xCD:
					chars[0] = (char)0x0d2f;
					break;
				case 0xCE:
					chars[0] = (char)0x0d2f;
					break;
				case 0xCF:
					chars[0] = (char)0x0d30;
					break;
				case 0xD0:
					chars[0] = (char)0x0d31;
					break;
				case 0xD1:
					chars[0] = (char)0x0d32;
					break;
				case 0xD2:
					chars[0] = (char)0x0d33;
					break;
				case 0xD3:
					chars[0] = (char)0x0d34;
					break;
				case 0xD4:
					chars[0] = (char)0x0d35;
					break;
				case 0xD5:
					chars[0] = (char)0x0d36;
					break;
				case 0xD6:
					chars[0] = (char)0x0d37;
					break;
				case 0xD7:
					chars[0] = (char)0x0d38;
					break;
				case 0xD8:
					chars[0] = (char)0x0d39;
					break;	
				case 0xDA:
					chars[0] = (char)0x0d3e;
					break;
				case 0xDB:
					chars[0] = (char)0x0d3f;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x0d40;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x0d41;
					break;
				case 0xDE: 
					chars[0] = (char)0x0d42;
					break;
				case 0xDF: 
					chars[0] = (char)0x0d43;
					decoded = false;
					break;
				case 0xE0: 
					chars[0] = (char)0x0d46;
					break;
				case 0xE1: 
					chars[0] = (char)0x0d47;
					break;
				case 0xE2: 
					chars[0] = (char)0x0d48;
					break;	
				case 0xE3: 
					chars[0] = (char)0x0d48;
					break;
				case 0xE4: 
					chars[0] = (char)0x0d4a;
					break;
				case 0xE5: 
					chars[0] = (char)0x0d4b;
					break;
				case 0xE6: 
					chars[0] = (char)0x0d4c;
					break;
				case 0xE7: 
					chars[0] = (char)0x0d4c;
					break;
				case 0xE8: 
					chars[0] = (char)0x0d4d;
					break;
				case 0xEA: 
					chars[0] = (char)0x002e;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x0d66;
					break;
				case 0xF2: 
					chars[0] = (char)0x0d67;
					break;
				case 0xF3: 
					chars[0] = (char)0x0d68;
					break;
				case 0xF4: 
					chars[0] = (char)0x0d69;
					break;
				case 0xF5: 
					chars[0] = (char)0x0d6a;
					break;
				case 0xF6: 
					chars[0] = (char)0x0d6b;
					break;
				case 0xF7: 
					chars[0] = (char)0x0d6c;
					break;
				case 0xF8: 
					chars[0] = (char)0x0d6d;
					break;
				case 0xF9: 
					chars[0] = (char)0x0d6e;
					break;
				case 0xFA: 
					chars[0] = (char)0x0d6f;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// Several bytes here map to values below those of their neighbours, such as 0xAE, 0xAF and
		// 0xB2. 0xF0 has no case and gives '?' at once.
		case 74: //Gujarati
			{
				switch (b2)
				{
					//MUL chars
				case 0xA1:
					chars[0] = (char)0x0a81;
					decoded = false;
					break;
				case 0xA2:
					chars[0] = (char)0x0a82;
					break;
				case 0xA3:
					chars[0] = (char)0x0a83;
					break;
				case 0xA4:
					chars[0] = (char)0x0a85;
					break;
				case 0xA5:
					chars[0] = (char)0x0a86;
					break;
				case 0xA6:
					chars[0] = (char)0x0a87;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0a88;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0a89;
					break;
				case 0xA9:
					chars[0] = (char)0x0a8a;
					break;
				case 0xAA:
					chars[0] = (char)0x0a8b;
					decoded = false;
					break;
				case 0xAB:
					chars[0] = (char)0x0a8f;
					break;
				case 0xAC: 
					chars[0] = (char)0x0a8f;
					break;
				case 0xAD:
					chars[0] = (char)0x0a90;
					break;
				case 0xAE:
					chars[0] = (char)0x0a8d;
					break;
				case 0xAF:
					chars[0] = (char)0x0a8d;
					break;	
				case 0xB0:
					chars[0] = (char)0x0a93;
					break;					
				case 0xB1:
					chars[0] = (char)0x0a94;
					break;	
				case 0xB2:
					chars[0] = (char)0x0a91;
					break;
				case 0xB3:
					chars[0] = (char)0x0a95;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0a96;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0a97;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0a98;
					break;
				case 0xB7:
					chars[0] = (char)0x0a99;
					break;
				case 0xB8:
					chars[0] = (char)0x0a9a;
					break;
				case 0xB9:
					chars[0] = (char)0x0a9b;
					break;
				case 0xBA:
					chars[0] = (char)0x0a9c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x0a9d;
					break;
				case 0xBC:
					chars[0] = (char)0x0a9e;
					break;
				case 0xBD:
					chars[0] = (char)0x0a9f;
					break;
				case 0xBE:
					chars[0] = (char)0x0aa0;
					break;
				case 0xBF:
					chars[0] = (char)0x0aa1;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x0aa2;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x0aa3;
					break;
				case 0xC2:
					chars[0] = (char)0x0aa4;
					break;
				case 0xC3:
					chars[0] = (char)0x0aa5;
					break;
				case 0xC4:
					chars[0] = (char)0x0aa6;
					break;
				case 0xC5:
					chars[0] = (char)0x0aa7;
					break;
				case 0xC6:
					chars[0] = (char)0x0aa8;
					break;
				case 0xC7:
					chars[0] = (char)0x0aa8;
					break;
				case 0xC8:
					chars[0] = (char)0x0aaa;
					break;
				case 0xC9:
					chars[0] = (char)0x0aab;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x0aac;
					break;
				case 0xCB:
					chars[0] = (char)0x0aad;
					break;
				case 0xCC:
					chars[0] = (char)0x0aae;
					break;
				case 0xCD:
					chars[0] = (char)0x0aaf;
					break;
				case 0xCE:
					chars[0] = (char)0x0aaf;
					break;
				case 0xCF:
					chars[0] = (char)0x0ab0;
					break;
				case 0xD0:
					chars[0] = (char)0x0ab0;
					break;
				case 0xD1:
					chars[0] = (char)0x0ab2;
					break;
				case 0xD2:
					chars[0] = (char)0x0ab3;
					break;
				case 0xD3:
					chars[0] = (char)0x0ab3;
					break;
				case 0xD4:
					chars[0] = (char)0x0ab5;
					break;
				case 0xD5:
					chars[0] = (char)0x0ab6;
					break;
				case 0xD6:
					chars[0] = (char)0x0ab7;
					break;
				case 0xD7:
					chars[0] = (char)0x0ab8;
					break;
				case 0xD8:
					chars[0] = (char)0x0ab9;
					break;	
				case 0xDA:
					chars[0] = (char)0x0abe;
					break;
				case 0xDB:
					chars[0] = (char)0x0abf;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x0ac0;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x0ac1;
					break;
				case 0xDE: 
					chars[0] = (char)0x0ac2;
					break;
				case 0xDF: 
					chars[0] = (char)0x0ac3;
					decoded = false;
					break;
				case 0xE0: 
					chars[0] = (char)0x0ac7;
					break;
				case 0xE1: 
					chars[0] = (char)0x0ac7;
					break;
				case 0xE2: 
					chars[0] = (char)0x0ac8;
					break;	
				case 0xE3: 
					chars[0] = (char)0x0ac5;
					break;
				case 0xE4: 
					chars[0] = (char)0x0acb;
					break;
				case 0xE5: 
					chars[0] = (char)0x0acb;
					break;
				case 0xE6: 
					chars[0] = (char)0x0acc;
					break;
				case 0xE7: 
					chars[0] = (char)0x0ac9;
					break;
				case 0xE8: 
					chars[0] = (char)0x0acd;
					break;
				case 0xE9: 
					chars[0] = (char)0x0abc;
					break;
				// Held so that 0xEAE9 can pair; if the next byte is not 0xE9, decodeChunk emits
				// this '.' instead.
				case 0xEA: 
					chars[0] = (char)0x002e;
					decoded = false;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x0ae6;
					break;
				case 0xF2: 
					chars[0] = (char)0x0ae7;
					break;
				case 0xF3: 
					chars[0] = (char)0x0ae8;
					break;
				case 0xF4: 
					chars[0] = (char)0x0ae9;
					break;
				case 0xF5: 
					chars[0] = (char)0x0aea;
					break;
				case 0xF6: 
					chars[0] = (char)0x0aeb;
					break;
				case 0xF7: 
					chars[0] = (char)0x0aec;
					break;
				case 0xF8: 
					chars[0] = (char)0x0aed;
					break;
				case 0xF9: 
					chars[0] = (char)0x0aee;
					break;
				case 0xFA: 
					chars[0] = (char)0x0aef;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// 0xA1, 0xA3, 0xAA, 0xD9 and 0xDF have no case and give '?'. 0xA6, 0xA7, 0xB3, 0xBF, 0xDB,
		// 0xDC and 0xF0 are held although decodePair has no mode 75 pair starting with them, so
		// they come out alone on the next byte.
		case 75: //Gurmukhi
			{
				switch (b2)
				{
				//MUL chars
				case 0xA2:
					chars[0] = (char)0x0a02;
					break;
				case 0xA4:
					chars[0] = (char)0x0a05;
					break;
				case 0xA5:
					chars[0] = (char)0x0a06;
					break;
				case 0xA6:
					chars[0] = (char)0x0a07;
					decoded = false;
					break;
				case 0xA7:
					chars[0] = (char)0x0a08;
					decoded = false;
					break;
				case 0xA8:
					chars[0] = (char)0x0a09;
					break;
				case 0xA9:
					chars[0] = (char)0x0a0a;
					break;
				case 0xAB:
					chars[0] = (char)0x0a0f;
					break;
				case 0xAC: 
					chars[0] = (char)0x0a0f;
					break;
				case 0xAD:
					chars[0] = (char)0x0a10;
					break;
				case 0xAE:
					chars[0] = (char)0x0a10;
					break;
				case 0xAF:
					chars[0] = (char)0x0a10;
					break;	
				case 0xB0:
					chars[0] = (char)0x0a13;
					break;					
				case 0xB1:
					chars[0] = (char)0x0a14;
					break;	
				case 0xB2:
					chars[0] = (char)0x0a14;
					break;
				case 0xB3:
					chars[0] = (char)0x0a15;
					decoded = false;
					break;
				case 0xB4:
					chars[0] = (char)0x0a16;
					decoded = false;
					break;
				case 0xB5:
					chars[0] = (char)0x0a17;
					decoded = false;
					break;
				case 0xB6:
					chars[0] = (char)0x0a18;
					break;
				case 0xB7:
					chars[0] = (char)0x0a19;
					break;
				case 0xB8:
					chars[0] = (char)0x0a1a;
					break;
				case 0xB9:
					chars[0] = (char)0x0a1b;
					break;
				case 0xBA:
					chars[0] = (char)0x0a1c;
					decoded = false;
					break;
				case 0xBB:
					chars[0] = (char)0x0a1d;
					break;
				case 0xBC:
					chars[0] = (char)0x0a1e;
					break;
				case 0xBD:
					chars[0] = (char)0x0a1f;
					break;
				case 0xBE:
					chars[0] = (char)0x0a20;
					break;
				case 0xBF:
					chars[0] = (char)0x0a21;
					decoded = false;
					break;
				case 0xC0:
					chars[0] = (char)0x0a22;
					decoded = false;
					break;
				case 0xC1:
					chars[0] = (char)0x0a23;
					break;
				case 0xC2:
					chars[0] = (char)0x0a24;
					break;
				case 0xC3:
					chars[0] = (char)0x0a25;
					break;
				case 0xC4:
					chars[0] = (char)0x0a26;
					break;
				case 0xC5:
					chars[0] = (char)0x0a27;
					break;
				case 0xC6:
					chars[0] = (char)0x0a28;
					break;
				case 0xC7:
					chars[0] = (char)0x0a28;
					break;
				case 0xC8:
					chars[0] = (char)0x0a2a;
					break;
				case 0xC9:
					chars[0] = (char)0x0a2b;
					decoded = false;
					break;
				case 0xCA:
					chars[0] = (char)0x0a2c;
					break;
				case 0xCB:
					chars[0] = (char)0x0a2d;
					break;
				case 0xCC:
					chars[0] = (char)0x0a2e;
					break;
				case 0xCD:
					chars[0] = (char)0x0a2f;
					break;
				case 0xCE:
					chars[0] = (char)0x0a2f;
					break;
				case 0xCF:
					chars[0] = (char)0x0a30;
					break;
				case 0xD0:
					chars[0] = (char)0x0a30;
					break;
				case 0xD1:
					chars[0] = (char)0x0a32;
					break;
				case 0xD2:
					chars[0] = (char)0x0a33;
					break;
				case 0xD3:
					chars[0] = (char)0x0a33;
					break;
				case 0xD4:
					chars[0] = (char)0x0a35;
					break;
				case 0xD5:
					chars[0] = (char)0x0a36;
					break;
				case 0xD6:
					chars[0] = (char)0x0a36;
					break;
				case 0xD7:
					chars[0] = (char)0x0a38;
					break;
				case 0xD8:
					chars[0] = (char)0x0a39;
					break;	
				case 0xDA:
					chars[0] = (char)0x0a3e;
					break;
				case 0xDB:
					chars[0] = (char)0x0a3f;
					decoded = false;
					break;
				case 0xDC:
					chars[0] = (char)0x0a40;
					decoded = false;
					break;
				case 0xDD:
					chars[0] = (char)0x0a41;
					break;
				case 0xDE: 
					chars[0] = (char)0x0a42;
					break;
				case 0xE0: 
					chars[0] = (char)0x0a47;
					break;
				case 0xE1: 
					chars[0] = (char)0x0a47;
					break;
				case 0xE2: 
					chars[0] = (char)0x0a48;
					break;	
				case 0xE3: 
					chars[0] = (char)0x0a48;
					break;
				case 0xE4: 
					chars[0] = (char)0x0a4b;
					break;
				case 0xE5: 
					chars[0] = (char)0x0a4b;
					break;
				case 0xE6: 
					chars[0] = (char)0x0a4c;
					break;
				case 0xE7: 
					chars[0] = (char)0x0a4c;
					break;
				case 0xE8: 
					chars[0] = (char)0x0a4d;
					break;
				case 0xE9: 
					chars[0] = (char)0x0a3c;
					break;
				case 0xEA: 
					chars[0] = (char)0x002e;
					break;
				case 0xEF: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF0: 
					chars[0] = (char)0x003f;
					decoded = false;
					break;
				case 0xF1: 
					chars[0] = (char)0x0a66;
					break;
				case 0xF2: 
					chars[0] = (char)0x0a67;
					break;
				case 0xF3: 
					chars[0] = (char)0x0a68;
					break;
				case 0xF4: 
					chars[0] = (char)0x0a69;
					break;
				case 0xF5: 
					chars[0] = (char)0x0a6a;
					break;
				case 0xF6: 
					chars[0] = (char)0x0a6b;
					break;
				case 0xF7: 
					chars[0] = (char)0x0a6c;
					break;
				case 0xF8: 
					chars[0] = (char)0x0a6d;
					break;
				case 0xF9: 
					chars[0] = (char)0x0a6e;
					break;
				case 0xFA: 
					chars[0] = (char)0x0a6f;
					break;					
				default:
					chars[0] = (char)'?';
				    break;
				}
			}
			break;
		// Every byte above 0x9F, 0xEF included, is a final '?' here. Nothing is ever held under an
		// unsupported mode, so no switch sequence is recognised in it.
		default:
			decoded = true;
			chars[0] = (char)'?'; // unsupported script mode
			break;
		}
		// true tells decodeChunk to emit chars[0] now; false tells it to hold the byte and keep
		// chars[0] as the fallback.
		return decoded;
	}
}
