package com.aspose.email;

/**
 * Receives ranges of characters.
 */
interface CharSink
{
	/**
	 * Writes chars[index] through chars[index + count - 1].
	 */
	void write(char[] chars, int index, int count);
}
