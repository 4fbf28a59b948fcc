package com.aspose.email;

class MimeCharTable
{
	// Character class bits for each byte value; bytes 128-255 carry no flags.
	private static final short[] FLAGS;

	MimeCharTable() {
	}

	static int spanLength(short mask, byte[] buffer, int start, int length) {
		int count = start - 1;
		int end = start + length;
		while (++count != end && (short)(MimeCharTable.FLAGS[buffer[count] & 0xFF] & mask) != 0) {
		}
		return count - start;
	}

	static boolean isSpecial(byte octet) {
		return 0 != (short)(MimeCharTable.FLAGS[octet & 0xFF] & 0x400);
	}

	static boolean isDelimiter(byte octet) {
		return 0 != (short)(MimeCharTable.FLAGS[octet & 0xFF] & 0x20);
	}

	// Skips an ISO-2022 escape that switches back to a single-byte set.
	private static boolean skipAsciiEscape(byte[] buffer, int[] start, int[] len) {
		final byte first = buffer[start[0]];
		final byte second = buffer[start[0] + 1];
		if ('(' == first && ('B' == second || 'J' == second || 'H' == second)) {
			start[0] += 2;
			len[0] -= 2;
			return true;
		}
		return false;
	}

	private static boolean skipIsoEscape(byte[] buffer, int[] start, int[] len, boolean single) {
		final byte first = buffer[start[0]];
		final byte second = buffer[start[0] + 1];
		if (('$' == first && ('B' == second || '@' == second || '(' == second)) || ('(' == first && 'I' == second) || '.' == first) {
			if (single) {
				start[0] += 2;
				len[0] -= 2;
			}
			return true;
		}
		if ('N' == first || 'O' == first) {
			if (3 <= len[0]) {
				start[0] += 3;
				len[0] -= 3;
			}
			return false;
		}
		return false;
	}

	static boolean isDigitFlagged(byte octet) {
		return 0 != (short)(MimeCharTable.FLAGS[octet & 0xFF] & 0x8);
	}

	static int skipParenthesized(byte[] buffer, int start, int length, boolean skipIsoEscapes, int[] depth) {
		boolean skipQuote = false;
		final int origStart = start;
		while (length != 0) {
			final byte c = buffer[start++];
			--length;
			if (skipQuote) {
				skipQuote = false;
			} else {
				switch (c) {
				case 92: {
					skipQuote = true;
					break;
				}
				case 40: {
					++depth[0];
					break;
				}
				case 41: {
					--depth[0];
					if (depth[0] == 0) {
						return start - origStart;
					}
					break;
				}
				default: {
					final int[] pos = { start };
					final int[] remaining = { length };
					final boolean iso = skipIsoEscapes && (c == '\u000e' || (c == '\u001b' && 2 <= remaining[0] && skipIsoEscape(buffer, pos, remaining, false)));
					start = pos[0];
					length = remaining[0];
					if (iso) {
						--start;
						return start - origStart;
					}
					break;
				}
				}
			}
		}
		return start - origStart;
	}

	static int quotedStringLength(byte[] buffer, int start, final int length) {
		if (length == 0) {
			return 0;
		}
		final int origStart = start;
		final boolean quoteLeft = buffer[start] == '\u000e';
		final boolean quoteRight = buffer[start] == '\u001b';
		start++;
		int len = length - 1;
		if (quoteRight && 2 <= len) {
			final int[] pos = { start };
			final int[] remaining = { len };
			skipIsoEscape(buffer, pos, remaining, true);
			start = pos[0];
			len = remaining[0];
		}
		while (len != 0) {
			final byte c2 = buffer[start++];
			--len;
			if (quoteLeft) {
				if (c2 == '\u000f') {
					break;
				}
				continue;
			}
			else {
				boolean quoteEnd = false;
				if (c2 == '\u001b') {
					final int[] pos = { start };
					final int[] remaining = { len };
					quoteEnd = 2 <= remaining[0] && skipAsciiEscape(buffer, pos, remaining);
					start = pos[0];
					len = remaining[0];
				}
				if (quoteEnd) {
					break;
				}
				continue;
			}
		}
		if (len == 0) {
			if (buffer[start - 1] == '\"') {
				--start;
			}
		}
		return start - origStart;
	}

	static int atomLength(byte[] buffer, int start, int length) {
		return spanLength((short)128, buffer, start, length);
	}

	static {
		final short[] flags = new short[256];
		final short[] ascii = {
			1, 1, 1, 1, 1, 1, 1, 1, 1, 2177, 129, 1, 1, 129, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			2432, 536, 518, 536, 536, 536, 536, 792, 774, 774, 536, 792, 774, 792, 778, 788,
			888, 888, 888, 888, 888, 888, 888, 888, 888, 888, 262, 518, 518, 788, 518, 788,
			518, 1880, 1880, 1880, 1880, 1880, 1880, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816,
			1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 518, 518, 518, 536, 792,
			536, 1880, 1880, 1880, 1880, 1880, 1880, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816,
			1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 536, 536, 536, 536, 1 };
		System.arraycopy(ascii, 0, flags, 0, ascii.length);
		FLAGS = flags;
	}
}
