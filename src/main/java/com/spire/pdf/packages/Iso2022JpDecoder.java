/*
 * Decodes ISO-2022-JP style byte streams to chars by switching between single-byte, kana and
 * double-byte tables. Escape sequences and shift bytes 14/15 change the switching state.
 * decodeChunk drives each byte through the abstract processByte, which decides whether the byte is
 * part of an escape sequence and which charset it selects. Bytes that might still turn out to be
 * an escape are held in a three-byte buffer, together with their tentative chars. The buffer,
 * charset and shift state live in fields, so a sequence split across calls carries over until
 * flushDecoder resets them.
 */
package com.spire.pdf.packages;

abstract public class Iso2022JpDecoder extends AbstractCodec {
	/**
	 * Bytes held back because they may start an escape sequence or a double-byte pair; at most
	 * three are buffered before they are written out.
	 */
	private byte[] abtByte = new byte[3];
	/**
	 * Number of valid entries in abtByte, from 0 to 3; it also selects which branch of decodeChunk
	 * handles the next byte.
	 */
	private int nByte = 0;
	/**
	 * Tentative chars for the buffered bytes, written out in place of the bytes if no escape
	 * sequence completes.
	 */
	private char[] achar = new char[3];
	/**
	 * Current charset; it persists across decodeChunk calls and changes only when processByte
	 * reports a completed escape sequence, or when flushDecoder resets it.
	 */
	private CharsetMode nCharset = CharsetMode.ASCII;
	/**
	 * True after byte 14 and false after byte 15; while set, every byte goes through decodeKana
	 * regardless of nCharset.
	 */
	private boolean bShift = false;
	/**
	 * Lookup table used by decodeDouble; flushDecoder does not reset it.
	 */
	private JisTable jisTable = JisTable.DEFAULT;

	/**
	 * Decodes count bytes from bytes[index] into chars from charIndex and returns how many chars
	 * were written; when flush is true, the remaining buffered chars are written out and the state
	 * is reset.
	 */
	@Override
	public int decodeChunk(byte[] bytes, int index, int count, char[] chars,
			int charIndex, boolean flush) {

		// All checks run before any state changes, so a rejected call leaves the buffer and
		// charset untouched.
		if (bytes == null)
			throw new NullArgumentException("bytes");

		if (chars == null)
			throw new NullArgumentException(ResourceStrings
					.getString(""));
		if (index < 0 || index > bytes.length)
			throw new ArgumentOutOfRangeException2(ErrorMessages37
					.getMessage(""));
		if (count < 0 || index + count > bytes.length)
			throw new ArgumentOutOfRangeException2(ResourceStrings
					.getString(""));
		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException2(ErrorMessages37
					.getMessage(""));

		// Kept so the return value can be the number of chars written in this call alone.
		int nCharIndex = charIndex;
		// Local to the call, so the suppression of repeated shift bytes does not carry into the
		// next call.
		boolean escaped = false;
		byte c;
		// One-element arrays act as out-parameters for processByte; they are created once per
		// call, so shifts[0] keeps whatever processByte last wrote.
		CharsetMode[] charsets = new CharsetMode[] { nCharset };
		boolean[] shifts = new boolean[] { false };

		// Each byte takes exactly one path: it either goes through escape handling and continues,
		// or first drains any buffered bytes and then is decoded as an ordinary byte.
		for (; count > 0; --count) {
			c = bytes[index++];

			// the byte belongs to an escape sequence
			if (processByte(abtByte, nByte, c, shifts, charsets)) {
				// Because decodeChunk never clears shifts[0] between bytes, processByte has to set
				// it on every call that returns true.
				if (shifts[0]) {
					// escape sequence complete: switch the charset
					if (charsets[0] != nCharset)
						nCharset = charsets[0];
					// A completed escape ends any shift state and drops the buffered escape bytes,
					// which are never written out.
					bShift = false;
					escaped = false;
					abtByte = new byte[3];
					achar = new char[3];
					nByte = 0;
					continue;
				}
				// The escape byte is buffered with a tentative char in the current charset, so it
				// can be written out as text if the sequence later fails.
				abtByte[nByte++] = c;
				switch (nCharset) {
				case ASCII:
					if (bShift) {
						achar[nByte - 1] = decodeKana(c);
						break;
					}
					achar[nByte - 1] = decodeSingleByte(c);
					break;
				case KANA:
					achar[nByte - 1] = decodeKana(c);
					break;
				case JIS0208:
					if (bShift) {
						achar[nByte - 1] = decodeKana(c);
						break;
					}
					// In double-byte mode the buffered bytes are read as pairs, for example
					// buffered 0x24,0x42 gives achar[0] = table[0x2442] and a third byte gives
					// achar[1] = table[0x00xx].
					switch (nByte) {
					case 1:
						achar[0] = decodeDouble((byte) 0, abtByte[0]);
						break;
					case 2:
						achar[0] = decodeDouble(abtByte[0], abtByte[1]);
						break;
					case 3:
						achar[1] = decodeDouble((byte) 0, abtByte[2]);
						break;
					}
					break;
				}
				continue;
			}

			// an unfinished escape sequence is written out as text
			if (nByte == 3) {
				// In double-byte mode, three buffered bytes plus this one form two pairs, for
				// example b0,b1 and b2,c, so this byte is consumed here and the loop continues.
				if (!bShift && nCharset != CharsetMode.ASCII
						&& nCharset != CharsetMode.KANA) {

					chars[charIndex++] = decodeDouble(abtByte[0],
							abtByte[1]);
					chars[charIndex++] = decodeDouble(abtByte[2], c);
					abtByte = new byte[3];
					achar = new char[3];
					nByte = 0;
					continue;
				}

				// Otherwise each buffered byte becomes its own tentative char; after the reset,
				// nByte is 0 and this byte is decoded by the nByte == 0 branch below.
				chars[charIndex++] = achar[0];
				chars[charIndex++] = achar[1];
				chars[charIndex++] = achar[2];
				abtByte = new byte[3];
				achar = new char[3];
				nByte = 0;
			}
			// Two buffered bytes are drained before this byte is decoded as a fresh one.
			if (nByte == 2) {
				if (bShift || nCharset == CharsetMode.ASCII
						|| nCharset == CharsetMode.KANA) {

					chars[charIndex++] = achar[0];
					chars[charIndex++] = achar[1];
					abtByte = new byte[3];
					achar = new char[3];
					nByte = 0;
				}

				else {

					// In double-byte mode, achar[0] already holds the pair decoded from abtByte[0]
					// and abtByte[1], so one char covers both bytes.
					chars[charIndex++] = achar[0];
					abtByte = new byte[3];
					achar = new char[3];
					nByte = 0;
				}

			}
			if (nByte == 1) {
				if (!bShift && nCharset != CharsetMode.ASCII
						&& nCharset != CharsetMode.KANA) {
					// A single buffered lead byte pairs with this byte, for example lead 0x30 then
					// 0x21 gives table[0x3021], consuming both.
					if (c != 27 || abtByte[0] != 27) {
						chars[charIndex++] = decodeDouble(abtByte[0], c);
						achar = new char[3];
						abtByte = new byte[3];
						nByte = 0;
						continue;
					}
					// When both the buffered byte and this one are 27, the tentative char is
					// written and the buffer is left as it is.
					chars[charIndex++] = achar[0];
				}

				else {
					// In single-byte modes the buffered byte becomes one char, and this byte then
					// continues into the nByte == 0 branch.
					chars[charIndex++] = achar[0];
					abtByte = new byte[3];
					achar = new char[3];
					nByte = 0;
				}

			}
			if (nByte == 0) {
				// shift out (14) / shift in (15)
				if ((c & 0xff) == 14 || (c & 0xff) == 15) {
					// After a repeated shift-out in this call, all later shift bytes in the same
					// call are ignored.
					if (escaped)
						continue;

					if (bShift && (c & 0xff) == 14)
						escaped = true;
					bShift = (c & 0xff) == 14;
					continue;
				}

				else if (c == 27) {

					// Byte 27 is buffered rather than decoded, because processByte may claim the
					// bytes that follow as part of an escape sequence.
					abtByte[nByte++] = c;

					// The tentative char follows the same precedence as ordinary bytes: shift
					// state first, then charset.
					if (bShift) {
						achar[0] = decodeKana(c);
						continue;
					}
					switch (nCharset) {
					case ASCII:
						achar[0] = decodeSingleByte(c);
						break;
					case KANA:
						achar[0] = decodeKana(c);
						break;
					case JIS0208:
						achar[0] = decodeDouble((byte) 0, c);
						break;
					}
					continue;
				}

				else {
					// While shifted, each byte maps straight to one kana char with no buffering.
					if (bShift) {
						chars[charIndex++] = decodeKana(c);
						continue;
					}

					switch (nCharset) {
					case ASCII:
						chars[charIndex++] = decodeSingleByte(c);
						break;
					case KANA:
						chars[charIndex++] = decodeKana(c);
						break;
					case JIS0208:
						// A double-byte lead cannot be decoded alone, so it is buffered with a
						// one-byte tentative value, which is written only if no trail byte pairs
						// with it before a flush.
						abtByte[nByte++] = c;
						achar[0] = decodeDouble((byte) 0, c);
						break;
					}
					continue;
				}

			}
		}

		// Without flush, buffered bytes stay pending so a following call can complete their
		// sequence or pair.
		if (flush) {
			if (nByte > 0) {
				if (!bShift && nCharset != CharsetMode.ASCII
						&& nCharset != CharsetMode.KANA) {
					// In double-byte mode achar[0] covers the first two bytes, and a third byte
					// has its own tentative char in achar[1].
					chars[charIndex++] = achar[0];
					if (nByte > 2)
						chars[charIndex++] = achar[1];
				} else {
					// In single-byte or shifted modes there is one tentative char per buffered
					// byte.
					for (int i = 0; i < nByte; ++i) {
						chars[charIndex++] = achar[i];
					}
				}
			}
			// Resets buffer, shift and charset, so the next call starts in ASCII mode.
			flushDecoder();
		}
		// Counts only chars written in this call; bytes still buffered add nothing yet.
		return charIndex - nCharIndex;
	}

	/**
	 * Sets the same starting state as the field initialisers and flushDecoder: empty buffer,
	 * ASCII, unshifted.
	 */
	public Iso2022JpDecoder() {
		abtByte = new byte[3];
		nByte = 0;
		achar = new char[3];
		nCharset = CharsetMode.ASCII;
		bShift = false;
	}

	/**
	 * Maps 0xA1..0xDF and 0x21..0x5F onto the same range 0xFF61..0xFF9F, so kana bytes decode the
	 * same whether or not their high bit is set.
	 */
	public char decodeKana(byte b) {
		int cCode;
		// For example 0xB1 gives 0xFF71, and 0x31 gives 0xFF71 as well; in each range the result
		// is the byte plus a fixed offset.
		switch (b & 0xff) {
		case 0xa1:
			cCode = 0xff61;
			break;
		case 0xa2:
			cCode = 0xff62;
			break;
		case 0xa3:
			cCode = 0xff63;
			break;
		case 0xa4:
			cCode = 0xff64;
			break;
		case 0xa5:
			cCode = 0xff65;
			break;
		case 0xa6:
			cCode = 0xff66;
			break;
		case 0xa7:
			cCode = 0xff67;
			break;
		case 0xa8:
			cCode = 0xff68;
			break;
		case 0xa9:
			cCode = 0xff69;
			break;
		case 0xaa:
			cCode = 0xff6a;
			break;
		case 0xab:
			cCode = 0xff6b;
			break;
		case 0xac:
			cCode = 0xff6c;
			break;
		case 0xad:
			cCode = 0xff6d;
			break;
		case 0xae:
			cCode = 0xff6e;
			break;
		case 0xaf:
			cCode = 0xff6f;
			break;
		case 0xb0:
			cCode = 0xff70;
			break;
		case 0xb1:
			cCode = 0xff71;
			break;
		case 0xb2:
			cCode = 0xff72;
			break;
		case 0xb3:
			cCode = 0xff73;
			break;
		case 0xb4:
			cCode = 0xff74;
			break;
		case 0xb5:
			cCode = 0xff75;
			break;
		case 0xb6:
			cCode = 0xff76;
			break;
		case 0xb7:
			cCode = 0xff77;
			break;
		case 0xb8:
			cCode = 0xff78;
			break;
		case 0xb9:
			cCode = 0xff79;
			break;
		case 0xba:
			cCode = 0xff7a;
			break;
		case 0xbb:
			cCode = 0xff7b;
			break;
		case 0xbc:
			cCode = 0xff7c;
			break;
		case 0xbd:
			cCode = 0xff7d;
			break;
		case 0xbe:
			cCode = 0xff7e;
			break;
		case 0xbf:
			cCode = 0xff7f;
			break;
		case 0xc0:
			cCode = 0xff80;
			break;
		case 0xc1:
			cCode = 0xff81;
			break;
		case 0xc2:
			cCode = 0xff82;
			break;
		case 0xc3:
			cCode = 0xff83;
			break;
		case 0xc4:
			cCode = 0xff84;
			break;
		case 0xc5:
			cCode = 0xff85;
			break;
		case 0xc6:
			cCode = 0xff86;
			break;
		case 0xc7:
			cCode = 0xff87;
			break;
		case 0xc8:
			cCode = 0xff88;
			break;
		case 0xc9:
			cCode = 0xff89;
			break;
		case 0xca:
			cCode = 0xff8a;
			break;
		case 0xcb:
			cCode = 0xff8b;
			break;
		case 0xcc:
			cCode = 0xff8c;
			break;
		case 0xcd:
			cCode = 0xff8d;
			break;
		case 0xce:
			cCode = 0xff8e;
			break;
		case 0xcf:
			cCode = 0xff8f;
			break;
		case 0xd0:
			cCode = 0xff90;
			break;
		case 0xd1:
			cCode = 0xff91;
			break;
		case 0xd2:
			cCode = 0xff92;
			break;
		case 0xd3:
			cCode = 0xff93;
			break;
		case 0xd4:
			cCode = 0xff94;
			break;
		case 0xd5:
			cCode = 0xff95;
			break;
		case 0xd6:
			cCode = 0xff96;
			break;
		case 0xd7:
			cCode = 0xff97;
			break;
		case 0xd8:
			cCode = 0xff98;
			break;
		case 0xd9:
			cCode = 0xff99;
			break;
		case 0xda:
			cCode = 0xff9a;
			break;
		case 0xdb:
			cCode = 0xff9b;
			break;
		case 0xdc:
			cCode = 0xff9c;
			break;
		case 0xdd:
			cCode = 0xff9d;
			break;
		case 0xde:
			cCode = 0xff9e;
			break;
		case 0xdf:
			cCode = 0xff9f;
			break;
		case 0x21:
			cCode = 0xff61;
			break;
		case 0x22:
			cCode = 0xff62;
			break;
		case 0x23:
			cCode = 0xff63;
			break;
		case 0x24:
			cCode = 0xff64;
			break;
		case 0x25:
			cCode = 0xff65;
			break;
		case 0x26:
			cCode = 0xff66;
			break;
		case 0x27:
			cCode = 0xff67;
			break;
		case 0x28:
			cCode = 0xff68;
			break;
		case 0x29:
			cCode = 0xff69;
			break;
		case 0x2a:
			cCode = 0xff6a;
			break;
		case 0x2b:
			cCode = 0xff6b;
			break;
		case 0x2c:
			cCode = 0xff6c;
			break;
		case 0x2d:
			cCode = 0xff6d;
			break;
		case 0x2e:
			cCode = 0xff6e;
			break;
		case 0x2f:
			cCode = 0xff6f;
			break;
		case 0x30:
			cCode = 0xff70;
			break;
		case 0x31:
			cCode = 0xff71;
			break;
		case 0x32:
			cCode = 0xff72;
			break;
		case 0x33:
			cCode = 0xff73;
			break;
		case 0x34:
			cCode = 0xff74;
			break;
		case 0x35:
			cCode = 0xff75;
			break;
		case 0x36:
			cCode = 0xff76;
			break;
		case 0x37:
			cCode = 0xff77;
			break;
		case 0x38:
			cCode = 0xff78;
			break;
		case 0x39:
			cCode = 0xff79;
			break;
		case 0x3a:
			cCode = 0xff7a;
			break;
		case 0x3b:
			cCode = 0xff7b;
			break;
		case 0x3c:
			cCode = 0xff7c;
			break;
		case 0x3d:
			cCode = 0xff7d;
			break;
		case 0x3e:
			cCode = 0xff7e;
			break;
		case 0x3f:
			cCode = 0xff7f;
			break;
		case 0x40:
			cCode = 0xff80;
			break;
		case 0x41:
			cCode = 0xff81;
			break;
		case 0x42:
			cCode = 0xff82;
			break;
		case 0x43:
			cCode = 0xff83;
			break;
		case 0x44:
			cCode = 0xff84;
			break;
		case 0x45:
			cCode = 0xff85;
			break;
		case 0x46:
			cCode = 0xff86;
			break;
		case 0x47:
			cCode = 0xff87;
			break;
		case 0x48:
			cCode = 0xff88;
			break;
		case 0x49:
			cCode = 0xff89;
			break;
		case 0x4a:
			cCode = 0xff8a;
			break;
		case 0x4b:
			cCode = 0xff8b;
			break;
		case 0x4c:
			cCode = 0xff8c;
			break;
		case 0x4d:
			cCode = 0xff8d;
			break;
		case 0x4e:
			cCode = 0xff8e;
			break;
		case 0x4f:
			cCode = 0xff8f;
			break;
		case 0x50:
			cCode = 0xff90;
			break;
		case 0x51:
			cCode = 0xff91;
			break;
		case 0x52:
			cCode = 0xff92;
			break;
		case 0x53:
			cCode = 0xff93;
			break;
		case 0x54:
			cCode = 0xff94;
			break;
		case 0x55:
			cCode = 0xff95;
			break;
		case 0x56:
			cCode = 0xff96;
			break;
		case 0x57:
			cCode = 0xff97;
			break;
		case 0x58:
			cCode = 0xff98;
			break;
		case 0x59:
			cCode = 0xff99;
			break;
		case 0x5a:
			cCode = 0xff9a;
			break;
		case 0x5b:
			cCode = 0xff9b;
			break;
		case 0x5c:
			cCode = 0xff9c;
			break;
		case 0x5d:
			cCode = 0xff9d;
			break;
		case 0x5e:
			cCode = 0xff9e;
			break;
		case 0x5f:
			cCode = 0xff9f;
			break;
		// Any byte outside both ranges, including byte 27, becomes 0x30FB.
		default:
			cCode = (int) 0x30fb;
			break;
		}
		return (char) cCode;
	}

	/**
	 * Decodes without flushing, so a trailing partial sequence stays buffered for the next call.
	 */
	@Override
	public int convertToChars(byte[] bytes, int index, int count, char[] chars,
			int charIndex) {
		int result = decodeChunk(bytes, index, count, chars, charIndex, false);
		return result;
	}

	/**
	 * Returns the number of chars the bytes would decode to by running a real decode into a
	 * scratch array, so the fields change exactly as they would in a real decode.
	 */
	@Override
	public int convertBytesChecked(byte[] bytes, int index, int count, boolean flush) {
		if (bytes == null)
			throw new NullArgumentException("bytes");

		if (index < 0 || index > bytes.length)
			throw new ArgumentOutOfRangeException2("index");
		if (count < 0 || count > bytes.length - index)
			throw new ArgumentOutOfRangeException2(ResourceStrings
					.getString(""));
		// The scratch array is sized to the byte count and discarded after the call; only the
		// returned count is used.
		char[] chars = new char[count];
		return decodeChunk(bytes, index, count, chars, 0, flush);
	}

	/**
	 * Maps one byte to a char: 0x00..0x0D, 0x10..0x7F and 0x80 map to themselves, 0xA1..0xDF map
	 * as in decodeKana, and the other high bytes map to fixed values.
	 */
	public char decodeSingleByte(byte b) {
		int cCode;
		// Bytes 0x0E and 0x0F have no case and fall to the default 0x3F; byte 0x3F also reaches
		// the default, so it still maps to itself.
		switch (b & 0xff) {
		case 0x80:
			cCode = 0x80;
			break;
		case 0x81:
			cCode = 0x30fb;
			break;
		case 0x82:
			cCode = 0x30fb;
			break;
		case 0x83:
			cCode = 0x30fb;
			break;
		case 0x84:
			cCode = 0x30fb;
			break;
		case 0x85:
			cCode = 0x30fb;
			break;
		case 0x86:
			cCode = 0x30fb;
			break;
		case 0x87:
			cCode = 0x30fb;
			break;
		case 0x88:
			cCode = 0x30fb;
			break;
		case 0x89:
			cCode = 0x30fb;
			break;
		case 0x8a:
			cCode = 0x30fb;
			break;
		case 0x8b:
			cCode = 0x30fb;
			break;
		case 0x8c:
			cCode = 0x30fb;
			break;
		case 0x8d:
			cCode = 0x30fb;
			break;
		case 0x8e:
			cCode = 0x30fb;
			break;
		case 0x8f:
			cCode = 0x30fb;
			break;
		case 0x90:
			cCode = 0x30fb;
			break;
		case 0x91:
			cCode = 0x30fb;
			break;
		case 0x92:
			cCode = 0x30fb;
			break;
		case 0x93:
			cCode = 0x30fb;
			break;
		case 0x94:
			cCode = 0x30fb;
			break;
		case 0x95:
			cCode = 0x30fb;
			break;
		case 0x96:
			cCode = 0x30fb;
			break;
		case 0x97:
			cCode = 0x30fb;
			break;
		case 0x98:
			cCode = 0x30fb;
			break;
		case 0x99:
			cCode = 0x30fb;
			break;
		case 0x9a:
			cCode = 0x30fb;
			break;
		case 0x9b:
			cCode = 0x30fb;
			break;
		case 0x9c:
			cCode = 0x30fb;
			break;
		case 0x9d:
			cCode = 0x30fb;
			break;
		case 0x9e:
			cCode = 0x30fb;
			break;
		case 0x9f:
			cCode = 0x30fb;
			break;
		case 0xa0:
			cCode = 0xf8f0;
			break;
		case 0xa1:
			cCode = 0xff61;
			break;
		case 0xa2:
			cCode = 0xff62;
			break;
		case 0xa3:
			cCode = 0xff63;
			break;
		case 0xa4:
			cCode = 0xff64;
			break;
		case 0xa5:
			cCode = 0xff65;
			break;
		case 0xa6:
			cCode = 0xff66;
			break;
		case 0xa7:
			cCode = 0xff67;
			break;
		case 0xa8:
			cCode = 0xff68;
			break;
		case 0xa9:
			cCode = 0xff69;
			break;
		case 0xaa:
			cCode = 0xff6a;
			break;
		case 0xab:
			cCode = 0xff6b;
			break;
		case 0xac:
			cCode = 0xff6c;
			break;
		case 0xad:
			cCode = 0xff6d;
			break;
		case 0xae:
			cCode = 0xff6e;
			break;
		case 0xaf:
			cCode = 0xff6f;
			break;
		case 0xb0:
			cCode = 0xff70;
			break;
		case 0xb1:
			cCode = 0xff71;
			break;
		case 0xb2:
			cCode = 0xff72;
			break;
		case 0xb3:
			cCode = 0xff73;
			break;
		case 0xb4:
			cCode = 0xff74;
			break;
		case 0xb5:
			cCode = 0xff75;
			break;
		case 0xb6:
			cCode = 0xff76;
			break;
		case 0xb7:
			cCode = 0xff77;
			break;
		case 0xb8:
			cCode = 0xff78;
			break;
		case 0xb9:
			cCode = 0xff79;
			break;
		case 0xba:
			cCode = 0xff7a;
			break;
		case 0xbb:
			cCode = 0xff7b;
			break;
		case 0xbc:
			cCode = 0xff7c;
			break;
		case 0xbd:
			cCode = 0xff7d;
			break;
		case 0xbe:
			cCode = 0xff7e;
			break;
		case 0xbf:
			cCode = 0xff7f;
			break;
		case 0xc0:
			cCode = 0xff80;
			break;
		case 0xc1:
			cCode = 0xff81;
			break;
		case 0xc2:
			cCode = 0xff82;
			break;
		case 0xc3:
			cCode = 0xff83;
			break;
		case 0xc4:
			cCode = 0xff84;
			break;
		case 0xc5:
			cCode = 0xff85;
			break;
		case 0xc6:
			cCode = 0xff86;
			break;
		case 0xc7:
			cCode = 0xff87;
			break;
		case 0xc8:
			cCode = 0xff88;
			break;
		case 0xc9:
			cCode = 0xff89;
			break;
		case 0xca:
			cCode = 0xff8a;
			break;
		case 0xcb:
			cCode = 0xff8b;
			break;
		case 0xcc:
			cCode = 0xff8c;
			break;
		case 0xcd:
			cCode = 0xff8d;
			break;
		case 0xce:
			cCode = 0xff8e;
			break;
		case 0xcf:
			cCode = 0xff8f;
			break;
		case 0xd0:
			cCode = 0xff90;
			break;
		case 0xd1:
			cCode = 0xff91;
			break;
		case 0xd2:
			cCode = 0xff92;
			break;
		case 0xd3:
			cCode = 0xff93;
			break;
		case 0xd4:
			cCode = 0xff94;
			break;
		case 0xd5:
			cCode = 0xff95;
			break;
		case 0xd6:
			cCode = 0xff96;
			break;
		case 0xd7:
			cCode = 0xff97;
			break;
		case 0xd8:
			cCode = 0xff98;
			break;
		case 0xd9:
			cCode = 0xff99;
			break;
		case 0xda:
			cCode = 0xff9a;
			break;
		case 0xdb:
			cCode = 0xff9b;
			break;
		case 0xdc:
			cCode = 0xff9c;
			break;
		case 0xdd:
			cCode = 0xff9d;
			break;
		case 0xde:
			cCode = 0xff9e;
			break;
		case 0xdf:
			cCode = 0xff9f;
			break;
		case 0xe0:
			cCode = 0x30fb;
			break;
		case 0xe1:
			cCode = 0x30fb;
			break;
		case 0xe2:
			cCode = 0x30fb;
			break;
		case 0xe3:
			cCode = 0x30fb;
			break;
		case 0xe4:
			cCode = 0x30fb;
			break;
		case 0xe5:
			cCode = 0x30fb;
			break;
		case 0xe6:
			cCode = 0x30fb;
			break;
		case 0xe7:
			cCode = 0x30fb;
			break;
		case 0xe8:
			cCode = 0x30fb;
			break;
		case 0xe9:
			cCode = 0x30fb;
			break;
		case 0xea:
			cCode = 0x30fb;
			break;
		case 0xeb:
			cCode = 0x30fb;
			break;
		case 0xec:
			cCode = 0x30fb;
			break;
		case 0xed:
			cCode = 0x30fb;
			break;
		case 0xee:
			cCode = 0x30fb;
			break;
		case 0xef:
			cCode = 0x30fb;
			break;
		case 0xf0:
			cCode = 0x30fb;
			break;
		case 0xf1:
			cCode = 0x30fb;
			break;
		case 0xf2:
			cCode = 0x30fb;
			break;
		case 0xf3:
			cCode = 0x30fb;
			break;
		case 0xf4:
			cCode = 0x30fb;
			break;
		case 0xf5:
			cCode = 0x30fb;
			break;
		case 0xf6:
			cCode = 0x30fb;
			break;
		case 0xf7:
			cCode = 0x30fb;
			break;
		case 0xf8:
			cCode = 0x30fb;
			break;
		case 0xf9:
			cCode = 0x30fb;
			break;
		case 0xfa:
			cCode = 0x30fb;
			break;
		case 0xfb:
			cCode = 0x30fb;
			break;
		case 0xfc:
			cCode = 0x30fb;
			break;
		case 0xfd:
			cCode = 0xf8f1;
			break;
		case 0xfe:
			cCode = 0xf8f2;
			break;
		case 0xff:
			cCode = 0xf8f3;
			break;
		case 0x0:
			cCode = 0x0;
			break;
		case 0x1:
			cCode = 0x1;
			break;
		case 0x2:
			cCode = 0x2;
			break;
		case 0x3:
			cCode = 0x3;
			break;
		case 0x4:
			cCode = 0x4;
			break;
		case 0x5:
			cCode = 0x5;
			break;
		case 0x6:
			cCode = 0x6;
			break;
		case 0x7:
			cCode = 0x7;
			break;
		case 0x8:
			cCode = 0x8;
			break;
		case 0x9:
			cCode = 0x9;
			break;
		case 0xa:
			cCode = 0xa;
			break;
		case 0xb:
			cCode = 0xb;
			break;
		case 0xc:
			cCode = 0xc;
			break;
		case 0xd:
			cCode = 0xd;
			break;
		case 0x20:
			cCode = 0x20;
			break;
		case 0x10:
			cCode = 0x10;
			break;
		case 0x11:
			cCode = 0x11;
			break;
		case 0x12:
			cCode = 0x12;
			break;
		case 0x13:
			cCode = 0x13;
			break;
		case 0x14:
			cCode = 0x14;
			break;
		case 0x15:
			cCode = 0x15;
			break;
		case 0x16:
			cCode = 0x16;
			break;
		case 0x17:
			cCode = 0x17;
			break;
		case 0x18:
			cCode = 0x18;
			break;
		case 0x19:
			cCode = 0x19;
			break;
		case 0x1a:
			cCode = 0x1a;
			break;
		case 0x1b:
			cCode = 0x1b;
			break;
		case 0x1c:
			cCode = 0x1c;
			break;
		case 0x1d:
			cCode = 0x1d;
			break;
		case 0x1e:
			cCode = 0x1e;
			break;
		case 0x1f:
			cCode = 0x1f;
			break;
		case 0x21:
			cCode = 0x21;
			break;
		case 0x22:
			cCode = 0x22;
			break;
		case 0x23:
			cCode = 0x23;
			break;
		case 0x24:
			cCode = 0x24;
			break;
		case 0x25:
			cCode = 0x25;
			break;
		case 0x26:
			cCode = 0x26;
			break;
		case 0x27:
			cCode = 0x27;
			break;
		case 0x28:
			cCode = 0x28;
			break;
		case 0x29:
			cCode = 0x29;
			break;
		case 0x2a:
			cCode = 0x2a;
			break;
		case 0x2b:
			cCode = 0x2b;
			break;
		case 0x2c:
			cCode = 0x2c;
			break;
		case 0x2d:
			cCode = 0x2d;
			break;
		case 0x2e:
			cCode = 0x2e;
			break;
		case 0x2f:
			cCode = 0x2f;
			break;
		case 0x30:
			cCode = 0x30;
			break;
		case 0x31:
			cCode = 0x31;
			break;
		case 0x32:
			cCode = 0x32;
			break;
		case 0x33:
			cCode = 0x33;
			break;
		case 0x34:
			cCode = 0x34;
			break;
		case 0x35:
			cCode = 0x35;
			break;
		case 0x36:
			cCode = 0x36;
			break;
		case 0x37:
			cCode = 0x37;
			break;
		case 0x38:
			cCode = 0x38;
			break;
		case 0x39:
			cCode = 0x39;
			break;
		case 0x3a:
			cCode = 0x3a;
			break;
		case 0x3b:
			cCode = 0x3b;
			break;
		case 0x3c:
			cCode = 0x3c;
			break;
		case 0x3d:
			cCode = 0x3d;
			break;
		case 0x3e:
			cCode = 0x3e;
			break;
		case 0x40:
			cCode = 0x40;
			break;
		case 0x41:
			cCode = 0x41;
			break;
		case 0x42:
			cCode = 0x42;
			break;
		case 0x43:
			cCode = 0x43;
			break;
		case 0x44:
			cCode = 0x44;
			break;
		case 0x45:
			cCode = 0x45;
			break;
		case 0x46:
			cCode = 0x46;
			break;
		case 0x47:
			cCode = 0x47;
			break;
		case 0x48:
			cCode = 0x48;
			break;
		case 0x49:
			cCode = 0x49;
			break;
		case 0x4a:
			cCode = 0x4a;
			break;
		case 0x4b:
			cCode = 0x4b;
			break;
		case 0x4c:
			cCode = 0x4c;
			break;
		case 0x4d:
			cCode = 0x4d;
			break;
		case 0x4e:
			cCode = 0x4e;
			break;
		case 0x4f:
			cCode = 0x4f;
			break;
		case 0x50:
			cCode = 0x50;
			break;
		case 0x51:
			cCode = 0x51;
			break;
		case 0x52:
			cCode = 0x52;
			break;
		case 0x53:
			cCode = 0x53;
			break;
		case 0x54:
			cCode = 0x54;
			break;
		case 0x55:
			cCode = 0x55;
			break;
		case 0x56:
			cCode = 0x56;
			break;
		case 0x57:
			cCode = 0x57;
			break;
		case 0x58:
			cCode = 0x58;
			break;
		case 0x59:
			cCode = 0x59;
			break;
		case 0x5a:
			cCode = 0x5a;
			break;
		case 0x5b:
			cCode = 0x5b;
			break;
		case 0x5c:
			cCode = 0x5c;
			break;
		case 0x5d:
			cCode = 0x5d;
			break;
		case 0x5e:
			cCode = 0x5e;
			break;
		case 0x5f:
			cCode = 0x5f;
			break;
		case 0x60:
			cCode = 0x60;
			break;
		case 0x61:
			cCode = 0x61;
			break;
		case 0x62:
			cCode = 0x62;
			break;
		case 0x63:
			cCode = 0x63;
			break;
		case 0x64:
			cCode = 0x64;
			break;
		case 0x65:
			cCode = 0x65;
			break;
		case 0x66:
			cCode = 0x66;
			break;
		case 0x67:
			cCode = 0x67;
			break;
		case 0x68:
			cCode = 0x68;
			break;
		case 0x69:
			cCode = 0x69;
			break;
		case 0x6a:
			cCode = 0x6a;
			break;
		case 0x6b:
			cCode = 0x6b;
			break;
		case 0x6c:
			cCode = 0x6c;
			break;
		case 0x6d:
			cCode = 0x6d;
			break;
		case 0x6e:
			cCode = 0x6e;
			break;
		case 0x6f:
			cCode = 0x6f;
			break;
		case 0x70:
			cCode = 0x70;
			break;
		case 0x71:
			cCode = 0x71;
			break;
		case 0x72:
			cCode = 0x72;
			break;
		case 0x73:
			cCode = 0x73;
			break;
		case 0x74:
			cCode = 0x74;
			break;
		case 0x75:
			cCode = 0x75;
			break;
		case 0x76:
			cCode = 0x76;
			break;
		case 0x77:
			cCode = 0x77;
			break;
		case 0x78:
			cCode = 0x78;
			break;
		case 0x79:
			cCode = 0x79;
			break;
		case 0x7a:
			cCode = 0x7a;
			break;
		case 0x7b:
			cCode = 0x7b;
			break;
		case 0x7c:
			cCode = 0x7c;
			break;
		case 0x7d:
			cCode = 0x7d;
			break;
		case 0x7e:
			cCode = 0x7e;
			break;
		case 0x7f:
			cCode = 0x7f;
			break;
		// Reached only for 0x0E, 0x0F and 0x3F, because every other byte value has its own case.
		default:
			cCode = (int) 0x3f;
			break;
		}
		return (char) cCode;
	}

	/**
	 * Looks up a pair as table[lead * 256 + trail], so the index can reach 0xFFFF and the table
	 * needs at least 65536 entries.
	 */
	public char decodeDouble(byte lead, byte trail) {
		// For example lead 0x30 and trail 0x21 give index 0x3021; a lead of 0 gives index trail,
		// which is how single buffered bytes get tentative values.
		int cCode = jisTable.table[(((lead & 0xff)) << 8)
				| ((trail & 0xff))];
		return (char) cCode;
	}

	/**
	 * Called with the buffer and its fill count before each byte is handled; it returns true if
	 * the byte belongs to an escape sequence, and on completion it sets nE[0] to true and nA[0] to
	 * the selected charset.
	 */
	abstract public boolean processByte(byte[] bByte0, int byteCount, byte value,
			boolean[] nE, CharsetMode[] nA);

	/**
	 * Counts chars without flushing, through convertBytesChecked, which decodes on the live state.
	 */
	@Override
	public int convertBytes(byte[] bytes, int index, int count) {
		int result = convertBytesChecked(bytes, index, count, false);

		return result;
	}

	/**
	 * Brings the decoder back to the constructor state, so state left by an earlier stream does
	 * not leak into the next.
	 */
	@Override
	public void flushDecoder() {
		super.flushDecoder();
		abtByte = new byte[3];
		achar = new char[3];
		nByte = 0;
		bShift = false;
		nCharset = CharsetMode.ASCII;
	}
}
