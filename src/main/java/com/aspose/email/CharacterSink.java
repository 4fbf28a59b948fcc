package com.aspose.email;

/**
 * Receives characters one by one or in ranges, until it is closed.
 */
interface CharacterSink
{
	void writeChar(int ch);

	/**
	 * Writes chars[startIndex] through chars[startIndex + count - 1].
	 */
	void writeChars(char[] chars, int startIndex, int count);

	boolean isClosed();
}
