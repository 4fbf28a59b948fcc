/*
 * Declares an encoder contract that counts, encodes and finishes char ranges into byte arrays,
 * with a reset and a flush flag.
 */
package com.spire.pdf.packages;

public interface CharByteCodec2 {
	int countBytes(char[] chars, int charPos, int writtenLength);

	void reset();

	int encodeChars(char[] chars, int inputLength, int charPos, boolean flush);

	int encodeBytes(char[] chars, int charPos, int inputLength,
			byte[] targetChar, int outputLength, boolean flush);

	int finishBytes(char[] chars, int charPos, int inputLength,
			byte[] targetChar, int outputLength);
}
