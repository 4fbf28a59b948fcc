package com.aspose.email;

/**
 * Receives the runs of a text as a run reader splits it: words and spaces.
 */
interface RunTextWriter
{
	/**
	 * Writes a range of characters of one run.
	 *
	 * @param chars the characters
	 * @param start where the run starts
	 * @param count its length
	 * @param mode the formatting mode of the run (0: plain)
	 */
	void writeText(char[] chars, int start, int count, byte mode);

	/**
	 * Writes breaking spaces.
	 */
	void writeSpaces(int count);

	/**
	 * Writes non-breaking spaces.
	 */
	void writeNonBreakingSpaces(int count);
}
