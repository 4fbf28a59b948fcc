package com.aspose.email;

/**
 * Reads the run a {@link TextRunReader} stands at.
 */
class RunReader
{
	private final TextRunReader owner;

	RunReader(TextRunReader owner)
	{
		this.owner = owner;
	}

	/**
	 * Gets the current run, or null before the first run and after the last.
	 */
	final TextRun getRun()
	{
		int index = owner.getRunIndex();
		TextRun[] runs = owner.getSegments();
		// An index outside the array, such as -1 before the first run, gives null rather than an
		// exception.
		return index >= 0 && index < runs.length ? runs[index] : null;
	}
}
