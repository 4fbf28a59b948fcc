/*
 * Recognizes an escape sequence one byte at a time: state is the index of inByte within the
 * sequence and states holds the bytes already accepted. It returns true while the byte continues a
 * known sequence, and when a sequence completes it sets charsetMatched[0] and writes the resulting
 * CharsetMode into emittedMode[0].
 */
package com.spire.pdf.packages;

public class SprmCharsetDetector extends Iso2022JpDecoder {

	@Override
	public boolean processByte(final byte[] states, final int state, final byte inByte, final boolean[] charsetMatched,
			final CharsetMode[] emittedMode) {
		boolean val = false;
		// Reset on every call; emittedMode is written only when a sequence completes.
		charsetMatched[0] = false;
		switch (state) {
			case 0:
				if (inByte == 0x1b) {
					val = true;
				}
				break;
			case 1:
				if (states[0] == 0x1b) {
					if (inByte == 0x24 || inByte == 0x28 || inByte == 0x26) {
						val = true;
					}
				}
				break;
			case 2:
				if (states[0] == 0x1b) {
					if (states[1] == 0x24) {
						if (inByte == 0x40 || inByte == 0x42 || inByte == 0x28) {
							val = true;
							// The sequence 0x1b 0x24 0x28 is still incomplete; it matches only if
							// 0x44 follows in state 3.
							if (inByte == 0x28) {
								break;
							}
							charsetMatched[0] = true;
							emittedMode[0] = CharsetMode.JIS0208;
						}
					} else if (states[1] == 0x28) {
						if (inByte == 0x42 || inByte == 0x48 || inByte == 0x49 || inByte == 0x4a) {
							val = true;
							charsetMatched[0] = true;
							if (inByte == 0x49) {
								emittedMode[0] = CharsetMode.KANA;
							} else {
								emittedMode[0] = CharsetMode.ASCII;
							}
						}
					} else if (states[1] == 0x26 && inByte == 0x40) {
						val = true;
						charsetMatched[0] = true;
						emittedMode[0] = CharsetMode.ASCII;
					}
				}
				break;
			case 3:
				if (states[0] == 0x1b && states[1] == 0x24 && states[2] == 0x28 && inByte == 0x44) {
					val = true;
					charsetMatched[0] = true;
					emittedMode[0] = CharsetMode.JIS0208;
				}
				break;
			default:
				break;
		}
		return val;
	}

}
